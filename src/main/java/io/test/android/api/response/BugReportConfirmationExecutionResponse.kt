package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

/**
 * Response model for bug report confirmation execution.
 * [execution] - Bug report confirmation execution
 */
data class BugReportConfirmationExecutionResponse(@JsonName(name = "bug_report_confirmation_execution")
                                                  val execution: BugReportConfirmationExecutionInfo? = null)
