package io.test.android.api.request

import com.squareup.moshi.Json as e_2

data class BugComment(
    @e_2(name = "body")
    val commentText: String = ""
)
