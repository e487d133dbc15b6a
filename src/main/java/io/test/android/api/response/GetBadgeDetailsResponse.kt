package io.test.android.api.response

import D7.e_2

internal data class GetBadgeDetailsResponse(
    @field:e_2(name = "badge")
    val badge: BadgeInfo? = null
)
