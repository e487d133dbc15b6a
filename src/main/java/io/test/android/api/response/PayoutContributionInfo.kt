/*
 * Moshi-mapped contribution entry. The amount arrives as a string, and the entry carries separate
 * icon name and icon URL fields.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class PayoutContributionInfo(
    @Json(name = "type") val type: String? = null,
    @Json(name = "amount") val amount: String? = null,
    @Json(name = "icon_name") val iconName: String? = null,
    @Json(name = "icon_url") val iconUrl: String? = null
)
