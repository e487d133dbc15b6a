package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class TestTeamRankingInfo(
    @e_2(name = "id") val id: String? = null,
    @e_2(name = "screenname") val screenName: String? = null,
    @e_2(name = "avatar_url") val avatarUrl: String? = null,
    @e_2(name = "points") val points: Long? = null,
    @e_2(name = "rank") val rank: Int? = null,
    @e_2(name = "level") val profileLevel: ProfileLevelInfo? = null,
    @e_2(name = "is_active") val recentlyActive: Boolean? = null
)
