/*
 * Moshi wrapper that serializes a list of notification item toggles under the parameters key.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class ToggleNotificationItemSettingsInfo(
    @Json(name = "parameters")
    val notificationItems: List<ToggleNotificationItemInfo>? = null
)
