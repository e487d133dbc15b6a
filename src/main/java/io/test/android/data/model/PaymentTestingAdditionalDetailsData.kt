/*
 * Holds one additional-details entry as non-null strings plus a position, built from a nullable
 * response where each missing value becomes an empty string or zero.
 */
package io.test.android.data.model

import io.test.android.api.response.PaymentTestingAdditionalInfo

data class PaymentTestingAdditionalDetailsData(
    val key: String = "",
    val message: String = "",
    val link: String = "",
    val actionText: String = "",
    val position: Int = 0
) {
    constructor(info: PaymentTestingAdditionalInfo?) : this(
        key = info?.key.orEmpty(),
        message = info?.text.orEmpty(),
        link = info?.link.orEmpty(),
        actionText = info?.actionText.orEmpty(),
        position = info?.position ?: 0
    )
}
