/*
 * One notification within a group; its delivery_ways key is read into notificationDeliveryOptions,
 * each with its own frequencies.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class NotificationItemInfo(
    @SerializedName(name = "name") val name: String? = null,
    @SerializedName(name = "label") val label: String? = null,
    @SerializedName(name = "delivery_ways") val notificationDeliveryOptions: List<NotificationDeliveryOptionInfo>? = null
)
