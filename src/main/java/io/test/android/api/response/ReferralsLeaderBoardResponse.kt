package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class ReferralsLeaderBoardResponse(
        @e_2(name = "meta") val leaderBoardMeta: LeaderBoardMeta? = null,
        @e_2(name = "leaderboard") val leaderBoardTesters: List<LeaderBoardUserInfo>? = null
)
