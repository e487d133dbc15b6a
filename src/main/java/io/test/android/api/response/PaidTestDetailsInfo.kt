/*
 * Maps a paid test's "title" and "description" plus its nested "paid_tests_notifications" object,
 * and any missing key gives null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonKey

data class PaidTestDetailsInfo(
    @JsonKey(name = "title") val title: String? = null,
    @JsonKey(name = "description") val description: String? = null,
    @JsonKey(name = "paid_tests_notifications")
    val notificationsInfo: PaidTestsNotificationsInfo? = null
)
