/*
 * Submits a dispute for one bug through the tester API inside executeApiCall and yields only the
 * dispute object taken from the response.
 */
package app.repository

import tester.api.TesterApi
import io.test.android.api.request.BugDisputeRequest
import app.network.safeApiCall as executeApiCall

class BugDisputeRepository(
    private val baseApiService: TesterApi
) {
    suspend fun submitBugDispute(bugId: String, request: BugDisputeRequest) =
        executeApiCall {
            with(baseApiService) {
                createBugDispute(bugId, request).bugDispute
            }
        }
}
