package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class ReferralRewardInfo(
    @e_2(name = "key") val rewardKey: String? = null,
    @e_2(name = "title") val rewardName: String? = null,
    @e_2(name = "image_url") val rewardIconUrl: String? = null,
    @e_2(name = "points_cost") val pointsCost: Int? = null,
    @e_2(name = "available") val available: Boolean? = null
)
