/*
 * JSON body for one execution of a user story version: its status, with optional bug, comment,
 * timing, attachments and devices.
 */
package io.test.android.api.request

import com.squareup.moshi.Json
import io.test.android.data.model.AttachmentItem
import io.test.android.data.model.DeviceItem

/**
 * Only the two lists have defaults, which are empty, so bugId, comment and executionTime must be
 * passed, even as null.
 */
data class UserStoryVersionExecution(
    @Json(name = "attachments") val attachments: List<AttachmentItem> = emptyList(),
    @Json(name = "bug_id") val bugId: String?,
    @Json(name = "comment") val comment: String?,
    @Json(name = "device_configurations") val deviceConfigs: List<DeviceItem> = emptyList(),
    @Json(name = "execution_time") val executionTime: Int?,
    @Json(name = "status") val status: String
)
