package io.test.android.api.request

import com.squareup.moshi.Json as e_2
import io.test.android.data.model.BrowserItem
import io.test.android.data.model.DeviceConfigData

data class RegisteredDeviceConfigurationInfo(
    @e_2(name = "id")
    val id: String?,
    @e_2(name = "device_id")
    val deviceId: String,
    @e_2(name = "os_version_id")
    val osVersionId: String,
    @e_2(name = "browsers")
    val browsers: List<BrowserItem>
) {
    constructor(device: DeviceConfigData) : this(
        device.id,
        device.deviceId,
        device.osVersionId,
        device.browsers.map { BrowserItem(it.id) }
    )
}
