/*
 * Loads and changes the notification pause schedule through NotificationRepository and exposes the
 * state as read-only StateFlows. Creating the view model starts a fetch and logs an access event.
 * fetchPauseStatus drives refreshing while pauseNotifications drives loading, so the UI can tell a
 * reload from a pause request. A successful call replaces schedule with the returned data. A
 * failure goes to handleError and leaves schedule as it was.
 */
package app.profile.notification

import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.repository.NotificationRepository
import io.test.android.data.model.ErrorType
import io.test.android.data.model.NotificationsScheduleData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PauseNotificationsViewModel internal constructor(
    private val repository: NotificationRepository,
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {

    private val _refreshing = MutableStateFlow(false)
    val refreshing = _refreshing.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    /**
     * Holds a default NotificationsScheduleData() until the first successful fetch or pause
     * replaces it.
     */
    private val _schedule = MutableStateFlow(NotificationsScheduleData())
    val schedule = _schedule.asStateFlow()

    private fun sendPauseAnalytics(isPaused: Boolean) {
        val eventName = if (isPaused) "push_notifications_paused" else "push_notifications_resumed"
        analytics.logEvent(eventName)
    }

    private fun trackScreenAccessed() {
        analytics.logEvent("settings_pause_notifications_accessed")
    }

    /**
     * The fetch runs in a coroutine, so the access event is logged without waiting for the request
     * to finish.
     */
    init {
        fetchPauseStatus()
        trackScreenAccessed()
    }

    /**
     * Public so the screen can reload. refreshing is reset to false after both success and
     * failure.
     */
    fun fetchPauseStatus() {
        viewModelScope.launch {
            _refreshing.value = true
            when (val result = repository.fetchNotificationSchedule()) {
                is ApiResult.Success -> _schedule.value = result.data
                is ApiResult.Failure -> handleError(
                    ErrorType.NetworkError(result.error.code, result.error.message)
                )
            }
            _refreshing.value = false
        }
    }

    /**
     * A duration of 0 or less is logged as a resume. For example, duration 0 logs
     * push_notifications_resumed and 3600 logs push_notifications_paused. Analytics are sent only
     * when the call succeeds.
     */
    fun pauseNotifications(deliveryOptionName: String, duration: Long) {
        viewModelScope.launch {
            _loading.value = true
            when (val result = repository.pauseNotifications(deliveryOptionName, duration)) {
                is ApiResult.Success -> {
                    // A positive duration means notifications were paused, otherwise resumed
                    sendPauseAnalytics(isPaused = duration > 0)
                    _schedule.value = result.data
                }
                is ApiResult.Failure -> handleError(
                    ErrorType.NetworkError(result.error.code, result.error.message)
                )
            }
            _loading.value = false
        }
    }
}
