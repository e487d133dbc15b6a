package io.test.android.api.request

import com.squareup.moshi.Json as e_2

data class OperatingSystem(
    @e_2(name = "key") val key: List<String> = listOf("android")
)
