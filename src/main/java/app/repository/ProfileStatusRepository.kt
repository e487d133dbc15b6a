/*
 * Reports the tester's profile status, and whether the ping call marks the user as not a tester.
 * It turns the API results into plain values instead of returning ApiResult.
 */
package app.repository

import io.test.android.data.model.ProfileStatusData
import app.network.ApiResult
import app.network.safeApiCall
import app.prefs.UserPreferences
import tester.api.TesterApi

class ProfileStatusRepository(
    private val apiService: TesterApi,
    private val preferences: UserPreferences,
) {
    suspend fun getProfileStatus(): ProfileStatusData? {
        // Without a stored API token, no request is made and the status is null.
        if (!preferences.hasApiToken()) {
            return null
        }
        val result = safeApiCall { apiService.getTesterState() }
        // Any result that is not a success also yields null, so callers cannot tell a failed call
        // from a missing token.
        when (result) {
            is ApiResult.Success -> {
                val response = result.value
                // cirroUrl is null when the response has no meta.
                return ProfileStatusData(response.status, response.meta?.cirroUrl)
            }

            else -> {}
        }
        return null
    }

    // A 404 error on the ping call is reported as true.
    suspend fun isNotTester(): Boolean {
        val result = safeApiCall { apiService.ping() }
        // A success, or a failure with any other code such as 500, returns false.
        if (result is ApiResult.Failure && result.error.code == 404) {
            return true
        }
        return false
    }
}
