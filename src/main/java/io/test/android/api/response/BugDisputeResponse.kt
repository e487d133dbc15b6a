package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class BugDisputeResponse(
    @e_2(name = "bug_dispute")
    val bugDispute: BugDispute
)
