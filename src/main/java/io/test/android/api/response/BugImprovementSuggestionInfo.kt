/*
 * Holds one improvement suggestion on a bug, decoded by Moshi, with its permissions, comments,
 * author and like or dislike flags.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null; createdAt stays an unparsed string.
 */
data class BugImprovementSuggestionInfo(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "bug_id")
    val bugId: String? = null,
    @Json(name = "permissions")
    val permissions: SuggestionPermissionsInfo? = null,
    @Json(name = "comments")
    val comments: List<SuggestionCommentInfo>? = null,
    @Json(name = "created_at")
    val createdAt: String? = null,
    @Json(name = "author")
    val author: AuthorInfo? = null,
    @Json(name = "liked")
    val liked: Boolean? = null,
    @Json(name = "disliked")
    val disliked: Boolean? = null
)
