package io.test.android.api.response

import D7.SerializedName

data class TesterInvitationsResponse(
    @SerializedName(name = "tester_invitations") val invitations: List<TesterInvitation>? = null,
    @SerializedName(name = "meta") val invitationMeta: InvitationMeta? = null
)
