package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class MandatoryProfileItemInfo(
    @e_2(name = "text")
    val title: String? = null,

    @e_2(name = "key")
    val type: String? = null,

    @e_2(name = "link")
    val externalLink: String? = null
)
