package io.test.android.api.response

import serialization.JsonName

data class ReproductionRequirement(
    @field:JsonName(name = "device_configurations")
    val deviceConfigs : List<DeviceConfigurationInfo>? = null,
    @field:JsonName(name = "bug")
    val bug : BugReport? = null)
