package io.test.android.api.response

import com.squareup.moshi.Json as e_2
import io.test.android.api.request.Comment

data class AddCommentResponse(
    @e_2(name = "bug_comment")
    val comment: Comment
)
