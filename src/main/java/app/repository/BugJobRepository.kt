/*
 * Fetches a bug's execution from one of three TesterApi endpoints and wraps it in
 * SingleJobActivityData, running each request inside safeApiCall.
 */
package app.repository

import tester.api.TesterApi
import io.test.android.data.model.SingleJobActivityData
import app.network.safeApiCall

class BugJobRepository(private val apiService: TesterApi) {
    suspend fun getBugReportConfirmation(bugId: String) =
        safeApiCall {
            SingleJobActivityData(apiService.getBugReportConfirmationExecution(bugId).execution)
        }

    suspend fun getBugFixConfirmation(bugId: String) =
        safeApiCall {
            SingleJobActivityData(apiService.getBugFixConfirmationExecution(bugId).execution)
        }

    /**
     * Same shape as the two confirmation calls, but reads the execution from the getFensaTra
     * endpoint.
     */
    suspend fun getFensaTra(bugId: String) =
        safeApiCall {
            SingleJobActivityData(apiService.getFensaTra(bugId).execution)
        }
}
