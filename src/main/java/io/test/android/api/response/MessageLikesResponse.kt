package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class MessageLikesResponse(
    @e_2(name = "likes")
    val likes: List<LikeResponse>? = null
)
