package io.test.android.api.response

import serialization.JsonName

data class SearchDeviceConfigsResponse(
    @field:JsonName(name = "device_configurations")
    val deviceConfigs : List<DeviceConfigurationInfo>?
    )
