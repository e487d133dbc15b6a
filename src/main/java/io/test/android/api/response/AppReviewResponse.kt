/*
 * Maps the object under the app_rate_request key; every field is nullable and defaults to null, so
 * absent keys stay null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class AppReviewResponse(
    @JsonName(name = "app_rate_request")
    val info: AppReviewInfo? = null
) {
    data class AppReviewInfo(
        @JsonName(name = "id")
        val id: Int? = null,
        @JsonName(name = "testerId")
        val testerId: Int? = null,
        @JsonName(name = "answerOption")
        val answerOption: String? = null
    )
}
