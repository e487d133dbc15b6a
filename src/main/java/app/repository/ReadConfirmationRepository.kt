/*
 * Wraps the tester API calls for a test's read-confirmation flow in apiCall, returning the
 * relevant field of each response.
 */
package app.repository

import app.network.apiCall
import io.test.android.api.request.TestReadConfirmationData
import io.test.android.data.model.FeatureReadConfirmationData
import tester.api.TesterApi

class ReadConfirmationRepository(private val apiService: TesterApi) {

    suspend fun fetchUserStoryExecution(testId: String) = apiCall {
        apiService.createUserStoryExecution(testId).userStoryExecution
    }

    suspend fun fetchTestFeature(testId: String) = apiCall {
        apiService.getTestFeatureDetails(testId).testFeature
    }

    /**
     * Makes two calls in order, confirming the read and then fetching the test cycle permissions,
     * and pairs both results in one object.
     */
    suspend fun submitReadConfirmation(testId: String, request: TestReadConfirmationData): FeatureReadConfirmationData = apiCall {
        FeatureReadConfirmationData(
            apiService.confirmTesterRead(testId, request).testerReadConfirmation,
            apiService.getTestCyclePermissions(testId).testPermission
        )
    }
}
