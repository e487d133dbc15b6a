/*
 * A badge comment from JSON; avatarUrl is filled from the image_url key, and absent keys stay
 * null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class BadgeCommentInfo(
    @JsonName(name = "author")
    val author: String? = null,

    @JsonName(name = "image_url")
    val avatarUrl: String? = null,

    @JsonName(name = "body")
    val body: String? = null,

    @JsonName(name = "created_at")
    val createdAt: String? = null
)
