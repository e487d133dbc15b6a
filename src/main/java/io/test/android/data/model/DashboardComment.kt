/*
 * Flattens a Bug into a dashboard comment row. The "#id | product" label and the "Expires in"
 * countdown text are computed once, when the object is built.
 */
package io.test.android.data.model

import app.support.TimeFormatter

data class DashboardComment(val bugId: String = "",
                            val testCycleId: String = "",
                            val commentDetails: String = "",
                            val productName: String = "",
                            val remainingTimeInSeconds: Int = 0,
                            val type: CommentType = CommentType.BUG_COMMENT) {

    val productDisplayName = "#$bugId | $productName"
    /**
     * Fixed at construction; it does not count down afterwards.
     */
    val remainingTime = TimeFormatter.formatTimeRemaining(remainingTimeInSeconds, "Expires in ")

    /**
     * The milliseconds until commentExpiresAt are converted to Int before integer division, so
     * 90500 ms becomes 90 seconds. Missing bug fields fall back to empty strings.
     */
    constructor(bug: Bug): this(
            bugId = bug.id ?: "",
            testCycleId = bug.testCycleId ?: "",
            commentDetails = bug.lastComment?.body ?: "",
            productName = bug.product?.name ?: "",
            remainingTimeInSeconds =
                (TimeFormatter.getMillisUntil(
                    bug.commentExpiresAt ?: "").toInt()) / 1000,
            type = CommentType.findCommentType(bug.statusForComments?.key ?: "")
    )
}
