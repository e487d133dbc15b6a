package io.test.android.api.response

import json.JsonKey

internal data class OperatingSystemResponse(
    @field:JsonKey(name = "operating_system") val operatingSystem: DeviceOperatingSystemInfo?
)
