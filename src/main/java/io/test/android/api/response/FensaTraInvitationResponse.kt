package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class FensaTraInvitationResponse(
    @e_2(name = "bug_reproduction_invitation")
    val invitation: ReproductionInvitation = ReproductionInvitation()
)
