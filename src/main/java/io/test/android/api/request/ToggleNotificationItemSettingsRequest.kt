/*
 * Moshi request that toggles one notification item's delivery setting, nested under notifications
 * and then parameters.
 */
package io.test.android.api.request

import com.squareup.moshi.Json
import io.test.android.data.model.NotificationDeliveryOptionData
import io.test.android.data.model.NotificationDeliveryOptionType

data class ToggleNotificationItemSettingsRequest(
    @Json(name = "notifications")
    val toggleNotificationItemSettingsInfo: ToggleNotificationItemSettingsInfo? = null
) {
    /**
     * Builds a one-item list from a single delivery option, and the option's type picks the slot:
     * EMAIL fills only email, PUSH fills only push, and any other type leaves both null. For
     * example, a PUSH option for item X gives parameters [{name X, email null, push built from the
     * option}].
     */
    constructor(itemName: String, deliveryOptionData: NotificationDeliveryOptionData) :
        this(
            ToggleNotificationItemSettingsInfo(
                listOf(
                    ToggleNotificationItemInfo(
                        notificationItemName = itemName,
                        emailSettingsInfo = if (deliveryOptionData.optionType == NotificationDeliveryOptionType.EMAIL) {
                            NotificationItemSettingsInfo(deliveryOptionData)
                        } else null,
                        pushSettingsInfo = if (deliveryOptionData.optionType == NotificationDeliveryOptionType.PUSH) {
                            NotificationItemSettingsInfo(deliveryOptionData)
                        } else null
                    )
                )
            )
        )
}
