package io.test.android.api.response

import D7.e_2

data class AcceptInvitationsResponse(
    @field:e_2(name = "tester_invitation")
    val invitation: TesterInvitation? = null
)
