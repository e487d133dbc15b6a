/*
 * Moshi model of a referral response: meta object plus referred testers, both nullable with null
 * defaults.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class ReferralUsersResponse(
        @Json(name = "meta") val referralsMeta: ReferralsMeta? = null,
        @Json(name = "referred_testers") val referredTesters: List<ReferredTesterInfo>? = null
)
