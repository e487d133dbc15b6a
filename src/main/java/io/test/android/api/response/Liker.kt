package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class Liker(
    @e_2(name = "avatar_url")
    val avatarUrl: String? = null,

    @e_2(name = "id")
    val id: String? = null,

    @e_2(name = "name")
    val name: String? = null,

    @e_2(name = "type")
    val type: String? = null,

    @e_2(name = "liker")
    val liker: String? = null
)
