package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class ReferralUsersResponse(
        @e_2(name = "meta") val referralsMeta: ReferralsMeta? = null,
        @e_2(name = "referred_testers") val referredTesters: List<ReferredTesterInfo>? = null
)
