/*
 * One entry of the rewards list, carrying points_cost and an available flag; every field may be
 * null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class ReferralRewardInfo(
    @Json(name = "key") val rewardKey: String? = null,
    @Json(name = "title") val rewardName: String? = null,
    @Json(name = "image_url") val rewardIconUrl: String? = null,
    @Json(name = "points_cost") val pointsCost: Int? = null,
    @Json(name = "available") val available: Boolean? = null
)
