package io.test.android.api.response

import json.JsonKey

internal data class NotificationScheduleInfo(
    @field:JsonKey(name = "push") val pushNotificationSchedule: PushNotificationScheduleInfo? = null
)
