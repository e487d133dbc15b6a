package io.test.android.api.request

import com.squareup.moshi.Json as e_2

data class AddCommentRequest(
    @e_2(name = "bug_comment")
    val comment: BugComment
)
