package io.test.android.api.response

import D7.e_2

internal data class GetBadgesResponse(
    @field:e_2(name = "badges")
    val badges: List<BadgeInfo>? = null
)
