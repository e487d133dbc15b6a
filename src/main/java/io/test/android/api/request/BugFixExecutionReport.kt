package io.test.android.api.request

import com.squareup.moshi.Json as e_2
import io.test.android.data.model.AttachmentItem
import io.test.android.data.model.DeviceItem

data class BugFixExecutionReport(
    @e_2(name = "status_event")
    val status: String,
    @e_2(name = "comment")
    val comment: String = "",
    @e_2(name = "device_configuration")
    val deviceItem: DeviceItem,
    @e_2(name = "attachments")
    val attachment: List<AttachmentItem>
)
