/*
 * Routes test-session and test-cycle operations to backend endpoints, wrapping each call in
 * safeApiCall so the caller receives an ApiResult. Some method names differ from their endpoints:
 * for example, postTestSession finishes a session and putTestSession extends one. Test cycle ids
 * are also recorded locally in preferences, with no backend call involved.
 */
package app.repository

import tester.api.TesterApi
import io.test.android.api.request.TestSessionRequest
import io.test.android.api.response.GenericStatusCodeResponse
import app.network.safeApiCall as safeCall
import app.prefs.UserPreferences

/**
 * Repository that centralizes all test and session-related operations against the backend.
 */
class TestSessionRepository(
    private val apiService: TesterApi,
    private val preferences: UserPreferences,
) {

    suspend fun createTestSession(request: TestSessionRequest) = safeCall {
        apiService.createTestSession(request)
    }

    suspend fun fetchStatusCode(testCycleId: String) = safeCall {
        // A null statusCode becomes -1, so every successful call yields an Int.
        val response: GenericStatusCodeResponse = apiService.postTesterAction(testCycleId)
        response.statusCode ?: -1
    }

    /**
     * Sends the request to the finish endpoint, while putTestSession sends the same request type
     * to the extend endpoint.
     */
    suspend fun postTestSession(request: TestSessionRequest) = safeCall {
        apiService.finishTestSession(request)
    }

    suspend fun putTestSession(request: TestSessionRequest) = safeCall {
        apiService.extendTestSession(request)
    }

    suspend fun fetchTestSession(testCycleId: String) = safeCall {
        apiService.getTestCyclePermissions(testCycleId)
    }

    suspend fun fetchTestSessionById(testCycleId: String) = safeCall {
        apiService.getTestSessionDetails(testCycleId)
    }

    /**
     * A blank or null invitation code is passed as null, so only a non-blank code reaches the
     * invitation lookup.
     */
    suspend fun linkTestSession(testCycleId: String, invitationCode: String?) = safeCall {
        apiService.getTesterInvitationDetails(
            testCycleId,
            invitationCode?.takeIf { it.isNotBlank() },
        )
    }

    /**
     * Checks only the ids that storeTestCycle saved in preferences.
     */
    fun hasTestCycle(testCycleId: String): Boolean {
        return preferences.containsTestCycleId(testCycleId)
    }

    fun storeTestCycle(testCycleId: String) {
        preferences.addTestCycleId(testCycleId)
    }

    /**
     * Calls the invitation unlock endpoint for the given cycle.
     */
    suspend fun fetchTestCycle(testCycleId: String) = safeCall {
        apiService.unlockInvitationAccessData(testCycleId)
    }
}
