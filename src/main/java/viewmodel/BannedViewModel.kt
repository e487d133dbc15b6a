/*
 * Exposes the support link and a login-redirect LiveData. setSupportOpened logs whether the
 * support page opened and, when it did not, calls logout, which only sets loginRedirect to true.
 * clearSession is a separate call.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.repository.UserRepository

// The ban screen's and dialog's ViewModel: the support link, and the logout back to the login screen.
class BannedViewModel internal constructor(
    private val userRepository: UserRepository,
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {
    private val redirect = MutableLiveData<Boolean>()
    /**
     * loginRedirect is a read-only view of redirect; observers act when it turns true.
     */
    val loginRedirect: LiveData<Boolean> get() = redirect
    val supportChatUrl: String get() = SUPPORT_URL

    fun setSupportOpened(opened: Boolean) {
        analyticsManager.logEvent("banned_support", mapOf("opened" to opened.toString()))
        if (!opened) logout()
    }

    fun logout() {
        redirect.value = true
    }

    fun clearSession() = userRepository.clearSession()

    private companion object {
        const val SUPPORT_URL = "https://help.company.example/"
    }
}
