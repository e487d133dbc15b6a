package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class TestTeamRankingInfo(
    @field:e_2(name = "id") val id: String? = null,
    @field:e_2(name = "screenname") val screenName: String? = null,
    @field:e_2(name = "avatar_url") val avatarUrl: String? = null,
    @field:e_2(name = "points") val points: Long? = null,
    @field:e_2(name = "rank") val rank: Int? = null,
    @field:e_2(name = "level") val profileLevel: ProfileLevelInfo? = null,
    @field:e_2(name = "is_active") val recentlyActive: Boolean? = null
)
