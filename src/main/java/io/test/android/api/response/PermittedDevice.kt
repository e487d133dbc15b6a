package io.test.android.api.response

import com.squareup.moshi.Json as e_2

class PermittedDevice(
    @field:e_2(name = "id") val id: String = "",
    @field:e_2(name = "label") val label: String = ""
)
