package app.repository

import io.test.android.api.request.FensaTraReport
import io.test.android.api.request.SubmitFensaTraRequest
import app.network.safeApiCall
import tester.api.TesterApi

class BugReportRepository(private val apiService: TesterApi) {

    /**
     * Accepts the bug reproduction invitation for the given execution ID.
     *
     * @param executionId The ID of the execution.
     * @return The server response, as wrapped by [safeApiCall].
     */
    suspend fun fetchReport(executionId: String) = safeApiCall {
        // This sends the accept call for the invitation rather than only reading it, so calling it
        // has a server-side effect.
        apiService.acceptFensaTraInvitation(executionId)
    }

    /**
     * Cancels the bug reproduction session for the specified execution ID.
     *
     * @param executionId The unique identifier of the execution.
     * @return The server response, as wrapped by [safeApiCall].
     */
    suspend fun fetchReportDetails(executionId: String) = safeApiCall {
        // Issues the cancel call for the session; the response is returned unchanged inside the
        // safeApiCall wrapper.
        apiService.cancelFensaTraSession(executionId)
    }

    /**
     * Creates a bug fix confirmation execution for a specified execution ID.
     *
     * @param executionId The unique identifier of the execution.
     * @return The server response, as wrapped by [safeApiCall].
     */
    suspend fun fetchReportStatus(executionId: String) = safeApiCall {
        apiService.getFensaTraInvitation(executionId)
    }

    /**
     * Submits a reproduction report for a given execution ID.
     *
     * @param executionId The unique identifier of the execution for which the report is being submitted.
     * @param fensaTraReport An instance of [FensaTraReport] containing details about the bug reproduction.
     * @return The submitted bug reproduction report, as wrapped by [safeApiCall].
     */
    suspend fun submitReport(executionId : String, fensaTraReport : FensaTraReport) = safeApiCall {
        // The report is wrapped in SubmitFensaTraRequest, and only its reproductionReport field is
        // returned, not the whole response.
        apiService.submitFensaTra(executionId,SubmitFensaTraRequest(fensaTraReport)).reproductionReport
    }

}
