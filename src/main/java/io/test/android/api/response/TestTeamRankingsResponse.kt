package io.test.android.api.response

import D7.e_2

data class TestTeamRankingsResponse(
    @field:e_2(name = "team") val testTeamInfo: TestTeamInfo? = null
)
