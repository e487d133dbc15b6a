/*
 * Wraps billing_info, which is non-null and has no default value.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class TesterBillingDetailsResponse(
    @Json(name = "billing_info") val billingInfo: TesterBillingInfo
)
