package io.test.android.api.response

import com.squareup.moshi.Json as e_2
import io.test.android.data.model.BugFixConfirmationExecution

/**
 * holds all the data from the submit fix confirmation response json.
 */
data class SubmitBugFixConfirmationResponse(
    @e_2(name = "bug_fix_confirmation_execution")
    val confirmationExecution: BugFixConfirmationExecution,
)
