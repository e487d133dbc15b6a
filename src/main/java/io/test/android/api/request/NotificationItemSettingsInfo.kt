/*
 * Request body with one notification item's settings, serialized by Moshi and built either field
 * by field or from delivery option data.
 */
package io.test.android.api.request

import com.squareup.moshi.Json
import io.test.android.data.model.NotificationDeliveryOptionData

data class NotificationItemSettingsInfo(
    @Json(name = "enabled") val enabled: Boolean? = null,
    @Json(name = "frequency") val frequency: String? = null
) {
    constructor(
        deliveryOptionData: NotificationDeliveryOptionData
    ) : this(
        enabled = deliveryOptionData.enabled,
        frequency = if (deliveryOptionData.enabled) {
            // Takes the first enabled frequency's name, so with no enabled frequency the frequency
            // is null even though enabled is true.
            deliveryOptionData.frequencies.firstOrNull { it.enabled }?.name
        } else {
            null
        }
    )
}
