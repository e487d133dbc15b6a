package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class TesterBillingInfo(
    @e_2(name = "amount") val amount: String? = null,
    @e_2(name = "status") val status: String? = null,
    @e_2(name = "description") val description: String? = null,
    @e_2(name = "cirro_url") val cirroUrl: String? = null,
    @e_2(name = "bills") val bills: List<BillingItemInfo>? = null,
    @e_2(name = "contributions") val contributions: List<PayoutContributionInfo>? = null
)
