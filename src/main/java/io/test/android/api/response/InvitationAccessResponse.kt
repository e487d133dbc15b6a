package io.test.android.api.response

import json.JsonName

data class InvitationAccessResponse(
    @field:JsonName(name = "tester_invitation_access")
    var invitationAccess: InvitationAccess?,
    var error: String?
)
