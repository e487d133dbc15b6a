/*
 * Fetches test team rankings and a tester's badges. Each runs in its own safeApiCall, and the two
 * share no state.
 */
package app.repository

import app.network.safeApiCall
import io.test.android.data.model.InTestRankingsData
import io.test.android.data.model.TesterBadgeData
import tester.api.TesterApi

class TesterRankingsRepository(private val apiService: TesterApi) {

    suspend fun fetchTestTeamRankings(testTeamId: String) = safeApiCall {
        apiService.getTestCycleTeam(testTeamId).run {
            InTestRankingsData(testTeamInfo)
        }
    }

    suspend fun fetchBadges(testerId: String, rankingKey: String) = safeApiCall {
        apiService.getBadges(rankingKey, ofTester = testerId).run {
            // A null badges list becomes an empty list instead of a failure.
            badges?.map { TesterBadgeData(it) } ?: emptyList<TesterBadgeData>()
        }
    }
}
