/*
 * Moshi Json annotations, imported as SerializedName, map the invitation id, creation time and
 * test cycle keys of billing activity JSON onto nullable fields.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class BillingItemActivityInfo(
    @SerializedName(name = "tester_invitation_id")
    val invitationId: String? = null,
    @SerializedName(name = "created_at")
    val createdAt: String? = null,
    @SerializedName(name = "test_cycle")
    val testCycle: BillingItemActivityTestCycleInfo? = null
)
