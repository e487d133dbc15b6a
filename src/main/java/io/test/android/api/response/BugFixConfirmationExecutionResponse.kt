package io.test.android.api.response

import com.squareup.moshi.Json as e_2

/**
 * Wraps the execution info of the incoming JSON.
 */
data class BugFixConfirmationExecutionResponse(
    @e_2(name = "bug_fix_confirmation_execution")
    val execution: BugFixConfirmationExecutionInfo? = null
)
