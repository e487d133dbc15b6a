/*
 * Maps a comment status string to a display label and icon drawable. BUG_COMMENT is the fallback
 * for any status that no other entry matches.
 */
package io.test.android.data.model

import io.test.android.R

enum class CommentType(val status: String,
                       val displayName: String,
                       val icon: Int) {
    TEAM_LEADER_REQUEST( "manager_question",
                         "test IO request",
                         R.drawable.ic_comment_question),
    CUSTOMER_REQUEST(status = "question",
                     displayName = "Customer request",
                     icon = R.drawable.ic_comment_question),
    BUG_COMMENT( "",
                 "Bug comment",
                 R.drawable.ic_comment);

    companion object {
        /**
         * Returns the first entry whose status equals type. An empty string matches BUG_COMMENT
         * directly.
         */
        fun findCommentType(type: String) = values().firstOrNull { it.status == type } ?: BUG_COMMENT
    }
}
