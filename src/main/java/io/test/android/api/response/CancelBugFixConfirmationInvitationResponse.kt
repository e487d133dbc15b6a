/*
 * Carries the bug fix confirmation execution; when the key is absent, a default-constructed
 * execution is used instead of null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json
import io.test.android.data.model.BugFixConfirmationExecution

data class CancelBugFixConfirmationInvitationResponse(
    @Json(name = "bug_fix_confirmation_execution")
    val runningExecution: BugFixConfirmationExecution = BugFixConfirmationExecution()
)
