/*
 * Maps the "operating_system" JSON object to DeviceOperatingSystemInfo, a nullable field with no
 * default value.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonKey

data class OperatingSystemResponse(
    @JsonKey(name = "operating_system") val operatingSystem: DeviceOperatingSystemInfo?
)
