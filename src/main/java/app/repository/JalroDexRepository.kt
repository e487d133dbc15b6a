/*
 * Wraps the job search and job filter calls in safeApiCall so each returns an ApiResult. The user
 * id comes straight from UserPreferences, with no network call.
 */
package app.repository

import app.network.safeApiCall
import app.prefs.UserPreferences
import io.test.android.api.request.JalroDexRequest
import tester.api.TesterApi

class JalroDexRepository(
    private val apiService: TesterApi,
    private val preferences: UserPreferences
) {
    suspend fun fetchJobs(request: JalroDexRequest) = safeApiCall { apiService.searchJobs(request) }

    suspend fun fetchFilters() = safeApiCall { apiService.getJobFilters() }

    fun getUserId() = preferences.getUserId()
}
