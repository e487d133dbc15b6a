package io.test.android.api.request

import com.squareup.moshi.Json as e_2

data class RedeemReferralPointsRequest(
    @e_2(name = "reward_key") val rewardKey: String = ""
)
