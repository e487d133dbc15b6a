/*
 * Reports the result of running a bug fix: the status event, a comment that defaults to empty, the
 * device configuration and a list of attachments.
 */
package io.test.android.api.request

import com.squareup.moshi.Json
import io.test.android.data.model.AttachmentItem
import io.test.android.data.model.DeviceItem

data class BugFixExecutionReport(
    @Json(name = "status_event")
    val status: String,
    @Json(name = "comment")
    val comment: String = "",
    @Json(name = "device_configuration")
    val deviceItem: DeviceItem,
    @Json(name = "attachments")
    val attachment: List<AttachmentItem>
)
