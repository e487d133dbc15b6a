/*
 * Gives the body for a device search: a default filter and a query text.
 */
package io.test.android.api.request

import com.squareup.moshi.Json
import android.os.Build
import app.support.EmulatorDetector

/**
 * The default query is "android" when an emulator is detected, and otherwise the device brand,
 * read when the object is created.
 */
data class SearchDeviceRequest(
    @Json(name = "filter")
    val filter: Filter = Filter(),
    @Json(name = "q")
    val queryText: String = if (EmulatorDetector.isEmulator()) "android" else Build.BRAND // get android device brand
)
