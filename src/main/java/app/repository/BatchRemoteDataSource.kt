package app.repository

import network.apiCall
import tester.api.TesterApi

class BatchRemoteDataSource(private val apiService: TesterApi) {
    suspend fun submitDevices(devices: List<Device>) = apiCall {
        apiService.getTestSessions(devices)
    }
}
