package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class ReferralActivityInfo(
    @field:e_2(name = "invitation_link") val invitationLink: String? = null,
    @field:e_2(name = "testers_signed_up") val signedUpTestersCount: Int? = null,
    @field:e_2(name = "available_points") val pointsAvailable: Int? = null,
    @field:e_2(name = "redeemed_points") val pointsRedeemed: Int? = null,
    @field:e_2(name = "rewards") val rewards: List<ReferralRewardInfo>? = null
)
