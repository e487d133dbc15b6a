package io.test.android.api.response

import json.SerializedName

data class GetTestFeedbackResponse(
    @SerializedName(name = "meta")
    val feedbackMeta: TestFeedbackMetaSectionInfo? = null,
    @SerializedName(name = "feedback")
    val feedback: TestFeedbackInfo? = null
)
