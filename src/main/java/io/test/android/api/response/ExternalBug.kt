/*
 * Describes one external bug; id and title default to empty strings, while description, createdAt
 * and attachments may be null, and only the last two can be reassigned.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class ExternalBug(
    @SerializedName(name = "id") val id: String = "",
    @SerializedName(name = "title") val title: String = "",
    @SerializedName(name = "description") val description: ExternalBugDescription? = null,
    @SerializedName(name = "created_at") var createdAt: String? = null,
    @SerializedName(name = "attachments") var attachments: List<AttachmentInfo>? = null
)
