package io.test.android.api.response

import com.squareup.moshi.Json
import io.test.android.data.model.BugFixConfirmationExecution

/**
 * holds all the data from the submit fix confirmation response json.
 */
data class SubmitBugFixConfirmationResponse(
    @Json(name = "bug_fix_confirmation_execution")
    val confirmationExecution: BugFixConfirmationExecution,
)
