/*
 * Request body for device registration, written under the "registered_device" key.
 */
package io.test.android.api.request

import com.squareup.moshi.Json
import io.test.android.data.model.DeviceConfigData

data class RegisterDeviceRequest(
    @Json(name = "registered_device") val deviceToRegister: DeviceRegistrationInfo
) {
    /**
     * Pairs the installation token with configuration built from the device data, so callers need
     * only these two inputs for the full nested body.
     */
    constructor(
        installationToken: String,
        deviceData: DeviceConfigData
    ) : this(
        deviceToRegister = DeviceRegistrationInfo(
            token = installationToken,
            device = RegisteredDeviceConfigurationInfo(deviceData)
        )
    )
}
