/*
 * Turns a scanned code into a login. paused is set as soon as a code arrives and is cleared only
 * when the token request fails, so a screen that ignores codes while paused submits one code at a
 * time and stops after a success. Observers of landingRequested and banRequested handle the
 * navigation.
 */
package auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.repository.ProfileStatusRepository
import app.repository.UserRepository
import io.test.android.api.request.OauthTokenRequest
import kotlinx.coroutines.launch

// ScanQRCodeActivity's ViewModel: the scanned code is traded for the OAuth token like the web login's code; then
// Landing, or the ban screen. Scanning pauses while a code is checked and resumes when it fails.
class QrScanViewModel internal constructor(
    private val userRepository: UserRepository,
    private val profileStatusRepository: ProfileStatusRepository,
    private val store: PreferencesStore,
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {
    val landingRequested = MutableLiveData<Boolean>()
    val banRequested = MutableLiveData<Pair<Boolean, String>>()
    val paused = MutableLiveData(false)

    fun submitQrCode(code: String?) {
        // Set before the request starts, so the screen can ignore codes that arrive while this one
        // is being checked.
        paused.value = true
        viewModelScope.launch {
            val request = OauthTokenRequest(
                PreferencesStore.CLIENT_ID, PreferencesStore.CLIENT_SECRET, code.orEmpty(),
                store.getCodeVerifier(), PreferencesStore.REDIRECT_URI, "authorization_code"
            )
            // Only a failure clears paused, which lets scanning go on.
            when (val result = userRepository.fetchLogin(request)) {
                is ApiResult.Success -> {
                    userRepository.saveUser(result.value)
                    // Logged with qrCodeLogin set, which tells this login apart from the web
                    // login.
                    analyticsManager.logTesterLogin(result.value.id, qrCodeLogin = true)
                    val status = profileStatusRepository.getProfileStatus()
                    // A banned status sets banRequested with the status's URL; a null status or
                    // one that is not banned requests Landing. In both cases paused stays true.
                    if (status?.isBanned() == true) banRequested.value = true to status.cirroBillingUrl
                    else landingRequested.value = true
                }
                is ApiResult.Failure -> paused.value = false
            }
        }
    }
}
