/*
 * Drives a bug's fix-confirmation execution through the tester API, with each call keyed by the
 * bug id and run inside safeApiCall.
 */
package app.repository

import app.network.safeApiCall
import app.prefs.UserPreferences
import io.test.android.api.request.BugFixExecutionReport
import io.test.android.api.request.SubmitBugFixConfirmationRequest
import tester.api.TesterApi

class BugFixConfirmationRepository(
    private val apiService: TesterApi,
    private val preferences: UserPreferences
) {

    suspend fun acceptInvitation(bugId: String) =
        safeApiCall { apiService.createBugFixConfirmationExecution(bugId = bugId).runningExecution }

    suspend fun cancelInvitation(bugId: String) =
        safeApiCall { apiService.cancelBugFixConfirmationExecution(bugId = bugId).runningExecution }

    /**
     * Wraps the report in a SubmitBugFixConfirmationRequest and returns the confirmation
     * execution, where accept and cancel return the running execution and getExecution returns the
     * whole response.
     */
    suspend fun submitReport(bugId: String, report: BugFixExecutionReport) =
        safeApiCall { apiService.submitBugFixConfirmationExecution(bugId = bugId, request = SubmitBugFixConfirmationRequest(report)).confirmationExecution }

    suspend fun getExecution(bugId: String) =
        safeApiCall { apiService.getBugFixConfirmation(bugId = bugId) }
}
