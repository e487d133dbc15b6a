package io.test.android.api.request

import com.squareup.moshi.Json as e_2
import android.os.Build
import app.support.EmulatorDetector

data class SearchDeviceRequest(
    @e_2(name = "filter")
    val filter: Filter = Filter(),
    @e_2(name = "q")
    val queryText: String = if (EmulatorDetector.isEmulator()) "android" else Build.BRAND // get android device brand
)
