package io.test.android.api.request

import D7.e_2

class RejectInvitationRequest(
    @e_2(name = "reject_reason")
    val reason: String
)
