package io.test.android.api.request

import com.squareup.moshi.Json as e_2

data class BugDispute(
    @e_2(name = "request_message")
    val requestMessage: String?
)
