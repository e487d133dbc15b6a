package io.test.android.api.response

import json.JsonKey

internal data class NotificationSettingsMeta(
    @field:JsonKey(name = "academy_link") val academyUrl: String? = null
)
