package io.test.android.api.request

import com.squareup.moshi.Json as e_2

data class DeviceRegistrationInfo(
    @e_2(name = "installation_token") val token: String,
    @e_2(name = "device_configuration") val device: RegisteredDeviceConfigurationInfo
)
