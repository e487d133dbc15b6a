package app.repository

import io.test.android.api.request.OauthTokenRequest
import io.test.android.data.model.UserData
import tester.api.TesterApi
import network.ApiResult
import network.safeCall
import preferences.UserPreferences

internal class UserRepository(
    private val apiService: TesterApi,
    private val preferences: UserPreferences,
) {
    private val storedTesterHash get() = preferences.getStoredTesterHash()
    fun clearSession() = preferences.clearSession()

    suspend fun fetchTesterHash(): String {
        val storedHash = storedTesterHash
        return when {
            isLoggedIn() && storedHash.isBlank() -> {
                val result = safeCall {
                    apiService.getIntercomDetails().intercomInfo?.also { intercomInfo ->
                        if (intercomInfo.epamTester != true) {
                            preferences.setTesterHash(testerHash = intercomInfo.testerHash.orEmpty())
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
                preferences.setTesterHash(testerHash = "")
                ""
            }

            isPreferenceEnabled() -> ""
            else -> storedHash
        }
    }

    fun getStoredToken() = preferences.getStoredToken()
    fun getStoredUserEmail() = preferences.getStoredUserEmail()
    fun getStoredUserName() = preferences.getStoredUserName()
    val storedUserId get() = preferences.getStoredUserId()
    fun isPreferenceEnabled() = preferences.isPreferenceEnabled()

    fun setSessionFlag(value: Boolean) = preferences.setSessionFlag(value)
    fun isLoggedIn() = preferences.isLoggedIn()

    suspend fun fetchLogin(request: OauthTokenRequest) = safeCall {
        val tokenResponse = apiService.requestOauthToken(request)
        val tokenValue = "token ${tokenResponse.doorkeeperToken}"
        val authenticateResponse = apiService.getOauthAuthenticated(tokenValue)
        UserData(userinfo = authenticateResponse.userinfo, cirroUrl = authenticateResponse.meta?.cirroUrl)
    }

    fun saveUser(user: UserData) = preferences.saveUser(user)
    fun isCurrentUser(userId: String) = preferences.isCurrentUser(userId)
}
