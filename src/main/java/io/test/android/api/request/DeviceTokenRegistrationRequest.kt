/*
 * Body registering a device token along with the device model and OS version.
 */
package io.test.android.api.request

import com.squareup.moshi.Json
import android.os.Build

data class DeviceTokenRegistrationRequest(
    @Json(name = "token") val token: String,
    @Json(name = "device_model") val deviceModel: String,
    @Json(name = "os_version") val deviceOS: String
) {

    /**
     * Fills model and OS text from Build, e.g. release 14 gives "Android 14".
     */
    constructor(deviceToken: String) : this(deviceToken, Build.MODEL, "Android ${Build.VERSION.RELEASE}")
}
