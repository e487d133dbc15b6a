package io.test.android.api.request

import com.squareup.moshi.Json as e_2

data class PauseNotificationItemsInfo(
    @e_2(name = "schedule") val items: List<PauseNotificationItem>? = null
)
