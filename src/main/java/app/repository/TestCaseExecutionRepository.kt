/*
 * Each method wraps one or two TesterApi requests of a test case execution in safeApiCall and
 * turns the raw responses into the app's data models. The usual path is that getTestCaseExecution
 * loads an execution and then either returns its precondition as a pseudo-step or fetches the
 * current step. executeStep then either creates or updates a step execution. The class keeps no
 * state beyond the injected apiService, so every call depends only on its arguments and the
 * server.
 */
package app.repository

import app.network.safeApiCall
import io.test.android.api.request.CreateTestCaseExecutionRequest
import io.test.android.api.request.TestCaseExecutionRequest
import io.test.android.api.request.TestCaseStepExecutionRequest
import io.test.android.data.model.ExecuteTestCaseStepData
import io.test.android.data.model.TestCaseExecutionData
import io.test.android.data.model.TestCaseStepExecutionData
import io.test.android.data.model.TestCaseStepWithExecutionData
import tester.api.TesterApi

class TestCaseExecutionRepository constructor(
    private val apiService: TesterApi
) {

    //region public methods
    suspend fun getTestCase(id: String) = safeApiCall {
        apiService.getTestCase(id)
    }

    suspend fun getTestCaseSteps(id: String) = safeApiCall {
        apiService.getTestCaseSteps(id)
    }

    suspend fun getTestCaseExecutionHistory(id: String) = safeApiCall {
        apiService.getTestCaseExecutionHistory(id)
    }

    /**
     * Chains two requests: it first loads the execution, and only when the precondition is skipped
     * does it fetch the step that currentStep points to. For example, with forcedStart=false and
     * precondition "Log in", only one request is made; with forcedStart=true, both are always
     * made.
     */
    suspend fun getTestCaseExecution(id: String, forcedStart: Boolean) = safeApiCall {
        val cycleExecutionResponse = apiService.getTestCaseExecution(id)
        val data = TestCaseExecutionData(cycleExecutionResponse.testCaseExecution)
        // A non-blank precondition is shown first unless the start is forced
        if (!forcedStart && !data.precondition.isBlank()) {
            // The pseudo-step reuses the current step's id, but its description is the
            // precondition text, and isInitialState=true lets callers tell it apart from a real
            // step.
            return@safeApiCall TestCaseStepWithExecutionData(
                stepId = data.currentStep.id,
                description = data.precondition,
                testCaseExecution = data,
                isInitialState = true
            )
        }
        // This line is reached when the start is forced or the precondition is blank, so the real
        // current step is loaded.
        val testCaseStepWithExecutionResponse = apiService.getTestCaseStep(data.currentStep.id, id)
        TestCaseStepWithExecutionData(testCaseStepWithExecutionResponse.testCaseStepWithExecution)
    }

    suspend fun createTestCaseExecution(
        id: String,
        executeTestCaseRequest: TestCaseExecutionRequest
    ) = safeApiCall {
        val response =
            apiService.createTestCaseExecution(id, CreateTestCaseExecutionRequest(executeTestCaseRequest))
        // Only the testCaseExecution part of the response is kept; the caller's request is wrapped
        // in CreateTestCaseExecutionRequest before sending.
        TestCaseExecutionData(response.testCaseExecution)
    }

    suspend fun getTestCaseStep(id: String, stepId: String) = safeApiCall {
        val response = apiService.getTestCaseStep(id, stepId)
        TestCaseStepWithExecutionData(response.testCaseStepWithExecution)
    }

    suspend fun getTestCaseStepWithExecution(id: String, stepId: String) = safeApiCall {
        val response = apiService.getTestCaseStepWithExecution(id, stepId)
        TestCaseStepWithExecutionData(response.testCaseStepWithExecution)
    }

    // the execution cancelled (TestCaseExecutionViewModel called it loadExecution)
    suspend fun cancelTestCaseExecution(id: String) = safeApiCall {
        apiService.cancelTestCaseExecution(id)
        // The response is discarded and a fixed true is returned, so callers learn only that the
        // request completed.
        true
    }

    // a bug reported on a step deleted (TestCaseStepViewModel called it fetchTestCase)
    suspend fun deleteTestCaseBug(id: String) = safeApiCall {
        apiService.deleteTestCaseBug(id)
    }

    // a reproduction reported on a step withdrawn: its session cancelled (TestCaseStepViewModel called it getExecutionInfo)
    suspend fun cancelReproduction(id: String) = safeApiCall {
        apiService.cancelFensaTraSession(id)
    }

    /**
     * isExecuted picks the endpoint and the id it is keyed by. An executed step updates its
     * existing step execution by testCaseStepExecutionId, and a new one creates a step execution
     * under testCaseExecutionId. Both branches build the same request from data and yield
     * TestCaseStepExecutionData.
     */
    suspend fun executeStep(data: ExecuteTestCaseStepData) =
        if (data.isExecuted) {
            retryStep(data.testCaseStepExecutionId, TestCaseStepExecutionRequest(data))
        } else {
            runStep(data.testCaseExecutionId, TestCaseStepExecutionRequest(data))
        }
    //endregion

    //region private methods
    /**
     *  Allows to run test case step
     */
    private suspend fun runStep(
        testCaseExecutionId: String,
        request: TestCaseStepExecutionRequest
    ) = safeApiCall {
        val response =
            apiService.createTestCaseStepExecution(testCaseExecutionId, request)
        TestCaseStepExecutionData(response.testCaseStepExecutionInfo)
    }

    /**
     *  Allows to retry previously executed test case step
     */
    private suspend fun retryStep(
        testCaseStepExecutionId: String,
        request: TestCaseStepExecutionRequest
    ) = safeApiCall {
        val response =
            apiService.updateTestCaseStepExecution(testCaseStepExecutionId, request)
        TestCaseStepExecutionData(response.testCaseStepExecutionInfo)
    }
    //endregion
}
