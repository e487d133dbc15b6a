package io.test.android.api.request

import com.squareup.moshi.Json as e_2

data class PauseNotificationsRequest(
    @e_2(name = "notifications") val pauseNotificationItemsInfo: PauseNotificationItemsInfo? = null
) {
    constructor(
        deliveryOptionName: String,
        duration: Long
    ) : this(
        pauseNotificationItemsInfo = PauseNotificationItemsInfo(listOf(PauseNotificationItem(deliveryOptionName, duration)))
    )
}
