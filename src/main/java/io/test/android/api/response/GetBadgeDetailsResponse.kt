package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class GetBadgeDetailsResponse(
    @e_2(name = "badge")
    val badge: BadgeInfo? = null
)
