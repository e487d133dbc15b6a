/*
 * Display model for a bug fix confirmation invitation, built from the API response by the
 * secondary constructor. It holds an internal bug, an external bug, or both. Every bug-dependent
 * getter checks bug.isNotEmpty first and falls back to externalBug, so the internal bug wins when
 * both have content. Devices come from two places: requestedDevices reads the bug side, while
 * devices reads the running execution's requirements.
 */
package io.test.android.data.model

import io.test.android.R
import io.test.android.api.response.BugFixConfirmationInvitation

data class BugFixConfirmationData(val id: String = "",
                                  val iconName: String = "",
                                  val status: String = "",
                                  val furtherInstructions: String = "",
                                  val bug: BugData = BugData(),
                                  val externalBug: ExternalBugData = ExternalBugData(),
                                  val runningExecution: BugFixConfirmationExecution? = null,
                                  val customerEnv: CustomerTestEnvironmentData = CustomerTestEnvironmentData(),
                                  val activeTaskData: ActiveTaskData = ActiveTaskData(),
                                  val browserRequired: Boolean = false) {
    /**
     * Null status and instructions become empty strings, and a missing bug or external bug becomes
     * a default instance. Only the external bug receives the invitation's device configs.
     */
    constructor(invitation: BugFixConfirmationInvitation, activeTask: ActiveTaskData = ActiveTaskData()) : this(invitation.id,
            invitation.iconName,
            invitation.status.orEmpty(),
            invitation.furtherInstructions.orEmpty(),
            if (invitation.bug != null) BugData(invitation.bug!!) else BugData(),
            if (invitation.externalBug != null)
                ExternalBugData(invitation.externalBug!!, invitation.deviceRequirements.deviceConfigs)
            else
                ExternalBugData(),
            invitation.runningExecution,
            CustomerTestEnvironmentData(invitation.customerTestEnvironment),
            activeTask,
            invitation.deviceRequirements.browserRequired) {

    }

    val bugId: String
        get() = if (bug.isNotEmpty) bug.id else externalBug.id

    /**
     * Both ids get a '#' prefix, so id 42 with bug 7 gives "#42" and "#7". The creation date and
     * the devices follow the same internal-first choice.
     */
    val bugTaskInfoData: BugTaskInfoData
        get() = BugTaskInfoData("#$id",
                "#${if (bug.isNotEmpty) bug.id else externalBug.id}",
                status,
                if (bug.isNotEmpty) bug.createdAt else externalBug.createdAt,
                requestedDevices)

    /**
     * True when either bug side reports content; the constructor's default BugData and
     * ExternalBugData are what it falls back to otherwise.
     */
    fun isNotEmpty(): Boolean = bug.isNotEmpty || externalBug.isNotEmpty

    val requestedDevices: List<DevicesData>
        get() =
            if (bug.isNotEmpty) {
                bug.devices
            } else {
                externalBug.devices
            }

    val bugTypeInternal: Boolean
        get() = bug.isNotEmpty

    val attachments: List<MediaPreviewData>
        get() = if (bug.isNotEmpty) {
            bug.attachments.map { MediaPreviewData(it) }
        } else {
            externalBug.bugAttachments.map { MediaPreviewData(it) }
        }

    /**
     * Returns a string resource id, not text; an internal bug gets the optional-comment label.
     */
    val commentTitle: Int
        get() = if (bug.isNotEmpty) {
            R.string.label_comment_optional
        } else {
            R.string.label_comment
        }

    val furtherInstructionsTitle: Int
        get() = if (bug.isNotEmpty) {
            R.string.label_further_instructions
        } else {
            R.string.label_additional_requirements
        }

    /**
     * Unlike requestedDevices, this reads only the running execution. It is empty whenever the
     * execution, its requirement or its configs are null.
     */
    val devices: List<DeviceData>
        get() = runningExecution?.deviceRequirement
                ?.deviceConfigs
                ?.map { DeviceData(it) }
                .orEmpty()
}
