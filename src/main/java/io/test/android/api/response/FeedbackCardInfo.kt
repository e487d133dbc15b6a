package io.test.android.api.response

import serialization.SerializedName

data class FeedbackCardInfo(
    @SerializedName(name = "title")
    val title: String? = null,
    @SerializedName(name = "feedback_type")
    val feedbackType: String? = null

)
