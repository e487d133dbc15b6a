/*
 * Decodes "meta" into TestFeedbackMetaSectionInfo and "feedback" into TestFeedbackInfo, and
 * missing keys leave null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class GetTestFeedbackResponse(
    @SerializedName(name = "meta")
    val feedbackMeta: TestFeedbackMetaSectionInfo? = null,
    @SerializedName(name = "feedback")
    val feedback: TestFeedbackInfo? = null
)
