/*
 * Wraps the referral_info object; the field is null when that key is missing.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class ReferralActivityResponse(
    @Json(name = "referral_info") val referralActivityInfo: ReferralActivityInfo? = null
)
