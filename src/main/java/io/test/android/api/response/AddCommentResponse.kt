/*
 * Wraps the single Comment the server returns under the "bug_comment" key.
 */
package io.test.android.api.response

import com.squareup.moshi.Json
import io.test.android.api.request.Comment

data class AddCommentResponse(
    @Json(name = "bug_comment")
    val comment: Comment
)
