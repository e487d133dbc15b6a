/*
 * Drives one test case execution step by step for a screen. It loads the current step, moves
 * forward or back through steps by id, submits step results and cancels the run, publishing the
 * step, the completion outcome and a loading flag through LiveData. Each network call runs in
 * viewModelScope and reports a failure as a NetworkError through showError. A fetched step is
 * published only while the task repository's current activity is this same execution; otherwise
 * the active task is replaced with an empty ActiveTaskData.
 */
package app.bugs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.viewmodel.ActiveTaskViewModel as BaseTaskViewModel
import app.network.ApiResult
import app.repository.ActiveTaskRepository
import app.repository.AttachmentUploadRepository
import app.repository.TestCaseExecutionRepository
import io.test.android.data.model.ActiveTaskData
import io.test.android.data.model.ActiveTaskType
import io.test.android.data.model.ErrorType
import io.test.android.data.model.ExecuteTestCaseStepData
import io.test.android.data.model.TestCaseStatus
import io.test.android.data.model.TestCaseStepExecutionData
import io.test.android.data.model.TestCaseStepWithExecutionData
import kotlinx.coroutines.launch

class TestCaseExecutionViewModel(
    private val executionId: String,
    private val testCycleId: String,
    isResumed: Boolean,
    private val repository: TestCaseExecutionRepository,
    private val fileUploadRepository: AttachmentUploadRepository,
    private val currentTaskRepository: ActiveTaskRepository,
    analyticsManager: AnalyticsTracker
) : BaseTaskViewModel(currentTaskRepository, analyticsManager) {
    init {
        // Starts loading the first step as soon as the view model is built, and isResumed is
        // passed on as the repository's fetch-from-remote switch.
        refreshStep(isResumed)
        if (!isResumed) {
            logResumed()
        }
    }

    private val stepState = MutableLiveData<TestCaseStepWithExecutionData>()
    val stepStateLive: LiveData<TestCaseStepWithExecutionData> = stepState

    private val completedState = MutableLiveData<Boolean>()
    val completedStateLive: LiveData<Boolean> = completedState

    private val cancelState = MutableLiveData<Boolean>()
    private val cancelStateLive: LiveData<Boolean> = cancelState

    private val pendingItems = mutableListOf<Any>()

    /**
     * Gives an empty string while no step is loaded, and fetchPreviousStep sends that value to the
     * repository in that case.
     */
    val currentStepId: String
        get() {
            return stepState.value?.stepId ?: ""
        }

    private fun logCancelled() {
        logEvent("test_case_cancelled")
    }

    /**
     * Each analytics event goes through here, so every one carries the same execution id and test
     * cycle id.
     */
    private fun logEvent(eventName: String) {
        analytics.logEvent(
            eventName, mapOf(
                "test_case_execution_id" to executionId,
                "test_id" to testCycleId
            )
        )
    }

    fun logForceCancelled() {
        logEvent("test_case_force_cancelled")
    }

    fun logReportSubmitted() {
        logEvent("test_case_report_submitted")
    }

    private fun logResumed() {
        logEvent("test_case_resumed")
    }

    fun logSessionTimeEnded() {
        logEvent("test_case_session_time_ended")
    }

    private fun updateStatus(status: TestCaseStatus) {
        // Publishes a copy whose nested testCaseExecution has the new status, leaving the step
        // itself unchanged; with no step loaded, nothing is published.
        stepState.value?.let { data -> data.copy(testCaseExecution = data.testCaseExecution.copy(status = status)) }
            ?.let {
                stepState.value = it
            }
    }

    fun cancelTestCase() {
        viewModelScope.launch {

            loadingState.value = true

            // Success sets completedState to true and logs the cancel event, while failure sets it
            // to false without logging, so observers of completedStateLive see an outcome either
            // way.
            when (val completedResult = repository.cancelTestCaseExecution(executionId)) {

                is ApiResult.Success<Boolean> -> {
                    completedState.value = true
                    logCancelled()
                }

                is ApiResult.Failure -> {
                    completedState.value = false
                }
            }

            loadingState.value = false
        }
    }

    fun clearSelection() {
        // Only the isInitialState flag changes in the republished copy, and with no step loaded
        // nothing happens.
        stepState.value?.copy(
            isInitialState = false
        )?.let {
            stepState.value = it
        }
    }


    private fun refreshStep(fetchFromRemote: Boolean) {
        viewModelScope.launch {
            loadingState.value = true

            when (val stepResult =
                repository.getTestCaseExecution(executionId, fetchFromRemote)) {
                is ApiResult.Success -> {
                    val step = stepResult.data
                    // An empty result leaves both stepState and the active task untouched,
                    // although the loading flag is still cleared below.
                    if (step.isNotEmpty()) {
                        val activeTask = currentTaskRepository.fetchCurrentActivity()
                        // The step is shown only if the server's current activity is a test case
                        // execution with this executionId. A different or failed activity lookup
                        // clears the active task instead, and the step is dropped.
                        if (activeTask is ApiResult.Success && activeTask.data.taskType == ActiveTaskType.TEST_CASE_EXECUTION && activeTask.data.id == executionId) {
                            applyActiveTask(activeTask.data)
                            stepState.value = step
                        } else {
                            applyActiveTask(ActiveTaskData())
                        }
                    }
                }
                is ApiResult.Failure -> {
                    showError(ErrorType.NetworkError(stepResult.error.code, stepResult.error.message))
                }
            }

            loadingState.value = false
        }
    }

    private fun moveToStep(actualStepId: String) {
        viewModelScope.launch {
            loadingState.value = true

            // The same activity check as refreshStep decides whether the step is shown, but here a
            // fetched step is used without an emptiness test.
            when (val stepResult = repository.getTestCaseStepWithExecution(executionId, actualStepId)) {
                is ApiResult.Success -> {
                    val step = stepResult.data
                    val activeTask = currentTaskRepository.fetchCurrentActivity()
                    if (activeTask is ApiResult.Success && activeTask.data.taskType == ActiveTaskType.TEST_CASE_EXECUTION && activeTask.data.id == executionId) {
                        applyActiveTask(activeTask.data)
                        stepState.value = step
                    } else {
                        applyActiveTask(ActiveTaskData())
                    }
                }

                is ApiResult.Failure -> {
                    showError(ErrorType.NetworkError(stepResult.error.code, stepResult.error.message))
                }
            }

            loadingState.value = false
        }
    }

    fun moveToNextStep() {
        stepState.value?.let { executionData ->
            if (executionData.hasNextStep()) {
                val stepId = executionData.nextStepId
                moveToStep(stepId)
            }
        }
    }

    fun moveToPreviousStep() {
        stepState.value?.let { executionData ->
            if (executionData.hasPreviousStep()) {
                val stepId = executionData.previousStepId
                moveToStep(stepId)
            }
        }
    }

    fun fetchPreviousStep() {
        viewModelScope.launch {

            // moveToStep resets the loading flag itself once it is started
            var isComplete = false

            loadingState.value = true

            // The repository is asked for the step at currentStepId, and its previousStepId is
            // then loaded through moveToStep.
            when (val stepListResult = repository.getTestCaseStep(currentStepId, executionId)) {
                is ApiResult.Success<TestCaseStepWithExecutionData> -> {
                    val steps = stepListResult.data
                    moveToStep(steps.previousStepId)
                    isComplete = true
                }

                is ApiResult.Failure -> {
                    showError(ErrorType.NetworkError(stepListResult.error.code, stepListResult.error.message))
                }
            }

            // Only the failure branch reaches here with isComplete still false, so only that
            // branch clears the flag in this coroutine.
            if (!isComplete) {
                loadingState.value = false
            }
        }
    }

    fun executeStep(testCaseExecution: ExecuteTestCaseStepData) {
        viewModelScope.launch {

            loadingState.value = true

            when (val executeResult = repository.executeStep(testCaseExecution)) {
                is ApiResult.Success<TestCaseStepExecutionData> -> {
                    val status = executeResult.data.testCaseExecution.status
                    // Read from the step shown before the result is applied; a blank id marks the
                    // last step.
                    val nextStepId = stepStateLive.value?.nextStepId ?: ""
                    // For example, a RESERVED result with nextStepId "s2" loads step s2. A
                    // RESERVED result on the last step, or any other status, only updates the
                    // status of the step already shown.
                    if (status == TestCaseStatus.RESERVED && !nextStepId.isBlank()) {
                        moveToNextStep()
                    } else {
                        updateStatus(status)
                    }
                }
                is ApiResult.Failure -> {
                    showError(ErrorType.NetworkError(executeResult.error.code, executeResult.error.message))
                }
            }
        }
        loadingState.value = false
    }
}
