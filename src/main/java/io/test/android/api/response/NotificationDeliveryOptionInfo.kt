/*
 * Describes one delivery option as parsed from a notification item's delivery_ways list: name,
 * label, description, enabled flag and nested frequency entries.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class NotificationDeliveryOptionInfo(
    @SerializedName(name = "name") val name: String? = null,
    @SerializedName(name = "label") val label: String? = null,
    @SerializedName(name = "description") val description: String? = null,
    @SerializedName(name = "frequencies") val frequencies: List<NotificationFrequencyInfo>? = null,
    @SerializedName(name = "enabled") val enabled: Boolean? = null
)
