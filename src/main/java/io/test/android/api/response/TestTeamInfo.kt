package io.test.android.api.response

import com.squareup.moshi.Json

data class TestTeamInfo(
	@field:Json(name = "team_leader")
	val teamLeader: TestTeamRankingInfo? = null,
	@field:Json(name = "testers")
	val testers: List<TestTeamRankingInfo>? = null,
	@field:Json(name = "current_tester_id")
	val currentTesterId: String? = null
)
