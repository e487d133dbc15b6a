/*
 * Describes one payout as three optional strings read from JSON, so amount is kept as text rather
 * than a number.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class TesterPayout(
    @SerializedName(name = "type") val type: String? = null,
    @SerializedName(name = "icon_name") val iconName: String? = null,
    @SerializedName(name = "amount") val amount: String? = null
)
