/*
 * Maps a device search reply; "devices" may be absent, so the list can be null.
 */
package io.test.android.api.request

import com.squareup.moshi.Json
import io.test.android.api.response.DeviceInfo

data class SearchDeviceResponse(
    @Json(name = "devices")
    val devices: List<DeviceInfo>?
)
