/*
 * Lists "bug_comments" as request-package Comment objects, defaulting to an empty list.
 */
package io.test.android.api.response

import com.squareup.moshi.Json
import io.test.android.api.request.Comment

data class GetCommentsResponse(
    @Json(name = "bug_comments")
    val comments: List<Comment>? = listOf()
)
