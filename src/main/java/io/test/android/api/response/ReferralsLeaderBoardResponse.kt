package io.test.android.api.response

import D7.e_2

data class ReferralsLeaderBoardResponse(
        @field:e_2(name = "meta") val leaderBoardMeta: LeaderBoardMeta? = null,
        @field:e_2(name = "leaderboard") val leaderBoardTesters: List<LeaderBoardUserInfo>? = null
)
