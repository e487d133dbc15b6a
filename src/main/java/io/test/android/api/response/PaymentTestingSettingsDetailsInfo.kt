package io.test.android.api.response

import D7.e_2

data class PaymentTestingSettingsDetailsInfo(
    @field:e_2(name = "payment_testing_details") val paymentTestingDetails: PaymentTestingDetailsInfo? = null
)
