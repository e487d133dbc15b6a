package io.test.android.api.response

import json.SerializedName

data class QuitInvitationResponse(
    @field:SerializedName(name = "tester_invitation") val invitation: TesterInvitation? = null
)
