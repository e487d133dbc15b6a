/*
 * Fetches the user story version for a test cycle id, run inside safeApiCall.
 */
package app.repository

import app.network.safeApiCall
import tester.api.TesterApi

class ExecutionRepository(private val apiService: TesterApi) {
    suspend fun fetchStatus(testCycleId: String) = safeApiCall { apiService.getUserStoryVersion(testCycleId) }
}
