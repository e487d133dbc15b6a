package io.test.android.api.response

import D7.e_2
import io.test.android.api.request.Comment

internal data class GetCommentsResponse(
    @field:e_2(name = "bug_comments")
    val comments: List<Comment>? = listOf()
)
