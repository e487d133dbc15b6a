package io.test.android.api.request

import D7.e_2

data class BugComment(
    @field:e_2(name = "body")
    val commentText: String = ""
)
