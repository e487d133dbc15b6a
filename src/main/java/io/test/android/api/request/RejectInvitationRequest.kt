package io.test.android.api.request

import com.squareup.moshi.Json as e_2

class RejectInvitationRequest(
    @e_2(name = "reject_reason")
    val reason: String
)
