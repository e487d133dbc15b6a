package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class ReferralActivityInfo(
    @e_2(name = "invitation_link") val invitationLink: String? = null,
    @e_2(name = "testers_signed_up") val signedUpTestersCount: Int? = null,
    @e_2(name = "available_points") val pointsAvailable: Int? = null,
    @e_2(name = "redeemed_points") val pointsRedeemed: Int? = null,
    @e_2(name = "rewards") val rewards: List<ReferralRewardInfo>? = null
)
