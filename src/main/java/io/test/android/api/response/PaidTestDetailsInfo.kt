package io.test.android.api.response

import com.squareup.moshi.Json as JsonKey

data class PaidTestDetailsInfo(
    @field:JsonKey(name = "title") val title: String? = null,
    @field:JsonKey(name = "description") val description: String? = null,
    @field:JsonKey(name = "paid_tests_notifications")
    val notificationsInfo: PaidTestsNotificationsInfo? = null
)
