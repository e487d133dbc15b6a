package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class ProfileCountersInfo(
        @e_2(name = "badges")
        val badgeCount: Int? = null
)
