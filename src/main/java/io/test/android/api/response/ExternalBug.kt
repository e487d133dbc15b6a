package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class ExternalBug(
    @field:SerializedName(name = "id") val id: String = "",
    @field:SerializedName(name = "title") val title: String = "",
    @field:SerializedName(name = "description") val description: ExternalBugDescription? = null,
    @field:SerializedName(name = "created_at") var createdAt: String? = null,
    @field:SerializedName(name = "attachments") var attachments: List<AttachmentInfo>? = null
)
