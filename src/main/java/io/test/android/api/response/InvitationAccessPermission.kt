package io.test.android.api.response

import json.JsonName

data class InvitationAccessPermission(
    @field:JsonName(name = "can_access_invitations_list")
    val isAllowed: Boolean? = null
)
