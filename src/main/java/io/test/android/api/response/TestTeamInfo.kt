/*
 * Holds a team ranking: an optional leader, an optional tester list and the current tester's id,
 * all nullable.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class TestTeamInfo(
	@Json(name = "team_leader")
	val teamLeader: TestTeamRankingInfo? = null,
	@Json(name = "testers")
	val testers: List<TestTeamRankingInfo>? = null,
	@Json(name = "current_tester_id")
	val currentTesterId: String? = null
)
