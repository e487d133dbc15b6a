/*
 * Maps a possibly null pricing response to type and amount strings, empty when absent.
 */
package io.test.android.data.model

import io.test.android.api.response.SingleTaskPricingInfo

/**
 * Non-empty only when both strings are non-blank.
 */
data class SingleTaskPricingData(
    val type: String = "",
    val amount: String = ""
) {

    constructor(info: SingleTaskPricingInfo?): this(
        info?.type ?: "",
        info?.amount ?: ""
    )

    /** Is this object not empty */
    val isNotEmpty get(): Boolean =
        !type.isBlank() && !amount.isBlank()
}
