package app.repository

import io.test.android.api.request.BugReproduceRequest
import io.test.android.api.request.TestCaseBugReproduceRequest
import io.test.android.data.model.ReproduceData
import app.network.safeApiCall
import tester.api.TesterApi

class BugReproduceRepository(private val apiService: TesterApi) {
    /**
     * Fetches reproduce data for a given execution number.
     *
     * @param executionNumber The execution number to fetch data for.
     * @return The reproduce data, as wrapped by [safeApiCall].
     */
    suspend fun fetchReproduceData(executionNumber: String) = safeApiCall {
        // Only reproductionRequirement is kept, which is the same source the non-test-case branch
        // of fetchExecution uses.
        val response = apiService.getReproduceDevices(executionNumber)
        ReproduceData(response.reproductionRequirement)
    }

    /**
     * Fetches the reproduce data for a given execution ID.
     * For a test case execution it fetches the bug reproduction execution,
     * otherwise the reproduction requirement of the reproduce devices.
     *
     * @param executionId The ID of the execution to fetch.
     * @param isTestCaseExecution A flag indicating whether it is a test case execution.
     * @return The reproduce data, as wrapped by [safeApiCall].
     */
    suspend fun fetchExecution(executionId: String, isTestCaseExecution: Boolean) = safeApiCall {
        // Both branches build ReproduceData, but from different sources: the execution of
        // getFensaTra, or the reproductionRequirement of getReproduceDevices.
        if (isTestCaseExecution) {
            val execution = apiService.getFensaTra(executionId).execution
            ReproduceData(execution)
        } else {
            val response = apiService.getReproduceDevices(executionId)
            ReproduceData(response.reproductionRequirement)
        }
    }


    /**
     * Submits a reproduce request to the server.
     *
     * @param executionId The unique identifier of the execution.
     * @param reproduceRequest The request object containing the reproduction details.
     * @return The server response, as wrapped by [safeApiCall].
     */
    suspend fun submitReproduce(executionId: String, reproduceRequest: BugReproduceRequest) = safeApiCall {
        // The request object is passed through as given; no fields are checked or filled here.
        apiService.reproduceBug(executionId, reproduceRequest)
    }

    /**
     * Submits a test case bug reproduce request to the server.
     *
     * @param executionId The unique identifier of the execution.
     * @param testCaseId The ID of the test case for which the bug is being reproduced.
     * @param imagePaths A list of image paths representing the bug reproduction evidence.
     * @return The server response, as wrapped by [safeApiCall].
     */
    suspend fun submitTestCaseReproduce(executionId: String, testCaseId: String, imagePaths: List<String>) = safeApiCall {
        // Image paths come first and the test case ID second, which is the reverse of this
        // method's parameter order. An empty list is passed through unchanged.
        apiService.reproduceTestCaseBug(executionId, TestCaseBugReproduceRequest(imagePaths, testCaseId))
    }

}
