package io.test.android.api.request

import com.squareup.moshi.Json as e_2

data class ToggleNotificationItemInfo(
    @e_2(name = "name")
    val notificationItemName: String? = null,

    @e_2(name = "email")
    val emailSettingsInfo: NotificationItemSettingsInfo? = null,

    @e_2(name = "push")
    val pushSettingsInfo: NotificationItemSettingsInfo? = null
)
