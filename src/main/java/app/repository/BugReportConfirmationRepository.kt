/*
 * Forwards bug report confirmation calls to TesterApi, each wrapped in safeApiCall, imported as
 * withContext. No function declares a return type, so each result type is inferred from what
 * safeApiCall returns for that call.
 */
package app.repository

import io.test.android.api.request.BugReportConfirmationSubmitRequest
import app.network.safeApiCall as withContext
import tester.api.TesterApi

class BugReportConfirmationRepository(private val apiService: TesterApi) {

    suspend fun requestConfirmation(bugId: String) = withContext {
        apiService.createBugReportConfirmationExecution(bugId)
    }

    suspend fun requestConfirmationStatus(bugId: String) = withContext {
        apiService.cancelBugReportConfirmationExecution(bugId)
    }

    suspend fun cancelConfirmation(bugId: String) = withContext {
        apiService.getBugReportConfirmation(bugId)
    }

    /**
     * The caller builds the whole submit request, and it is passed to the API unchanged.
     */
    suspend fun submitConfirmation(bugId: String, request: BugReportConfirmationSubmitRequest) = withContext {
        apiService.submitBugReportConfirmation(bugId, request)
    }
}
