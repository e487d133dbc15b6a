package io.test.android.api.response

import com.squareup.moshi.Json as JsonKey

data class NotificationsScheduleResponse(
    @field:JsonKey(name = "schedule") val notificationSchedule: NotificationScheduleInfo? = null
)
