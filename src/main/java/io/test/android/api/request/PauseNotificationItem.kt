package io.test.android.api.request

import com.squareup.moshi.Json as e_2

data class PauseNotificationItem(
    @e_2(name = "delivery_way") val deliveryOptionName: String? = null,
    @e_2(name = "paused_for") val duration: Long? = null
)
