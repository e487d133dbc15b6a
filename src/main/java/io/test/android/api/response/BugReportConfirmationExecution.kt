package io.test.android.api.response

import D7.e_2

data class BugReportConfirmationExecution(
  @e_2(name = "bug_report_confirmation_execution")
  val runningBugReportConfirmationExecution: RunningBugReportConfirmationExecution,
)
