package io.test.android.api.response

import D7.e_2

data class RegisteredDeviceInfo(
        @field:e_2(name = "id") val id: String,
        @field:e_2(name = "device_configuration") val deviceConfig: DeviceConfigurationInfo
)
