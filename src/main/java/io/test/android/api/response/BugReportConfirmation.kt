/*
 * Moshi maps a bug report confirmation's JSON into this data class, linking its bug, requirements,
 * test environment and any running execution.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class BugReportConfirmation(
  @Json(name = "id")
  val id: String = "",
  @Json(name = "type")
  val type: String = "",
  @Json(name = "status")
  val status: String? = "",
  @Json(name = "icon_name")
  val iconName: String = "",
  @Json(name = "customer_test_environment")
  val customerTestEnvironment: CustomerTestEnvironment? = null,
  @Json(name = "requirements")
  val deviceRequirements: DeviceRequirementsInfo? = null,
  @Json(name = "bug")
  val bug: BugReport? = null,
  @Json(name = "bug_report_confirmation_requirement")
  val bugReportConfirmationRequirement: BugReportConfirmationRequirement? = null,
  @Json(name = "running_bug_report_confirmation_execution")
  val runningBugReportConfirmationExecution: RunningBugReportConfirmationExecution? = null,
)
