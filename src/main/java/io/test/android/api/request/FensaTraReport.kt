package io.test.android.api.request

import com.squareup.moshi.Json as JsonName
import io.test.android.data.model.AttachmentItem
import io.test.android.data.model.DeviceItem

data class FensaTraReport(
    @field:JsonName(name = "positive")
    val canReproduce: Boolean,
    @field:JsonName(name = "device_configuration")
    val deviceItem: DeviceItem,
    @field:JsonName(name = "attachments")
    val attachment: List<AttachmentItem>
)
