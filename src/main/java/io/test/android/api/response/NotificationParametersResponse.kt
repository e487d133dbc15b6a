package io.test.android.api.response

import com.squareup.moshi.Json as JsonKey

data class NotificationParametersResponse(
    @field:JsonKey(name = "meta") val notificationSettingsMeta: NotificationSettingsMeta? = null,
    @field:JsonKey(name = "parameters") val notificationSettingsInfo: NotificationSettingsInfo? = null
)
