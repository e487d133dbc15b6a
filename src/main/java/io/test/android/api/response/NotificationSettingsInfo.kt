package io.test.android.api.response

import json.JsonKey

internal data class NotificationSettingsInfo(
    @field:JsonKey(name = "groups") val notificationGroups: List<NotificationGroupInfo>? = null
)
