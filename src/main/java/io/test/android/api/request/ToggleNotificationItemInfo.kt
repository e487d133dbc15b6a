/*
 * Moshi entry for one named notification item, with separate email and push settings that may each
 * be null.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class ToggleNotificationItemInfo(
    @Json(name = "name")
    val notificationItemName: String? = null,

    @Json(name = "email")
    val emailSettingsInfo: NotificationItemSettingsInfo? = null,

    @Json(name = "push")
    val pushSettingsInfo: NotificationItemSettingsInfo? = null
)
