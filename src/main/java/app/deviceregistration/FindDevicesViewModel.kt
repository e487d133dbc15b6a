/*
 * Searches device models by the typed text and posts the matches to devices. Each new search
 * cancels the one before it, so only the latest query's result can land.
 */
package app.deviceregistration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.network.safeApiCall
import app.repository.DeviceRepository
import io.test.android.api.request.SearchDeviceRequest
import io.test.android.data.model.DevicesData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// FindDevicesFragment's ViewModel: the device model search; an empty query asks nothing and shows no devices.
class FindDevicesViewModel(
    private val deviceRepository: DeviceRepository,
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {
    val devices = MutableLiveData<List<DevicesData>?>()
    private var searchJob: Job? = null

    fun search(searchText: String) {
        searchJob?.cancel()
        // A blank query, such as three spaces, clears the list and sends no request.
        if (searchText.isBlank()) {
            devices.value = emptyList()
            return
        }
        searchJob = viewModelScope.launch {
            // On failure the error goes to showError, and devices keeps its previous list.
            when (val result = safeApiCall { deviceRepository.searchDevices(SearchDeviceRequest(queryText = searchText)) }) {
                is ApiResult.Success -> devices.value = result.data
                is ApiResult.Failure -> showError(result.error)
            }
        }
    }
}
