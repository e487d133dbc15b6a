/*
 * Moshi response model pairing a bug report with device configurations, each null when absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class ReproductionRequirement(
    @JsonName(name = "device_configurations")
    val deviceConfigs : List<DeviceConfigurationInfo>? = null,
    @JsonName(name = "bug")
    val bug : BugReport? = null)
