/*
 * Holds the notification settings screen state in three read-only StateFlows backed by private
 * mutable ones. Creating the view model starts a parameter fetch from the repository and logs a
 * screen-access analytics event, and loadSettings raises the loading flag around that fetch.
 */
package app.profile.notification

import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.repository.NotificationRepository
import io.test.android.data.model.ErrorType
import io.test.android.data.model.NotificationParametersData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NotificationSettingsViewModel internal constructor(
    private val repository: NotificationRepository,
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {

    private val _loading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * Starts true and changes only through setEnabled, separately from the fetched parameters.
     */
    private val _enabled: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val enabled: StateFlow<Boolean> = _enabled.asStateFlow()

    /**
     * Keeps default-constructed parameters until the first successful fetch.
     */
    private val _parameters: MutableStateFlow<NotificationParametersData> =
        MutableStateFlow(NotificationParametersData())
    val parameters: StateFlow<NotificationParametersData> = _parameters.asStateFlow()

    init {
        loadSettings()
        trackScreenAccessed()
    }

    private fun trackScreenAccessed() {
        analytics.logEvent("settings_notifications_accessed")
    }

    /**
     * Each call launches its own coroutine, so overlapping calls each set and clear the loading
     * flag.
     */
    fun loadSettings() {
        viewModelScope.launch {
            _loading.value = true

            when (val result = repository.fetchNotificationParameters()) {
                is ApiResult.Success -> {
                    _parameters.value = result.data
                }
                is ApiResult.Failure -> {
                    // Wraps the failure's code and message in a NetworkError for handleError and
                    // leaves the previous parameters in place.
                    handleError(ErrorType.NetworkError(result.error.code, result.error.message))
                }
            }

            _loading.value = false
        }
    }

    fun setEnabled(enabled: Boolean) {
        _enabled.value = enabled
    }
}
