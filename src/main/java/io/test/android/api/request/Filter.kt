/*
 * Groups category and operating system filters, each defaulting to a new instance.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class Filter(
    @Json(name = "category") val category: Category = Category(),
    @Json(name = "operating_system") val operatingSystem: OperatingSystem = OperatingSystem()
)
