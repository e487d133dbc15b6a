package io.test.android.api.request

import com.squareup.moshi.Json as e_2

data class GetRegisteredDevicesRequest(
    @e_2(name = "filter") val filter: RegisteredDevicesFilter
) {

    constructor(installationToken: String) : this(RegisteredDevicesFilter(installationToken))
}
