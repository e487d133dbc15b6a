package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class ReproductionRequirement(
    @field:JsonName(name = "device_configurations")
    val deviceConfigs : List<DeviceConfigurationInfo>? = null,
    @field:JsonName(name = "bug")
    val bug : BugReport? = null)
