package io.test.android.api.response

import D7.e_2

data class MessageLikesResponse(
    @field:e_2(name = "likes")
    val likes: List<LikeResponse>? = null
)
