package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class PaymentTestingSettingsDetailsInfo(
    @e_2(name = "payment_testing_details") val paymentTestingDetails: PaymentTestingDetailsInfo? = null
)
