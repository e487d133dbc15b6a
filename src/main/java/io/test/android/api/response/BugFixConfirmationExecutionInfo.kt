package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class BugFixConfirmationExecutionInfo(
    @e_2(name = "id")
    val id: String? = null,

    @e_2(name = "status")
    val status: String? = null,

    @e_2(name = "time_left")
    val timeLeft: Int? = null,

    @e_2(name = "comment")
    val comment: String? = null,

    @e_2(name = "icon_name")
    val iconName: String? = null,

    @e_2(name = "created_at")
    val createdAt: String? = null,

    @e_2(name = "device")
    val device: ReportedDevice? = null,

    @e_2(name = "additional_requirement")
    val additionalRequirement: String? = null,

    @e_2(name = "bug")
    val bug: BugReport? = null,

    @e_2(name = "external_bug")
    val externalBug: ExternalBug? = null,

    @e_2(name = "payout")
    val payout: TesterBillingInfo? = null
)
