package io.test.android.api.response

import com.squareup.moshi.Json

/**
 * Wraps the invitation info of the incoming JSON.
 */
data class BugFixConfirmationInvitationResponse(
    @Json(name = "bug_fix_confirmation")
    val invitation: BugFixConfirmationInvitation = BugFixConfirmationInvitation()
)
