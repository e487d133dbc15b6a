/*
 * Moshi body whose device list defaults to empty when the field is absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class RegisteredDevicesResponse(
    @Json(name = "registered_devices") val registeredDevices: List<RegisteredDeviceInfo> = emptyList()
)
