package io.test.android.api.request

import com.squareup.moshi.Json as e_2

data class AppReviewRequest(
    @e_2(name = "app_rate_request")
    val appRateRequest: AppReview
) {
    data class AppReview(
        @e_2(name = "answer_option")
        val answer: String
    )
}
