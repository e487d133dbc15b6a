/*
 * Carries the reason given for rejecting an invitation.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

class RejectInvitationRequest(
    @Json(name = "reject_reason")
    val reason: String
)
