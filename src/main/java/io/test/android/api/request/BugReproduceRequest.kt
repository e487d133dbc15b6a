/*
 * Request body for a reproduction attempt, with the Reproduction object nested under the key
 * reproduction.
 */
package io.test.android.api.request

import com.squareup.moshi.Json as JsonName
import io.test.android.data.model.AttachmentItem
import io.test.android.data.model.DeviceItem

data class BugReproduceRequest(
    @JsonName(name = "reproduction")
    val reproduction: Reproduction
) {
    /**
     * All three fields are non-null, so callers must supply each one, though the attachments list
     * may be empty.
     */
    data class Reproduction(
        @JsonName(name = "positive")
        val positive: Boolean,
        @JsonName(name = "device_configuration")
        val device: DeviceItem,
        @JsonName(name = "attachments")
        val attachments: List<AttachmentItem>
    )
}
