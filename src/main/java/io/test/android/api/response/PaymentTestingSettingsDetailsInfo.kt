/*
 * Wrapper whose single nullable field is read from the "payment_testing_details" key.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class PaymentTestingSettingsDetailsInfo(
    @Json(name = "payment_testing_details") val paymentTestingDetails: PaymentTestingDetailsInfo? = null
)
