package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class SubmittedFensaTraReport(
    @e_2(name = "id")
    val id: String? = null,
    @e_2(name = "positive")
    val canReproduce: Boolean? = null,
    @e_2(name = "device")
    val deviceItem: ReportedDevice? = null,
    @e_2(name = "attachments")
    val attachments: List<AttachmentInfo>? = null,
)
