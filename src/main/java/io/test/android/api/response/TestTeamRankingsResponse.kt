package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class TestTeamRankingsResponse(
    @e_2(name = "team") val testTeamInfo: TestTeamInfo? = null
)
