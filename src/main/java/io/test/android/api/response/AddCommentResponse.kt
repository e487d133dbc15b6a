package io.test.android.api.response

import D7.e_2
import io.test.android.api.request.Comment

data class AddCommentResponse(
    @field:e_2(name = "bug_comment")
    val comment: Comment
)
