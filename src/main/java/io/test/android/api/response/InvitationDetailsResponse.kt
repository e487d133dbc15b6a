package io.test.android.api.response

import json.JsonName

data class InvitationDetailsResponse(
    @field:JsonName(name = "tester_invitation")
    val invitation: TesterInvitation = TesterInvitation(),
    var error: String?
)
