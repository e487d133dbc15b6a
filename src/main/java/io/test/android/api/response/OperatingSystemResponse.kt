package io.test.android.api.response

import com.squareup.moshi.Json as JsonKey

data class OperatingSystemResponse(
    @field:JsonKey(name = "operating_system") val operatingSystem: DeviceOperatingSystemInfo?
)
