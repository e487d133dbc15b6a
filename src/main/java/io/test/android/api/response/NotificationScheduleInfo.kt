/*
 * Wraps the schedule's "push" entry, and an absent key yields null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonKey

data class NotificationScheduleInfo(
    @JsonKey(name = "push") val pushNotificationSchedule: PushNotificationScheduleInfo? = null
)
