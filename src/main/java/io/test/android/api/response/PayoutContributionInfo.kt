package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class PayoutContributionInfo(
    @e_2(name = "type") val type: String? = null,
    @e_2(name = "amount") val amount: String? = null,
    @e_2(name = "icon_name") val iconName: String? = null,
    @e_2(name = "icon_url") val iconUrl: String? = null
)
