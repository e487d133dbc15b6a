package io.test.android.api.response

import D7.e_2

data class BugDisputeResponse(
    @e_2(name = "bug_dispute")
    val bugDispute: BugDispute
)
