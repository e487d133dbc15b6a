package io.test.android.api.response

import json.JsonName

data class LeaderBoardMeta(
        @field:JsonName(name = "invitation_link")
        val invitationUrl: String? = null
)
