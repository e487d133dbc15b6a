package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class RegisteredDevicesResponse(
    @e_2(name = "registered_devices") val registeredDevices: List<RegisteredDeviceInfo> = emptyList()
)
