package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class BadgeInfo(
    @field:JsonName(name = "id")
    val id: String? = null,

    @field:JsonName(name = "name")
    val name: String? = null,

    @field:JsonName(name = "image_url")
    val imageUrl: String? = null,

    @field:JsonName(name = "comments")
    val comments: List<BadgeCommentInfo>? = null,

    @field:JsonName(name = "created_at")
    val createdAt: String? = null,

    @field:JsonName(name = "count")
    val count: Int? = null
)
