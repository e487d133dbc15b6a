package io.test.android.api.response

import com.squareup.moshi.Json

/**
 * Wraps the execution info of the incoming JSON.
 */
data class BugFixConfirmationExecutionResponse(
    @Json(name = "bug_fix_confirmation_execution")
    val execution: BugFixConfirmationExecutionInfo? = null
)
