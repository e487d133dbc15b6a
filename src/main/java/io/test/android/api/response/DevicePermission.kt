/*
 * Maps the JSON "options" array to devices, which defaults to an empty list.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

class DevicePermission(
    @SerializedName(name = "options") val devices: List<PermittedDevice> = emptyList()
)
