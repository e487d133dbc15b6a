package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class BadgeCommentInfo(
    @field:JsonName(name = "author")
    val author: String? = null,

    @field:JsonName(name = "image_url")
    val avatarUrl: String? = null,

    @field:JsonName(name = "body")
    val body: String? = null,

    @field:JsonName(name = "created_at")
    val createdAt: String? = null
)
