package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class GetBadgesResponse(
    @e_2(name = "badges")
    val badges: List<BadgeInfo>? = null
)
