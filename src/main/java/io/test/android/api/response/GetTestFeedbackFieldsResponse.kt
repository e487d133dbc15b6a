/*
 * Maps "meta" to feedbackMetaList and "feedback" to feedback, and any key that is missing leaves
 * its property null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class GetTestFeedbackFieldsResponse(
    @SerializedName(name = "meta")
    val feedbackMetaList: TestFeedbackMetaListInfo? = null,
    @SerializedName(name = "feedback")
    val feedback: TestFeedbackInfo? = null
)
