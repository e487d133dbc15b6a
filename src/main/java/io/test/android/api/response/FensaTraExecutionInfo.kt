package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class FensaTraExecutionInfo(
    @e_2(name = "id")
    val id: String? = null,
    @e_2(name = "positive")
    val status: Boolean? = null,
    @e_2(name = "icon_name")
    val iconName: String? = null,
    @e_2(name = "device")
    val device: ReportedDevice? = null,
    @e_2(name = "attachments")
    val attachments: List<AttachmentInfo>? = null,
    @e_2(name = "bug")
    val bug: BugReport? = null,
    @e_2(name = "payout")
    val payout: TesterBillingInfo? = null
)
