/*
 * Pairs a description with one nested additional-details entry, converting a nullable response so
 * that missing values take their defaults.
 */
package io.test.android.data.model

import io.test.android.api.response.PaymentTestingDetailsInfo

data class PaymentTestingDetailsData(
    val description: String = "",
    val additionalDetails: PaymentTestingAdditionalDetailsData = PaymentTestingAdditionalDetailsData()
) {
    /**
     * A null info still gives a fully defaulted nested entry, because the nested constructor also
     * accepts null.
     */
    constructor(info: PaymentTestingDetailsInfo?): this(
        description = info?.description.orEmpty(),
        additionalDetails = PaymentTestingAdditionalDetailsData(info?.info)
    )
}
