/*
 * Flattens a bug report confirmation response into one model. Every field has a default, so the
 * no-argument form is an empty placeholder. The secondary constructor converts each nested
 * response part through that part's own data class constructor. It also attaches an active task
 * that the caller supplies.
 */
package io.test.android.data.model

import io.test.android.api.response.BugReportConfirmationResponse

data class BugReportConfirmationData(
    val id: String = "",
    val type: String = "",
    val status: BugConfirmationStatus? = null,
    val iconName: String = "",
    val customerTestEnvironment: CustomerTestEnvironmentData = CustomerTestEnvironmentData(),
    val deviceRequirements: List<DeviceData> = emptyList(),
    val browserRequired: Boolean = false,
    val bug: BugData = BugData(),
    val activeTaskData: ActiveTaskData = ActiveTaskData(),
    val bugReportConfirmationRequirementData: BugReportConfirmationRequirementData = BugReportConfirmationRequirementData(),
    val runningBugReportConfirmationExecutionData: RunningBugReportConfirmationExecutionData = RunningBugReportConfirmationExecutionData()
) {
    /**
     * A null status is replaced by an empty string before BugConfirmationStatus.findStatus looks
     * it up. Missing device requirements give an empty device list and a browserRequired of false.
     * When no active task is passed, an empty ActiveTaskData is used.
     */
    constructor(bugReportConfirmationResponse: BugReportConfirmationResponse, activeTask: ActiveTaskData = ActiveTaskData()) : this(
        id = bugReportConfirmationResponse.bugReportConfirmation.id,
        type = bugReportConfirmationResponse.bugReportConfirmation.type,
        status = BugConfirmationStatus.findStatus(bugReportConfirmationResponse.bugReportConfirmation.status ?: ""),
        iconName = bugReportConfirmationResponse.bugReportConfirmation.iconName,
        customerTestEnvironment = CustomerTestEnvironmentData(bugReportConfirmationResponse.bugReportConfirmation.customerTestEnvironment),
        deviceRequirements = bugReportConfirmationResponse.bugReportConfirmation.deviceRequirements?.deviceConfigs?.map {
            // Each device config is wrapped in its own DeviceData, and the response's order is
            // kept.
            DeviceData(it)
        } ?: emptyList(),
        browserRequired = bugReportConfirmationResponse.bugReportConfirmation.deviceRequirements?.browserRequired ?: false,
        bug = BugData(bugReportConfirmationResponse.bugReportConfirmation.bug),
        activeTaskData = activeTask,
        bugReportConfirmationRequirementData = BugReportConfirmationRequirementData(bugReportConfirmationResponse.bugReportConfirmation.bugReportConfirmationRequirement),
        runningBugReportConfirmationExecutionData = RunningBugReportConfirmationExecutionData(bugReportConfirmationResponse.bugReportConfirmation.runningBugReportConfirmationExecution)
    )
}
