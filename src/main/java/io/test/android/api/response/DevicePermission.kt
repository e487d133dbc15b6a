package io.test.android.api.response

import D7.SerializedName

class DevicePermission(
    @field:SerializedName(name = "options") val devices: List<PermittedDevice> = emptyList()
)
