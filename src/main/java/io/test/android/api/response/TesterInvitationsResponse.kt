/*
 * Top-level reply listing tester invitations plus a meta object; either is null when its key is
 * missing.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class TesterInvitationsResponse(
    @SerializedName(name = "tester_invitations") val invitations: List<TesterInvitation>? = null,
    @SerializedName(name = "meta") val invitationMeta: InvitationMeta? = null
)
