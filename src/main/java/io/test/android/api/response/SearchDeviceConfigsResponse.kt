/*
 * Device configurations returned by a search; the nullable list has no constructor default.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class SearchDeviceConfigsResponse(
    @JsonName(name = "device_configurations")
    val deviceConfigs : List<DeviceConfigurationInfo>?
    )
