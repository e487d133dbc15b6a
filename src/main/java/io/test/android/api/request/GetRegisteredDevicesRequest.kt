package io.test.android.api.request

import D7.e_2

data class GetRegisteredDevicesRequest(
    @field:e_2(name = "filter") val filter: RegisteredDevicesFilter
) {

    constructor(installationToken: String) : this(RegisteredDevicesFilter(installationToken))
}
