package io.test.android.api.request

import com.squareup.moshi.Json
import io.test.android.data.model.AttachmentItem
import io.test.android.data.model.DeviceItem

data class UserStoryVersionExecution(
    @field:Json(name = "attachments") val attachments: List<AttachmentItem> = emptyList(),
    @field:Json(name = "bug_id") val bugId: String?,
    @field:Json(name = "comment") val comment: String?,
    @field:Json(name = "device_configurations") val deviceConfigs: List<DeviceItem> = emptyList(),
    @field:Json(name = "execution_time") val executionTime: Int?,
    @field:Json(name = "status") val status: String
)
