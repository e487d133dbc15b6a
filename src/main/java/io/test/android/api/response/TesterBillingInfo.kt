package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class TesterBillingInfo(
    @field:e_2(name = "amount") val amount: String? = null,
    @field:e_2(name = "status") val status: String? = null,
    @field:e_2(name = "description") val description: String? = null,
    @field:e_2(name = "cirro_url") val cirroUrl: String? = null,
    @field:e_2(name = "bills") val bills: List<BillingItemInfo>? = null,
    @field:e_2(name = "contributions") val contributions: List<PayoutContributionInfo>? = null
)
