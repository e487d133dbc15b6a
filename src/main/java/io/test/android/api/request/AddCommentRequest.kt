/*
 * Wraps a BugComment under the JSON key "bug_comment" for Moshi.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class AddCommentRequest(
    @Json(name = "bug_comment")
    val comment: BugComment
)
