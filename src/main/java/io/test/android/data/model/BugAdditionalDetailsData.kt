/*
 * Groups a bug's comments, improvement suggestions and permissions with per-list failure flags,
 * and derives title suffixes and permission shortcuts from them.
 */
package io.test.android.data.model

data class BugAdditionalDetailsData(
    val comments : List<CommentData> = emptyList(),
    val suggestions: List<BugImprovementSuggestionData> = emptyList(),
    val bugPermissions : BugPermissionData = BugPermissionData(),
    val commentsFailed : Boolean = false,
    val suggestionsFailed : Boolean = false,
) {
    /**
     * Three comments give " (3)", while an empty list gives an empty string so the title shows no
     * count.
     */
    val commentsTitleSuffix get() = if (comments.isNotEmpty()) " (${comments.size})" else ""
    val suggestionsTitleSuffix get() = if (suggestions.isNotEmpty()) " (${suggestions.size})" else ""
    val canAccessSuggestions get() = bugPermissions.canAccessSuggestions
    val canComment get() = bugPermissions.canComment
    val canCreateSuggestions get() = bugPermissions.canCreateSuggestions
}
