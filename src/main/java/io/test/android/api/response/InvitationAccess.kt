package io.test.android.api.response

import json.JsonName

data class InvitationAccess(
    @field:JsonName(name = "id")
    var id: Int?
)
