/*
 * Maps a JSON body with "meta" and "parameters" objects, and either missing key leaves its field
 * null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonKey

data class NotificationParametersResponse(
    @JsonKey(name = "meta") val notificationSettingsMeta: NotificationSettingsMeta? = null,
    @JsonKey(name = "parameters") val notificationSettingsInfo: NotificationSettingsInfo? = null
)
