/*
 * Converts a possibly null improvement-suggestion API response into a UI model, replacing each
 * missing field with an empty string or false so views never deal with nulls.
 */
package io.test.android.data.model

import io.test.android.api.response.BugImprovementSuggestionInfo
import app.support.TimeFormatter

data class BugImprovementSuggestionData(
        val id: String = "",
        val bugId: String = "",
        val createdAt: String = "",
        val comment: SuggestionCommentData = SuggestionCommentData(),
        val author: AuthorData = AuthorData(),
        val liked: Boolean = false,
        val disliked: Boolean = false,
        val canUpdate: Boolean = false,
        val canLikeDislike: Boolean = false
) {
    /**
     * A null argument gives the default values, but comment and author are still built by passing
     * on their possibly null sub-objects. Each permission flag is true only when its nested
     * allowed value is true.
     */
    constructor(improvementSuggestion: BugImprovementSuggestionInfo?) :
            this(id = improvementSuggestion?.id ?: "",
                    bugId = improvementSuggestion?.bugId ?: "",
                    createdAt = improvementSuggestion?.createdAt ?: "",
                    comment = SuggestionCommentData(improvementSuggestion?.comments),
                    author = AuthorData(improvementSuggestion?.author),
                    liked = improvementSuggestion?.liked ?: false,
                    disliked = improvementSuggestion?.disliked ?: false,
                    canUpdate = improvementSuggestion?.permissions?.updatePermission?.allowed
                            ?: false,
                    canLikeDislike = improvementSuggestion?.permissions?.likeDislikePermission?.allowed
                            ?: false)

    /**
     * Passes the raw createdAt string to TimeFormatter unchanged.
     */
    fun getCreationDateText(): String = TimeFormatter.formatIsoDateTime(createdAt)
}
