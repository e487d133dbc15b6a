package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class LikeResponse(
    @e_2(name = "id")
    val id: String? = null,

    @e_2(name = "liker")
    val liker: Liker? = null
)
