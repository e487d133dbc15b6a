package io.test.android.api.request

import com.squareup.moshi.Json as e_2

data class Filter(
    @e_2(name = "category") val category: Category = Category(),
    @e_2(name = "operating_system") val operatingSystem: OperatingSystem = OperatingSystem()
)
