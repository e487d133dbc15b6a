/*
 * Manages the signed-in user's session: login over the tester API, plus the stored token, profile
 * and tester hash in UserPreferences. Login exchanges an OAuth request for a token, then
 * authenticates with it to build UserData, which callers persist with saveUser. fetchTesterHash
 * reconciles the stored hash with login state and fetches it from the server only when logged in
 * with none stored.
 */
package app.repository

import io.test.android.api.request.OauthTokenRequest
import io.test.android.data.model.UserData
import tester.api.TesterApi
import app.network.ApiResult
import app.network.safeApiCall as safeCall
import app.prefs.UserPreferences

internal class UserRepository(
    private val apiService: TesterApi,
    private val preferences: UserPreferences,
) {
    private val storedTesterHash get() = preferences.getIntercomHash()
    fun clearSession() = preferences.clearAll()

    /**
     * Cases: logged in with a blank stored hash fetches it; logged out with a stored hash clears
     * it to empty; otherwise company testers get empty and everyone else gets the stored hash.
     */
    suspend fun fetchTesterHash(): String {
        val storedHash = storedTesterHash
        return when {
            isLoggedIn() && storedHash.isBlank() -> {
                val result = safeCall {
                    apiService.getIntercomDetails().intercomInfo?.also { intercomInfo ->
                        if (intercomInfo.epamTester != true) {
                            // Flagged testers never have the hash persisted, so each later call
                            // fetches again for them.
                            preferences.saveIntercomHash(intercomInfo.testerHash.orEmpty())
                        }
                    }
                }
                // On failure or for flagged testers the stored value is returned unchanged
                if (result is ApiResult.Success && result.data?.epamTester != true) {
                    result.data?.testerHash.orEmpty()
                } else {
                    storedHash
                }
            }

            !isLoggedIn() && !storedHash.isBlank() -> {
                preferences.saveIntercomHash("")
                ""
            }

            isPreferenceEnabled() -> ""
            else -> storedHash
        }
    }

    fun getStoredToken() = preferences.getApiToken()
    fun getStoredUserEmail() = preferences.getEmail()
    fun getStoredUserName() = preferences.getDisplayName()
    val storedUserId get() = preferences.getUserId()
    fun isPreferenceEnabled() = preferences.isCompanyTester()

    fun setSessionFlag(value: Boolean) = preferences.setIntercomLoggedIn(value)
    fun isLoggedIn() = preferences.hasApiToken()

    suspend fun fetchLogin(request: OauthTokenRequest) = safeCall {
        val tokenResponse = apiService.requestOauthToken(request)
        // The authentication request receives the token prefixed with "token ".
        val tokenValue = "token ${tokenResponse.doorkeeperToken}"
        val authenticateResponse = apiService.getOauthAuthenticated(tokenValue)
        UserData(authenticateResponse.userinfo, authenticateResponse.meta?.cirroUrl)
    }

    fun saveUser(user: UserData) = preferences.saveUser(user)
    fun isCurrentUser(userId: String) = preferences.matchesCurrentUser(userId)
}
