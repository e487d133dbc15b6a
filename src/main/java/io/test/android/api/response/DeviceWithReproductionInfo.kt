/*
 * Pairs an optional reported device with an optional tester for Moshi JSON decoding.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class DeviceWithReproductionInfo(
    @Json(name = "device")
    val device: ReportedDevice? = null,
    @Json(name = "tester")
    val tester: TesterInfo? = null
)
