/*
 * Pricing type and amount as optional strings, null when omitted.
 */
package io.test.android.api.response

import kotlinx.serialization.Serializable

@Serializable
data class SingleTaskPricingInfo(val type: String? = null, val amount: String? = null) {
}
