package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class ReproductionInvitation(
        @field:SerializedName(name = "id")
        val id: String = "",
        @field:SerializedName(name = "bug_id")
        val bugId: String = "",
        @field:SerializedName(name = "icon_name")
        val iconName: String = "",
        @field:SerializedName(name = "status")
        val status: String = "",
        @field:SerializedName(name = "bug")
        val bug: BugReport? = null,
        @field:SerializedName(name = "requirements")
        val deviceRequirements: DeviceRequirementsInfo = DeviceRequirementsInfo(),
        @field:SerializedName(name = "customer_test_environment")
        val customerTestEnvironment: CustomerTestEnvironment = CustomerTestEnvironment(),
        @field:SerializedName(name = "bug_reproduction_payout")
        val payout: String? = null,
        @field:SerializedName(name = "expire_at")
        val expireAt: String? = null,
        @field:SerializedName(name = "time_left")
        val timeLeft: Int? = null,
        @field:SerializedName(name = "accepted_at")
        val acceptedAt: String? = null,
        @field:SerializedName(name = "declined_at")
        val declinedAt: String? = null,
        @field:SerializedName(name = "reset_at")
        val resetAt: String? = null
)
