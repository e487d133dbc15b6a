package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class TestCaseFensaTraInfo(
    @field:JsonName(name = "id")
    val id: String? = null,
    @field:JsonName(name = "attachments")
    val attachments: List<AttachmentInfo>? = null,
    @field:JsonName(name = "icon_name")
    val iconName: String? = null,
    @field:JsonName(name = "bug")
    val bug: TestCaseBugInfo? = null
)
