/*
 * Wraps the team info read from the JSON key team.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class TestTeamRankingsResponse(
    @Json(name = "team") val testTeamInfo: TestTeamInfo? = null
)
