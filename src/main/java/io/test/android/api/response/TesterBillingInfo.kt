/*
 * Moshi model of a tester's billing info, with nested lists of bills and payout contributions.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

/**
 * All fields default to null, so callers must handle any of them being missing.
 */
data class TesterBillingInfo(
    @Json(name = "amount") val amount: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "cirro_url") val cirroUrl: String? = null,
    @Json(name = "bills") val bills: List<BillingItemInfo>? = null,
    @Json(name = "contributions") val contributions: List<PayoutContributionInfo>? = null
)
