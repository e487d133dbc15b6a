package io.test.android.api.response

import com.squareup.moshi.Json as e_2

/**
 * Wraps the invitation info of the incoming JSON.
 */
data class BugFixConfirmationInvitationResponse(
    @e_2(name = "bug_fix_confirmation")
    val invitation: BugFixConfirmationInvitation = BugFixConfirmationInvitation()
)
