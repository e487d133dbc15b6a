/*
 * Reproduction result with the same JSON keys as BugReproduceRequest.Reproduction, but sent
 * without the reproduction wrapper.
 */
package io.test.android.api.request

import com.squareup.moshi.Json as JsonName
import io.test.android.data.model.AttachmentItem
import io.test.android.data.model.DeviceItem

/**
 * Property names differ from the JSON keys, so canReproduce is written as positive and deviceItem
 * as device_configuration.
 */
data class FensaTraReport(
    @JsonName(name = "positive")
    val canReproduce: Boolean,
    @JsonName(name = "device_configuration")
    val deviceItem: DeviceItem,
    @JsonName(name = "attachments")
    val attachment: List<AttachmentItem>
)
