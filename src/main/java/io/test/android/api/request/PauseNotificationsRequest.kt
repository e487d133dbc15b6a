/*
 * Top-level pause request, nested as notifications, then schedule, then the list of pause entries.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class PauseNotificationsRequest(
    @Json(name = "notifications") val pauseNotificationItemsInfo: PauseNotificationItemsInfo? = null
) {
    /**
     * Builds a schedule with exactly one entry, so one delivery option name and one duration
     * become a one-item list.
     */
    constructor(
        deliveryOptionName: String,
        duration: Long
    ) : this(
        pauseNotificationItemsInfo = PauseNotificationItemsInfo(listOf(PauseNotificationItem(deliveryOptionName, duration)))
    )
}
