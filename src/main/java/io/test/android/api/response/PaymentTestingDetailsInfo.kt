package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class PaymentTestingDetailsInfo(
    @field:e_2(name = "description") val description: String? = null,
    @field:e_2(name = "info") val info: PaymentTestingAdditionalInfo? = null,
)
