package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class NotificationDeliveryOptionInfo(
    @field:SerializedName(name = "name") val name: String? = null,
    @field:SerializedName(name = "label") val label: String? = null,
    @field:SerializedName(name = "description") val description: String? = null,
    @field:SerializedName(name = "frequencies") val frequencies: List<NotificationFrequencyInfo>? = null,
    @field:SerializedName(name = "enabled") val enabled: Boolean? = null
)
