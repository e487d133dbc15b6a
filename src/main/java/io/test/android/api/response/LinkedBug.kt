package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class LinkedBug(
    @e_2(name = "severity")
    val severity:String? = null,

    @e_2(name = "title")
    val title: String? = null
)
