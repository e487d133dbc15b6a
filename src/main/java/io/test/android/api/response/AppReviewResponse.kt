package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class AppReviewResponse(
    @field:JsonName(name = "app_rate_request")
    val info: AppReviewInfo? = null
) {
    data class AppReviewInfo(
        @field:JsonName(name = "id")
        val id: Int? = null,
        @field:JsonName(name = "testerId")
        val testerId: Int? = null,
        @field:JsonName(name = "answerOption")
        val answerOption: String? = null
    )
}
