package io.test.android.api.request

import com.squareup.moshi.Json

/** Body that submits the report of a bug fix confirmation execution. */
data class SubmitBugFixConfirmationRequest(
    @Json(name = "bug_fix_confirmation_execution")
    val report: BugFixExecutionReport
)
