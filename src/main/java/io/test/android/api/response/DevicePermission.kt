package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

class DevicePermission(
    @field:SerializedName(name = "options") val devices: List<PermittedDevice> = emptyList()
)
