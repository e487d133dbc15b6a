package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class ReferralActivityResponse(
    @e_2(name = "referral_info") val referralActivityInfo: ReferralActivityInfo? = null
)
