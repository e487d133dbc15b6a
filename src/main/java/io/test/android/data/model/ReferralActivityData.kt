/*
 * Maps referral activity info into invitation, sign-up, points and reward fields, replacing each
 * missing value with a blank, zero or empty default.
 */
package io.test.android.data.model

import io.test.android.api.response.ReferralActivityInfo

data class ReferralActivityData(
        val invitationUrl: String = "",
        val signedUpTestersCount: Int = 0,
        val pointsAvailable: Int = 0,
        val pointsRedeemed: Int = 0,
        val rewards: List<ReferralRewardData> = emptyList()
) {
    constructor(info: ReferralActivityInfo?) : this(
            info?.invitationLink ?: "",
            info?.signedUpTestersCount ?: 0,
            info?.pointsAvailable ?: 0,
            info?.pointsRedeemed ?: 0,
            info?.rewards?.map { ReferralRewardData(it) } ?: emptyList()
    )

    /**
     * True only when every field is blank, zero or negative, or empty.
     */
    fun isEmpty() = invitationUrl.isBlank() && signedUpTestersCount <= 0 &&
            pointsAvailable <= 0 && pointsRedeemed <= 0 && rewards.isEmpty()
}
