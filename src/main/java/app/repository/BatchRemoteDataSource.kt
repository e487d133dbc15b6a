/*
 * Requests test sessions for the given test cycle ids, wrapped by safeApiCall.
 */
package app.repository

import app.network.safeApiCall
import tester.api.TesterApi

class BatchRemoteDataSource(private val apiService: TesterApi) {
    suspend fun submitDevices(testCycleIds: List<String>) = safeApiCall {
        apiService.getTestSessions(testCycleIds)
    }
}
