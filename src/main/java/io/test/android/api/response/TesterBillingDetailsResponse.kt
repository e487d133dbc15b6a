package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class TesterBillingDetailsResponse(
    @e_2(name = "billing_info") val billingInfo: TesterBillingInfo
)
