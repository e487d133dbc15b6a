/*
 * Holds the device configuration being built and registers it. The operating system is fetched
 * once and published through LiveData, and failures of either request go to the base class's
 * showError. The configuration is a plain field that the fragment reads and replaces; it is not
 * observed, and it lasts as long as the ViewModel.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.network.safeApiCall
import app.repository.DeviceRepository
import io.test.android.data.model.DeviceConfigData
import io.test.android.data.model.OperatingSystemData
import kotlinx.coroutines.launch

// ConnectDeviceFragment's ViewModel: the configuration being registered (device, OS version, browsers),
// the operating system's versions and browsers, and the registration's result.
class DeviceRegistrationViewModel(
    private val deviceRepository: DeviceRepository,
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {
    /**
     * Replaced whole by setDeviceConfig; submitDevice sends whatever it holds at that time.
     */
    private var deviceConfig = DeviceConfigData()
    private val selectedOperatingSystem = MutableLiveData<OperatingSystemData?>()
    /**
     * Only ever set to true; a failed registration leaves it unchanged and shows the error
     * instead.
     */
    private val registrationResult = MutableLiveData<Boolean>()

    fun getDeviceConfig(): DeviceConfigData = deviceConfig
    fun setDeviceConfig(config: DeviceConfigData) { deviceConfig = config }
    fun getSelectedOperatingSystem(): LiveData<OperatingSystemData?> = selectedOperatingSystem
    fun getRegistrationResult(): LiveData<Boolean> = registrationResult

    fun loadInitialData() {
        // Once an operating system is loaded, later calls, for example after a configuration
        // change, do not fetch again; calls made before the first reply arrives each start a
        // fetch.
        if (selectedOperatingSystem.value != null) return
        viewModelScope.launch {
            when (val result = safeApiCall { deviceRepository.fetchOperatingSystem() }) {
                is ApiResult.Success -> selectedOperatingSystem.value = result.data
                is ApiResult.Failure -> showError(result.error)
            }
        }
    }

    fun submitDevice() {
        viewModelScope.launch {
            // Observers see true only after the server accepted the configuration.
            when (val result = safeApiCall { deviceRepository.registerDevice(deviceConfig, true) }) {
                is ApiResult.Success -> registrationResult.value = true
                is ApiResult.Failure -> showError(result.error)
            }
        }
    }

    // Makes sure this installation has its id for the next registered-devices lookup
    fun refreshDevice() = deviceRepository.resetRegistration()
}
