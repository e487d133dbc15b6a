/*
 * Nests the chosen answer option inside an "app_rate_request" JSON object.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class AppReviewRequest(
    @Json(name = "app_rate_request")
    val appRateRequest: AppReview
) {
    data class AppReview(
        @Json(name = "answer_option")
        val answer: String
    )
}
