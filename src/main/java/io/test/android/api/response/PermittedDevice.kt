package io.test.android.api.response

import com.squareup.moshi.Json as e_2

class PermittedDevice(
    @e_2(name = "id") val id: String = "",
    @e_2(name = "label") val label: String = ""
)
