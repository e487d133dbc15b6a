/*
 * Referral summary parsed by Moshi: the invitation link, signup count, available and redeemed
 * points, plus reward entries; every field defaults to null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class ReferralActivityInfo(
    @Json(name = "invitation_link") val invitationLink: String? = null,
    @Json(name = "testers_signed_up") val signedUpTestersCount: Int? = null,
    @Json(name = "available_points") val pointsAvailable: Int? = null,
    @Json(name = "redeemed_points") val pointsRedeemed: Int? = null,
    @Json(name = "rewards") val rewards: List<ReferralRewardInfo>? = null
)
