/*
 * A badge from JSON whose comments arrive as a nested BadgeCommentInfo list; all fields default to
 * null, so absent keys stay null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class BadgeInfo(
    @JsonName(name = "id")
    val id: String? = null,

    @JsonName(name = "name")
    val name: String? = null,

    @JsonName(name = "image_url")
    val imageUrl: String? = null,

    @JsonName(name = "comments")
    val comments: List<BadgeCommentInfo>? = null,

    @JsonName(name = "created_at")
    val createdAt: String? = null,

    @JsonName(name = "count")
    val count: Int? = null
)
