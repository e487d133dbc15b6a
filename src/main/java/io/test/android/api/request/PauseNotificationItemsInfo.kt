/*
 * Wraps the list of pause entries and writes it under the "schedule" key.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class PauseNotificationItemsInfo(
    @Json(name = "schedule") val items: List<PauseNotificationItem>? = null
)
