package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class BugReportConfirmationExecution(
  @e_2(name = "bug_report_confirmation_execution")
  val runningBugReportConfirmationExecution: RunningBugReportConfirmationExecution,
)
