package io.test.android.api.request

import D7.e_2

data class OperatingSystem(
    @field:e_2(name = "key") val key: List<String> = listOf("android")
)
