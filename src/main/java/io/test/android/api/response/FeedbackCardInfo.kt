/*
 * Feedback card title and feedback_type, both nullable strings read from JSON.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class FeedbackCardInfo(
    @SerializedName(name = "title")
    val title: String? = null,
    @SerializedName(name = "feedback_type")
    val feedbackType: String? = null

)
