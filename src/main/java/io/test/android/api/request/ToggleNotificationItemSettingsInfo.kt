package io.test.android.api.request

import com.squareup.moshi.Json as e_2

data class ToggleNotificationItemSettingsInfo(
    @e_2(name = "parameters")
    val notificationItems: List<ToggleNotificationItemInfo>? = null
)
