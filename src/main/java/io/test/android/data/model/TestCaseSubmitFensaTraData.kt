/*
 * Carries a submitted report for a bug, with its reproduction flag, device details and
 * attachments, as a Parcelable built from the API response.
 */
package io.test.android.data.model

import android.os.Parcelable
import io.test.android.api.response.SubmittedFensaTraReport
import kotlinx.parcelize.Parcelize

@Parcelize
data class TestCaseSubmitFensaTraData(
    val id: String = "",
    val bugId: String = "",
    val canReproduce: Boolean = false,
    val deviceData: DeviceData = DeviceData(),
    val attachmentData: List<AttachmentData>
) : Parcelable {

    /**
     * The bug id comes from the caller, not the report. A null report gives an empty id, false,
     * DeviceData built from null and no attachments.
     */
    constructor(bugId: String, submittedFensaTraReport: SubmittedFensaTraReport?): this(
        id = submittedFensaTraReport?.id.orEmpty(),
        bugId = bugId,
        canReproduce = submittedFensaTraReport?.canReproduce ?: false,
        deviceData = DeviceData(submittedFensaTraReport?.deviceItem),
        attachmentData = submittedFensaTraReport?.attachments?.map { AttachmentData(it) } ?: emptyList()
    )
}
