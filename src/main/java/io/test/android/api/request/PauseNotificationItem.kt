/*
 * One pause entry giving the delivery way to pause and how long, both optional.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class PauseNotificationItem(
    @Json(name = "delivery_way") val deliveryOptionName: String? = null,
    @Json(name = "paused_for") val duration: Long? = null
)
