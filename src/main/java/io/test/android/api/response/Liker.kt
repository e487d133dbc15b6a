package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class Liker(
    @field:e_2(name = "avatar_url")
    val avatarUrl: String? = null,

    @field:e_2(name = "id")
    val id: String? = null,

    @field:e_2(name = "name")
    val name: String? = null,

    @field:e_2(name = "type")
    val type: String? = null,

    @field:e_2(name = "liker")
    val liker: String? = null
)
