package io.test.android.api.response

import D7.e_2

data class TesterBillingDetailsResponse(
    @field:e_2(name = "billing_info") val billingInfo: TesterBillingInfo
)
