/*
 * Copies one reward's key, name, icon URL, point cost and availability from its info object, using
 * "", 0 or false for a null info or field.
 */
package io.test.android.data.model

import io.test.android.api.response.ReferralRewardInfo

data class ReferralRewardData(
        val rewardKey: String = "",
        val rewardName: String = "",
        val rewardIconUrl: String = "",
        val pointsCost: Int = 0,
        val available: Boolean = false
) {
    constructor(info: ReferralRewardInfo?) : this(
            info?.rewardKey ?: "",
            info?.rewardName ?: "",
            info?.rewardIconUrl ?: "",
            info?.pointsCost ?: 0,
            info?.available ?: false
    )
}
