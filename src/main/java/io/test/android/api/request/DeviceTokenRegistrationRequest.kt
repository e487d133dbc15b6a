package io.test.android.api.request

import com.squareup.moshi.Json as e_2
import android.os.Build

data class DeviceTokenRegistrationRequest(
    @e_2(name = "token") val token: String,
    @e_2(name = "device_model") val deviceModel: String,
    @e_2(name = "os_version") val deviceOS: String
) {

    constructor(deviceToken: String) : this(deviceToken, Build.MODEL, "Android ${Build.VERSION.RELEASE}")
}
