/*
 * Moshi-mapped reproduction report whose fields all default to null when absent; the JSON
 * "positive" flag fills canReproduce.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class SubmittedFensaTraReport(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "positive")
    val canReproduce: Boolean? = null,
    @Json(name = "device")
    val deviceItem: ReportedDevice? = null,
    @Json(name = "attachments")
    val attachments: List<AttachmentInfo>? = null,
)
