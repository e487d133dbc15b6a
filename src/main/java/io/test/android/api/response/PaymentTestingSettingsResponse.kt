package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class PaymentTestingSettingsResponse(
    @e_2(name = "payment_testing_settings") val paymentTestingSettingsDetails: PaymentTestingSettingsDetailsInfo? = null
)
