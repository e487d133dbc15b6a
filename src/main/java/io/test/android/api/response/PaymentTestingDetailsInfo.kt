package io.test.android.api.response

import D7.e_2

data class PaymentTestingDetailsInfo(
    @field:e_2(name = "description") val description: String? = null,
    @field:e_2(name = "info") val info: PaymentTestingAdditionalInfo? = null,
)
