package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class BugReportConfirmation(
  @e_2(name = "id")
  val id: String = "",
  @e_2(name = "type")
  val type: String = "",
  @e_2(name = "status")
  val status: String? = "",
  @e_2(name = "icon_name")
  val iconName: String = "",
  @e_2(name = "customer_test_environment")
  val customerTestEnvironment: CustomerTestEnvironment? = null,
  @e_2(name = "requirements")
  val deviceRequirements: DeviceRequirementsInfo? = null,
  @e_2(name = "bug")
  val bug: BugReport? = null,
  @e_2(name = "bug_report_confirmation_requirement")
  val bugReportConfirmationRequirement: BugReportConfirmationRequirement? = null,
  @e_2(name = "running_bug_report_confirmation_execution")
  val runningBugReportConfirmationExecution: RunningBugReportConfirmationExecution? = null,
)
