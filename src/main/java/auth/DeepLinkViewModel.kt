/*
 * Drives the login screens: it trades an authorization code for a token, saves the user and then
 * checks the profile status to send the tester to Landing or to the ban screen. One-off outcomes
 * go out through private LiveData exposed by the Event functions, and isLoading covers the login
 * request. Session queries go straight to UserRepository.
 */
package auth

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.repository.ProfileStatusRepository
import app.repository.UserRepository
import io.test.android.api.request.OauthTokenRequest
import kotlinx.coroutines.launch

// The login screens' ViewModel (LoginActivity and DeepLinkActivity): the session, the code login
// (OAuth token, then the tester's state: Landing, or the ban screen) and the logout link.
class DeepLinkViewModel internal constructor(
    private val userRepository: UserRepository,
    private val profileStatusRepository: ProfileStatusRepository,
    private val store: PreferencesStore,
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {
    val isLoading = MutableLiveData(false)
    /**
     * On the JVM this property's getter would be named isLoggedIn(), clashing with the function
     * isLoggedIn() below; JvmName gives the getter another name.
     */
    @get:JvmName("loggedInState")
    val isLoggedIn = MutableLiveData<Boolean>()
    private val landing = MutableLiveData<Unit>()
    private val banned = MutableLiveData<Pair<Boolean, String>>()
    private val restart = MutableLiveData<Boolean>()
    private val backendError = MutableLiveData<String>()
    /**
     * The text of the last failed login's exception, read through getErrorDetails after
     * backendErrorEvent fires.
     */
    private var errorDetails = ""

    fun landingEvent(): LiveData<Unit> = landing
    fun bannedEvent(): LiveData<Pair<Boolean, String>> = banned
    fun restartEvent(): LiveData<Boolean> = restart
    fun backendErrorEvent(): LiveData<String> = backendError
    fun getErrorDetails() = errorDetails

    fun isSessionActive() = userRepository.isLoggedIn()
    fun isLoggedIn() = userRepository.isLoggedIn()
    fun getCurrentUser() = userRepository.storedUserId
    fun referrer() = userRepository.storedUserId
    fun clearSession() = userRepository.clearSession()
    fun trackLoginTap() = analyticsManager.logEvent("login_tap")

    fun handleIntent(intent: Intent?) {
        // Publishes whether a session is already stored, for the screen to observe.
        isLoggedIn.value = isSessionActive()
    }

    fun loginWithCode(code: String, campaignId: String) {
        // Set before the coroutine starts, so the screen shows progress at once.
        isLoading.value = true
        viewModelScope.launch {
            // Sends the stored PKCE verifier, the one whose hash went into the login URL's
            // challenge, so the server can match the code to it.
            val request = OauthTokenRequest(
                PreferencesStore.CLIENT_ID, PreferencesStore.CLIENT_SECRET, code,
                store.getCodeVerifier(), PreferencesStore.REDIRECT_URI, "authorization_code"
            )
            when (val result = userRepository.fetchLogin(request)) {
                is ApiResult.Success -> {
                    // The user is saved before the profile status is fetched.
                    userRepository.saveUser(result.value)
                    val status = profileStatusRepository.getProfileStatus()
                    // A banned status sends true with the status's URL; a null status or one that
                    // is not banned leads to Landing.
                    if (status?.isBanned() == true) banned.value = true to status.cirroBillingUrl
                    else landing.value = Unit
                }
                is ApiResult.Failure -> {
                    errorDetails = result.exception.toString()
                    // orEmpty means observers get text even when the error carries no message.
                    backendError.value = result.error.message.orEmpty()
                }
            }
            // Reached after either branch, so progress ends on success and on failure alike.
            isLoading.value = false
        }
    }

    fun logout(uid: String) {
        // For example, a blank uid or the logged-in user's uid gives true, and another user's uid
        // gives false.
        restart.value = uid.isBlank() || userRepository.isCurrentUser(uid)
    }
}
