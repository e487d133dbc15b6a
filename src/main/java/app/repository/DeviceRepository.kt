/*
 * Handles device-related tester API calls, running each suspend call's block through callApi and
 * turning responses into OperatingSystemData or DevicesData. Registration and the
 * registered-device lookup build their request from the value returned by
 * DevicePreferences.getOrCreateDeviceUniqueId with the caller's byLevel flag, so both share that
 * preference-held identity. Config search falls back to a device search by handset model when the
 * first search finds nothing.
 */
package app.repository

import io.test.android.api.request.GetRegisteredDevicesRequest
import io.test.android.api.request.RegisterDeviceRequest
import io.test.android.api.request.SearchDeviceRequest
import io.test.android.data.model.DeviceConfigData
import io.test.android.data.model.DevicesData
import io.test.android.data.model.OperatingSystemData
import app.network.apiCall as callApi
import app.prefs.DevicePreferences
import tester.api.TesterApi

/**
 * Repository for device related API calls.
 */
class DeviceRepository(
    private val apiService: TesterApi,
    private val devicePreferences: DevicePreferences
) {
    suspend fun fetchOperatingSystem(): OperatingSystemData? {
        return callApi {
            val response = apiService.getOperatingSystem()
            OperatingSystemData(response.operatingSystem)
        }
    }

    /**
     * Reads the stored id without calling getOrCreateDeviceUniqueId, so the result can be null.
     */
    fun getDeviceId(): String? {
        return devicePreferences.deviceUniqueId
    }

    suspend fun registerDevice(deviceConfig: DeviceConfigData, byLevel: Boolean): Any? {
        return callApi {
            // The byLevel flag is passed through unchanged, and the returned value becomes the
            // request's user device config.
            val userDeviceConfig = devicePreferences.getOrCreateDeviceUniqueId(byLevel)
            val request = RegisterDeviceRequest(userDeviceConfig, deviceConfig)
            val response = apiService.registerDevice(request)

            // Returned as Any?, so callers must inspect or cast it themselves.
            response.registeredDevice
        }
    }

    suspend fun fetchRegisteredDevices(byLevel: Boolean): List<DevicesData> {
        return callApi {
            val userDeviceConfig = devicePreferences.getOrCreateDeviceUniqueId(byLevel)
            val request = GetRegisteredDevicesRequest(userDeviceConfig)
            val response = apiService.searchRegisteredDevices(request)
            // Map response into DevicesData
            val configs = response.registeredDevices.map { DevicesData(it.deviceConfig) }
            configs
        }
    }

    suspend fun searchDevices(request: SearchDeviceRequest): List<DevicesData> {
        return callApi {
            val response = apiService.searchDevices(request)
            (response.devices?.map { DevicesData(it) } ?: emptyList())
        }
    }

    suspend fun searchDeviceConfigs(request: SearchDeviceRequest): List<DevicesData> {
        return callApi {
            val response = apiService.searchDeviceConfigs(request)
            // This is a var because the fallback below may replace it, and a null deviceConfigs
            // list counts as empty.
            var configs = response.deviceConfigs?.map { DevicesData(it) } ?: emptyList()

            // If empty, try search by model
            if (configs.isEmpty()) {
                // copy keeps every other field of the original request and replaces only queryText
                // with Build.MODEL; the fallback then calls searchDevices, not
                // searchDeviceConfigs.
                val modelRequest = request.copy(queryText = android.os.Build.MODEL)
                val modelResponse = apiService.searchDevices(modelRequest)
                // The fallback result replaces configs outright and may itself be empty.
                configs = modelResponse.devices?.map { DevicesData(it) } ?: emptyList()
            }

            configs
        }
    }

    fun resetRegistration() {
        // The returned value is discarded, so only the call's effect on DevicePreferences matters
        // here.
        devicePreferences.getOrCreateDeviceUniqueId(true)
    }
}
