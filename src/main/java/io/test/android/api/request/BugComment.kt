/*
 * Holds comment text sent as "body"; AddCommentRequest nests it under "bug_comment".
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class BugComment(
    @Json(name = "body")
    val commentText: String = ""
)
