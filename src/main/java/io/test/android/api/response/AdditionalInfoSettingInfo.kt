package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class AdditionalInfoSettingInfo(
    @e_2(name = "key")
    val key: String? = null,
    @e_2(name = "text")
    val text: String? = null,
    @e_2(name = "button_text")
    val actionText: String? = null,
    @e_2(name = "link")
    val link: String? = null,
    @e_2(name = "position")
    val position: Int? = null
)
