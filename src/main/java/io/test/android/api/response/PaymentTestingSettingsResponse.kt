/*
 * Moshi body carrying the payment testing settings, null when the field is absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class PaymentTestingSettingsResponse(
    @Json(name = "payment_testing_settings") val paymentTestingSettingsDetails: PaymentTestingSettingsDetailsInfo? = null
)
