/*
 * The loading flag and the device list are exposed read-only. loadDevices fetches only before the
 * first success, while refresh fetches unless a request is already running. A success replaces the
 * list, and a failure goes to showError and leaves the last list in place.
 */
package devices

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.network.safeApiCall
import app.repository.DeviceRepository
import io.test.android.data.model.DevicesData
import kotlinx.coroutines.launch

// RegisteredDevicesFragment's ViewModel: the devices registered with this installation.
class DevicesViewModel(
    private val deviceRepository: DeviceRepository,
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {
    private val loading = MutableLiveData(false)
    /**
     * Null until the first successful fetch, which is the state loadDevices checks for.
     */
    private val devices = MutableLiveData<List<DevicesData>>()

    fun isLoading(): LiveData<Boolean> = loading
    fun devices(): LiveData<List<DevicesData>> = devices

    // First load only; refresh() reloads
    fun loadDevices() {
        if (devices.value == null && loading.value != true) refresh()
    }

    fun refresh() {
        // A refresh started while another is running is dropped, not queued.
        if (loading.value == true) return
        loading.value = true
        viewModelScope.launch {
            when (val result = safeApiCall { deviceRepository.fetchRegisteredDevices(true) }) {
                is ApiResult.Success -> devices.value = result.data
                is ApiResult.Failure -> showError(result.error)
            }
            // Runs after both the success and the failure branch, so the next refresh is accepted
            // either way.
            loading.value = false
        }
    }
}
