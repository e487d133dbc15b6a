package io.test.android.api.response

import com.squareup.moshi.Json as e_2
import io.test.android.data.model.BugFixConfirmationExecution

data class CancelBugFixConfirmationInvitationResponse(
    @e_2(name = "bug_fix_confirmation_execution")
    val runningExecution: BugFixConfirmationExecution = BugFixConfirmationExecution()
)
