package io.test.android.api.request

import D7.e_2

data class PauseNotificationItem(
    @field:e_2(name = "delivery_way") val deliveryOptionName: String? = null,
    @field:e_2(name = "paused_for") val duration: Long? = null
)
