package io.test.android.api.request

import com.squareup.moshi.Json as e_2
import io.test.android.api.response.DeviceInfo

data class SearchDeviceResponse(
    @e_2(name = "devices")
    val devices: List<DeviceInfo>?
)
