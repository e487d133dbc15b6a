/*
 * Details payload whose invitation is non-null, defaulting to an empty TesterInvitation; error
 * stays nullable.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class InvitationDetailsResponse(
    @JsonName(name = "tester_invitation")
    val invitation: TesterInvitation = TesterInvitation(),
    var error: String?
)
