/*
 * Body asking for registered devices, filtered by one installation token.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class GetRegisteredDevicesRequest(
    @Json(name = "filter") val filter: RegisteredDevicesFilter
) {

    constructor(installationToken: String) : this(RegisteredDevicesFilter(installationToken))
}
