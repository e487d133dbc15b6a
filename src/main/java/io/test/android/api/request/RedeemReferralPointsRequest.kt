/*
 * Request body carrying the key of the referral reward to redeem.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class RedeemReferralPointsRequest(
    @Json(name = "reward_key") val rewardKey: String = ""
)
