/*
 * Pairs an installation token with the device configuration being registered.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class DeviceRegistrationInfo(
    @Json(name = "installation_token") val token: String,
    @Json(name = "device_configuration") val device: RegisteredDeviceConfigurationInfo
)
