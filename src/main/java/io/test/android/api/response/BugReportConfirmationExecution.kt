/*
 * Wraps one running execution read from a single JSON key, which is non-null and has no default.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class BugReportConfirmationExecution(
  @Json(name = "bug_report_confirmation_execution")
  val runningBugReportConfirmationExecution: RunningBugReportConfirmationExecution,
)
