/*
 * Bundles a bug with its reproduction attachments and device list, built either from an execution
 * record or from a reproduction requirement.
 */
package io.test.android.data.model

import io.test.android.api.response.FensaTraExecutionInfo
import io.test.android.api.response.ReproductionRequirement

data class ReproduceData(
    val bugData: BugData,
    val reproductionAttachments: List<AttachmentData> = emptyList(),
    val deviceData: List<DeviceData>
) {

    constructor(info: FensaTraExecutionInfo?) : this(
        BugData(info?.bug),
        info?.attachments?.map {
            AttachmentData(it)
        } ?: emptyList(),
        info?.device?.run deviceInfo@{
            listOf(DeviceData(this@deviceInfo))
        } ?: emptyList()
    )

    constructor(requirement: ReproductionRequirement?) : this(
        BugData(requirement?.bug),
        emptyList(),
        requirement?.deviceConfigs?.map {
            DeviceData(it)
        } ?: emptyList()
    )
}
