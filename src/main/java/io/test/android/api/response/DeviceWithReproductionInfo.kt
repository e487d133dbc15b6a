package io.test.android.api.response

import com.squareup.moshi.Json

data class DeviceWithReproductionInfo(
    @field:Json(name = "device")
    val device: ReportedDevice? = null,
    @field:Json(name = "tester")
    val tester: TesterInfo? = null
)
