package io.test.android.api.request

import D7.e_2
import io.test.android.api.response.DeviceInfo

data class SearchDeviceResponse(
    @e_2(name = "devices")
    val devices: List<DeviceInfo>?
)
