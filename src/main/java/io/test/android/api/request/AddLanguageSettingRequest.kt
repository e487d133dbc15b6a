package io.test.android.api.request

import com.squareup.moshi.Json as e_2

data class AddLanguageSettingRequest(
    @field:e_2(name = "key")
    val key: String = "",
    @field:e_2(name = "native")
    val native: Boolean? = null
)
