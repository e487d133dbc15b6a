/*
 * Maps the top-level "schedule" key to NotificationScheduleInfo, null when absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonKey

data class NotificationsScheduleResponse(
    @JsonKey(name = "schedule") val notificationSchedule: NotificationScheduleInfo? = null
)
