package io.test.android.api.response

import D7.e_2

data class ProfileCountersInfo(
        @field:e_2(name = "badges")
        val badgeCount: Int? = null
)
