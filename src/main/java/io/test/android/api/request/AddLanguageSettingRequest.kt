package io.test.android.api.request

import com.squareup.moshi.Json as e_2

data class AddLanguageSettingRequest(
    @e_2(name = "key")
    val key: String = "",
    @e_2(name = "native")
    val native: Boolean? = null
)
