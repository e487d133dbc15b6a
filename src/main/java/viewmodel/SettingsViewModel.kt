/*
 * Exposes refresh and logout state for the settings screen. refresh fetches the notification
 * schedule and publishes it, passing any failure to handleError. onLinkClicked logs the logout,
 * clears the session and raises loggedOut. The screen resets that flag through onLogoutHandled
 * after acting on it.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.prefs.UserPreferences
import app.repository.NotificationRepository
import app.repository.UserRepository
import io.test.android.data.model.ErrorType
import io.test.android.data.model.NotificationsScheduleData
import kotlinx.coroutines.launch

// SettingsFragment's ViewModel: the notification pause schedule, and the logout (the sign-out link, then the
// session is cleared and the screen goes back to the login).
class SettingsViewModel internal constructor(
    private val userRepository: UserRepository,
    private val userPreferences: UserPreferences,
    private val notificationRepository: NotificationRepository,
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {
    private val refreshingState = MutableLiveData(false)
    private val schedule = MutableLiveData<NotificationsScheduleData>()
    /**
     * This is a plain LiveData, not a single event, so a new observer receives true again until
     * onLogoutHandled sets it back to false.
     */
    private val logout = MutableLiveData(false)
    val refreshing: LiveData<Boolean> get() = refreshingState
    val loading: LiveData<Boolean> get() = loadingState
    val notificationsSchedule: LiveData<NotificationsScheduleData> get() = schedule
    val loggedOut: LiveData<Boolean> get() = logout
    /**
     * Read from preferences on each access rather than cached.
     */
    val linkUrl: String get() = userPreferences.getSignOutUrl()

    fun refresh() {
        refreshingState.value = true
        viewModelScope.launch {
            // refreshingState is lowered after either outcome.
            when (val result = notificationRepository.fetchNotificationSchedule()) {
                is ApiResult.Success -> schedule.value = result.data
                is ApiResult.Failure -> handleError(ErrorType.NetworkError(result.error.code, result.error.message))
            }
            refreshingState.value = false
        }
    }

    fun onLinkClicked(opened: Boolean) {
        // The flag is logged as text, so true becomes "true". The session is cleared whether or
        // not the link opened.
        analyticsManager.logEvent("settings_logout", mapOf("opened" to opened.toString()))
        userRepository.clearSession()
        logout.value = true
    }

    fun onLogoutHandled() {
        logout.value = false
    }
}
