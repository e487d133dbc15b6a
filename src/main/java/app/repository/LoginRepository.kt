/*
 * Logs in with a token through the tester API, builds UserData from the returned user info and
 * optional meta URL, and saves it to preferences before returning it.
 */
package app.repository

import io.test.android.data.model.UserData
import app.network.apiCall as callApi
import app.prefs.UserPreferences
import tester.api.TesterApi

/**
 * Repository for user login and session management.
 */
class LoginRepository(
    private val preferences: UserPreferences,
    private val apiService: TesterApi
) {
    suspend fun login(token: String): UserData {
        return callApi {
            val response = apiService.login(token)
            // A missing meta block leaves cirroUrl null.
            val cirroUrl = response.meta?.cirroUrl
            val userData = UserData(response.userinfo, cirroUrl)
            saveUserData(userData)
            userData
        }
    }

    private fun saveUserData(user: UserData) {
        // Empty user data is not saved, but login still returns it.
        if (!user.isEmpty()) {
            preferences.saveUser(user)
        }
    }
}
