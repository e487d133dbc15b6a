package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class RegisterDeviceResponse(
        @e_2(name = "id") val id: String,
        @e_2(name = "registered_device") val registeredDevice: RegisteredDeviceInfo
)
