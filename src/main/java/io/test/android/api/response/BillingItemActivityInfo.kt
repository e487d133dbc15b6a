package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class BillingItemActivityInfo(
    @field:SerializedName(name = "tester_invitation_id")
    val invitationId: String? = null,
    @field:SerializedName(name = "created_at")
    val createdAt: String? = null,
    @field:SerializedName(name = "test_cycle")
    val testCycle: BillingItemActivityTestCycleInfo? = null
)
