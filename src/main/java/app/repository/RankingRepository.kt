/*
 * Fetches tester rankings through the tester API inside callApi and exposes the API token stored
 * in UserPreferences.
 */
package app.repository

import io.test.android.data.model.RankingsData
import app.network.apiCall as callApi
import app.prefs.UserPreferences
import tester.api.TesterApi

/**
 * Repository for ranking/leaderboard related API calls.
 */
class RankingRepository(
    private val apiService: TesterApi,
    private val preferences: UserPreferences
) {
    suspend fun fetchRankings(byLevel: Boolean): RankingsData {
        return callApi {
            // When byLevel is true, the "level" value is sent; when it is false, null is passed
            // instead.
            val levelString = if (byLevel) "level" else null
            val response = apiService.getTesterRankings(levelString)
            RankingsData(response)
        }
    }

    /**
     * Reads from preferences only, with no network call.
     */
    fun getSessionToken(): String? {
        return preferences.getApiToken()
    }
}
