package io.test.android.api.request

import com.squareup.moshi.Json as e_2

data class BugDisputeRequest(
    @e_2(name = "bug_dispute")
    val bugDispute: BugDispute?
)
