/*
 * Moshi-mapped pair of a description and a nested PaymentTestingAdditionalInfo, each null when
 * absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class PaymentTestingDetailsInfo(
    @Json(name = "description") val description: String? = null,
    @Json(name = "info") val info: PaymentTestingAdditionalInfo? = null,
)
