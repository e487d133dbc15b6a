/*
 * Moshi response carrying the reproduction invitation, with a default-constructed one when the key
 * is missing.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class FensaTraInvitationResponse(
    @Json(name = "bug_reproduction_invitation")
    val invitation: ReproductionInvitation = ReproductionInvitation()
)
