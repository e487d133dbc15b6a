package io.test.android.api.response

import com.squareup.moshi.Json as JsonKey

internal data class NotificationsScheduleResponse(
    @field:JsonKey(name = "schedule") val notificationSchedule: NotificationScheduleInfo? = null
)
