package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class BugImprovementSuggestionInfo(
    @e_2(name = "id")
    val id: String? = null,
    @e_2(name = "bug_id")
    val bugId: String? = null,
    @e_2(name = "permissions")
    val permissions: SuggestionPermissionsInfo? = null,
    @e_2(name = "comments")
    val comments: List<SuggestionCommentInfo>? = null,
    @e_2(name = "created_at")
    val createdAt: String? = null,
    @e_2(name = "author")
    val author: AuthorInfo? = null,
    @e_2(name = "liked")
    val liked: Boolean? = null,
    @e_2(name = "disliked")
    val disliked: Boolean? = null
)
