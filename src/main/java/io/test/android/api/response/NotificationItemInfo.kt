package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class NotificationItemInfo(
    @field:SerializedName(name = "name") val name: String? = null,
    @field:SerializedName(name = "label") val label: String? = null,
    @field:SerializedName(name = "delivery_ways") val notificationDeliveryOptions: List<NotificationDeliveryOptionInfo>? = null
)
