package io.test.android.api.response

import D7.e_2

data class LikeResponse(
    @field:e_2(name = "id")
    val id: String? = null,

    @field:e_2(name = "liker")
    val liker: Liker? = null
)
