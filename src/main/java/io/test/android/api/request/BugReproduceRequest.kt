package io.test.android.api.request

import com.squareup.moshi.Json as JsonName
import io.test.android.data.model.AttachmentItem
import io.test.android.data.model.DeviceItem

data class BugReproduceRequest(
    @field:JsonName(name = "reproduction")
    val reproduction: Reproduction
) {
    data class Reproduction(
        @field:JsonName(name = "positive")
        val positive: Boolean,
        @field:JsonName(name = "device_configuration")
        val device: DeviceItem,
        @field:JsonName(name = "attachments")
        val attachments: List<AttachmentItem>
    )
}
