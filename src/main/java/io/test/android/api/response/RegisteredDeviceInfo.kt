/*
 * Registered device holding its id and the nested device_configuration object, both non-null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class RegisteredDeviceInfo(
        @Json(name = "id") val id: String,
        @Json(name = "device_configuration") val deviceConfig: DeviceConfigurationInfo
)
