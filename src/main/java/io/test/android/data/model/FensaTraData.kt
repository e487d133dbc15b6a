/*
 * Converts a reproduction invitation from the API into a display-ready model. Nested bug,
 * environment and device parts are wrapped in their own data types, and absent optional values are
 * filled with empty defaults.
 */
package io.test.android.data.model

import io.test.android.api.response.ReproductionInvitation

data class FensaTraData(

    val id: String = "",
    val bugId: String = "",
    val iconName: String = "",
    val status: FensaTraStatus? = null,
    val payout: String = "",
    val timeLeft: Int = 0,
    val bug: BugData = BugData(),
    val customerEnv: CustomerTestEnvironmentData = CustomerTestEnvironmentData(),
    val activeTaskData: ActiveTaskData = ActiveTaskData(),
    val devices: List<DeviceData> = listOf(),
    val browserRequired: Boolean = false
) {

    constructor(
        invitation: ReproductionInvitation,
        activeTask: ActiveTaskData = ActiveTaskData()
    ) : this(
        id = invitation.id,
        bugId = invitation.bugId,
        iconName = invitation.iconName,
        status = FensaTraStatus.findStatus(invitation.status),
        payout = invitation.payout ?: "",
        timeLeft = invitation.timeLeft ?: 0,
        bug = invitation.bug?.let { BugData(it) } ?: BugData(),
        customerEnv = CustomerTestEnvironmentData(invitation.customerTestEnvironment),
        activeTaskData = activeTask,
        devices = invitation.deviceRequirements.deviceConfigs.map { DeviceData(it) },
        browserRequired = invitation.deviceRequirements.browserRequired
    )
}
