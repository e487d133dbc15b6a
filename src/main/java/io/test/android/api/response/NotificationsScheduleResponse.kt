package io.test.android.api.response

import json.JsonKey

internal data class NotificationsScheduleResponse(
    @field:JsonKey(name = "schedule") val notificationSchedule: NotificationScheduleInfo? = null
)
