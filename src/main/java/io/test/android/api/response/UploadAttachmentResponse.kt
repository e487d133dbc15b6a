/*
 * Moshi body whose attachment defaults to an empty AttachmentInfo when absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class UploadAttachmentResponse(
    @Json(name = "attachment") val attachment: AttachmentInfo = AttachmentInfo()
)
