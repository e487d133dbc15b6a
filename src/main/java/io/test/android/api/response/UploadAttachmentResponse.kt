package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class UploadAttachmentResponse(
    @e_2(name = "attachment") val attachment: AttachmentInfo = AttachmentInfo()
)
