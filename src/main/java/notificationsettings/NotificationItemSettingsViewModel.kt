/*
 * Holds one notification item as a StateFlow and changes it through the repository. Loading the
 * item and switching a delivery option each set their own flag: isRefreshing for the load,
 * isLoading for the switch. In both paths a successful response replaces the whole item with the
 * server's copy. A failure goes to handleError and leaves the item as it was.
 */
package notificationsettings

import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.repository.NotificationRepository
import io.test.android.data.model.ErrorType
import io.test.android.data.model.NotificationDeliveryOptionData
import io.test.android.data.model.NotificationItemData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

// NotificationItemSettingsFragment's ViewModel (written from the fragment's calls): one notification item with its
// delivery options, loaded (pull to refresh) and switched per option through NotificationRepository.
class NotificationItemSettingsViewModel internal constructor(
    private val repository: NotificationRepository,
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {

    /**
     * True only while loadNotificationItem's request runs; it backs pull to refresh.
     */
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()

    /**
     * True only while a delivery option switch is in flight, kept apart from the refresh flag.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    /**
     * An empty NotificationItemData until the first successful load.
     */
    private val _notificationItem = MutableStateFlow(NotificationItemData())
    val notificationItem = _notificationItem.asStateFlow()

    fun loadNotificationItem(item: NotificationItemData) {
        viewModelScope.launch {
            _isRefreshing.value = true
            // The passed item identifies what to fetch; the screen shows only what the server
            // returns.
            when (val result = repository.fetchNotificationItem(item)) {
                is ApiResult.Success -> _notificationItem.value = result.data
                is ApiResult.Failure -> handleError(ErrorType.NetworkError(result.error.code, result.error.message))
            }
            _isRefreshing.value = false
        }
    }

    /**
     * Nothing changes locally first: the item shows the new option only after the server answers,
     * and on failure the old state stays.
     */
    fun updateDeliveryOption(itemName: String, deliveryOption: NotificationDeliveryOptionData) {
        viewModelScope.launch {
            _isLoading.value = true
            when (val result = repository.toggleNotificationItem(itemName, deliveryOption)) {
                is ApiResult.Success -> _notificationItem.value = result.data
                is ApiResult.Failure -> handleError(ErrorType.NetworkError(result.error.code, result.error.message))
            }
            // Runs after success or failure, so the loading flag always clears.
            _isLoading.value = false
        }
    }
}
