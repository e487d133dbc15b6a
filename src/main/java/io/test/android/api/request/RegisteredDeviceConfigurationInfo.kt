/*
 * Gives the body that describes one registered device setup: its ids and the browsers attached to
 * it.
 */
package io.test.android.api.request

import com.squareup.moshi.Json
import io.test.android.data.model.BrowserItem
import io.test.android.data.model.DeviceConfigData

data class RegisteredDeviceConfigurationInfo(
    @Json(name = "id")
    val id: String?,
    @Json(name = "device_id")
    val deviceId: String,
    @Json(name = "os_version_id")
    val osVersionId: String,
    @Json(name = "browsers")
    val browsers: List<BrowserItem>
) {
    /**
     * Copies the ids from a DeviceConfigData as they are, but rebuilds each browser as a
     * BrowserItem from its id alone.
     */
    constructor(device: DeviceConfigData) : this(
        device.id,
        device.deviceId,
        device.osVersionId,
        device.browsers.map { BrowserItem(it.id) }
    )
}
