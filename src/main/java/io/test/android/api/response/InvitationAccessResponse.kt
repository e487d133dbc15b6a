/*
 * Wraps the "tester_invitation_access" object; error binds by its own property name.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class InvitationAccessResponse(
    @JsonName(name = "tester_invitation_access")
    var invitationAccess: InvitationAccess?,
    var error: String?
)
