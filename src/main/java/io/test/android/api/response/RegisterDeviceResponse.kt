package io.test.android.api.response

import D7.e_2

data class RegisterDeviceResponse(
        @field:e_2(name = "id") val id: String,
        @field:e_2(name = "registered_device") val registeredDevice: RegisteredDeviceInfo
)
