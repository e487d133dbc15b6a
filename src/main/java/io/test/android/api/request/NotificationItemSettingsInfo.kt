package io.test.android.api.request

import com.squareup.moshi.Json as e_2
import io.test.android.data.model.NotificationDeliveryOptionData

data class NotificationItemSettingsInfo(
    @e_2(name = "enabled") val enabled: Boolean? = null,
    @e_2(name = "frequency") val frequency: String? = null
) {
    constructor(
        deliveryOptionData: NotificationDeliveryOptionData
    ) : this(
        enabled = deliveryOptionData.enabled,
        frequency = if (deliveryOptionData.enabled) {
            deliveryOptionData.frequencies.firstOrNull { it.enabled }?.name
        } else {
            null
        }
    )
}
