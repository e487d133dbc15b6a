package io.test.android.api.response

import D7.e_2

data class FensaTraInvitationResponse(
    @field:e_2(name = "bug_reproduction_invitation")
    val invitation: ReproductionInvitation = ReproductionInvitation()
)
