/*
 * Loads one task by id, pairs it with the current activity from activeTaskRepository and publishes
 * the pair as a Success UI state; any failed repository call replaces the UI state with an Error
 * holding the exception message. Once loaded, the task's state is copied into taskState, and if it
 * is Running with time left, a one-second countdown rewrites that state on each tick. Actions,
 * status checks and opening the external form each run in viewModelScope with the private loading
 * flow set around the call, and they emit one-shot toast or navigation events. A true toast means
 * the countdown reached zero; false follows a rejection or a blocked execution.
 */
package io.test.android.invitations.singleTask

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.invitations.singleTask.SingleTaskAction
import app.network.ApiResult
import app.repository.ActiveTaskRepository
import app.repository.SingleTaskRepository
import app.repository.WebSsoRepository
import io.test.android.data.model.ActiveTaskData
import io.test.android.data.model.CustomSingleTaskData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * taskId is used by every action, status check and form-access log, and by loadSingleTask when no
 * other id is passed.
 */
class CustomSingleTaskViewModel(
    private val taskId: String,
    analyticsManager: AnalyticsTracker,
    private val repository: SingleTaskRepository,
    private val activeTaskRepository: ActiveTaskRepository,
    private val webSSOLoginRepository: WebSsoRepository
) : BaseViewModel(analyticsManager) {

    /**
     * Starts as Loading for taskId; later loads and failures replace it with Success or Error.
     */
    private val mutableUiState =
        MutableStateFlow<CustomSingleTaskUiState>(CustomSingleTaskUiState.Loading(taskId))
    val uiState: StateFlow<CustomSingleTaskUiState> = mutableUiState

    private val mutableTaskState = MutableStateFlow<TaskState>(TaskState.Inactive)
    val taskState: StateFlow<TaskState> = mutableTaskState

    /**
     * Has no replay or buffer, so a URL emitted while nothing collects is dropped.
     */
    private val mutableNavigationEvents = MutableSharedFlow<String>()
    val navigationEvents: SharedFlow<String> = mutableNavigationEvents.asSharedFlow()

    private val mutableToastEvents = MutableSharedFlow<Boolean>()
    val toastEvents: SharedFlow<Boolean> = mutableToastEvents.asSharedFlow()

    /**
     * Set around status, action and form-opening calls; loadSingleTask uses the public isLoading
     * state instead.
     */
    private val mutableIsLoading = MutableStateFlow(false)
    private val isLoadingFlow: StateFlow<Boolean> = mutableIsLoading.asStateFlow()

    var isLoading by mutableStateOf(false)
        private set
    /**
     * Remaining seconds of the running countdown, or 0 when none is running.
     */
    private var countdown by mutableIntStateOf(0)
    private var countdownJob: Job? = null

    /**
     * A blank id, the default, falls back to taskId, so loadSingleTask() loads the task this view
     * model was built for. isLoading stays true until loadActiveTask returns, because that call
     * suspends.
     */
    fun loadSingleTask(singleTaskId: String = "") {
        viewModelScope.launch {
            isLoading = true
            val result = repository.getSingleTask2(
                if (singleTaskId.isBlank()) taskId else singleTaskId
            )
            when (result) {
                is ApiResult.Success -> loadActiveTask(result.data)
                is ApiResult.Failure -> {
                    // A null exception message becomes an empty string.
                    val message = result.exception.message ?: ""
                    mutableUiState.update { CustomSingleTaskUiState.Error(message) }
                }
            }
            isLoading = false
        }
    }

    /**
     * The value passed in comes from refreshTaskStatus as the user's comment. Only a successful
     * response with a blocked execution logs an event and emits a false toast; an unblocked
     * response changes nothing.
     */
    private fun loadTaskStatus(taskStatusId: String) {
        viewModelScope.launch {
            mutableIsLoading.value = true
            when (val result =
                repository.blockSingleTaskExecution(taskId, taskStatusId)) {
                is ApiResult.Success -> {
                    if (result.data.execution.isBlocked) {
                        logTaskEndedWithTrouble(taskId)
                        mutableToastEvents.emit(false)
                    }
                }

                is ApiResult.Failure -> {
                    val message = result.exception.message ?: ""
                    mutableUiState.update { CustomSingleTaskUiState.Error(message) }
                }
            }
            mutableIsLoading.value = false
        }
    }

    private fun logActionEvent(actionType: SingleTaskAction, taskId: String) {
        val eventName = when (actionType) {
            SingleTaskAction.ACCEPT -> "custom_single_task_accepted"
            SingleTaskAction.REJECT -> "custom_single_task_rejected"
            SingleTaskAction.START -> "custom_single_task_started"
            SingleTaskAction.CONFIRM -> ""
        }

        // Confirmation has no analytics event of its own
        if (eventName.isNotBlank()) {
            analytics.logEvent(eventName, mapOf("custom_task_id" to taskId))
        }
    }

    private fun logTaskEndedWithTrouble(taskId: String) {
        analytics.logEvent("custom_single_task_ended_with_trouble", mapOf("custom_task_id" to taskId))
    }

    private fun logFormAccessed(taskId: String) {
        analytics.logEvent("custom_single_task_form_accessed", mapOf("custom_task_id" to taskId))
    }

    fun logTaskAccessed(taskId: String) {
        analytics.logEvent("custom_single_task_accessed", mapOf("custom_task_id" to taskId))
    }

    /**
     * The state must be stored before startCountdown runs, because startCountdown reads it back
     * from mutableTaskState.
     */
    private fun updateState(task: SingleTaskWithExecutionData) {
        mutableTaskState.update { task.state }
        startCountdown()
    }

    /**
     * Being suspend, it runs inside the caller's coroutine, so the caller's loading flag stays set
     * across both fetches.
     */
    private suspend fun loadActiveTask(singleTask: CustomSingleTaskData) {
        val result = activeTaskRepository.fetchCurrentActivity()
        // Falls back to an empty active task when it can't be fetched
        val data = if (result is ApiResult.Success) result.data as ActiveTaskData else ActiveTaskData()
        val newState = SingleTaskWithExecutionData(singleTask = singleTask, activeTask = data)
        mutableUiState.update { CustomSingleTaskUiState.Success(newState) }
        updateState(newState)
    }

    /**
     * Ignored unless the UI state is Success; the new state is built from the value read before
     * update, not from the lambda's argument.
     */
    fun updateComment(comment: String) {
        val currentState = mutableUiState.value
        if (currentState is CustomSingleTaskUiState.Success) {
            mutableUiState.update {
                currentState.copy(currentState.data.copy(unableToExecuteComment = comment))
            }
        }
    }

    /**
     * Does nothing unless a task has loaded successfully.
     */
    fun refreshTaskStatus() {
        val currentState = mutableUiState.value as? CustomSingleTaskUiState.Success ?: return
        loadTaskStatus(currentState.data.unableToExecuteComment)
    }

    /**
     * When this is called from inside the countdown job, the job is only marked cancelled, and it
     * stops at its next delay.
     */
    fun cancelCountdown() {
        countdownJob?.cancel()
        countdown = 0
    }

    /**
     * Example: remainingTimeSeconds = 3 sets countdown to 3, then after 1, 2 and 3 seconds it
     * becomes 2, 1 and 0. At 0 a true toast is emitted and the job is cancelled, so the loop ends
     * at its next delay even though 0 >= 0 still holds. Each tick copies the runningState captured
     * at the start, so its other fields stay as they were then. A zero or negative time starts no
     * job, and any earlier job has already been cancelled.
     */
    private fun startCountdown() {
        countdownJob?.cancel()
        val runningState = (mutableTaskState.value as? TaskState.Running) ?: return
        if (runningState.remainingTimeSeconds > 0) {
            countdown = runningState.remainingTimeSeconds
            // Ticks once per second and signals when the time runs out
            countdownJob = viewModelScope.launch {
                while (countdown >= 0) {
                    delay(1_000)
                    countdown--
                    mutableTaskState.update {
                        runningState.copy(remainingTimeSeconds = countdown)
                    }
                    if (countdown == 0) {
                        mutableToastEvents.emit(true)
                        cancelCountdown()
                    }
                }
            }
        }
    }

    /**
     * Stops the countdown before the base class clears the view model.
     */
    override fun onCleared() {
        cancelCountdown()
        super.onCleared()
    }

    /**
     * Does nothing unless a task is loaded and its submission URL is non-blank.
     */
    fun openTask() {
        val successState = mutableUiState.value as? CustomSingleTaskUiState.Success ?: return
        val confirmationUrl = successState.data.externalSubmissionUrl
        if (confirmationUrl.isNotBlank()) openUrlWithToken(confirmationUrl)
    }

    private fun openUrlWithToken(url: String) {
        viewModelScope.launch {
            mutableIsLoading.value = true

            when (val result =
                webSSOLoginRepository.fetchWebSsoToken("single_task")) {
                is ApiResult.Success -> {
                    // Appends the SSO token as a "token" query parameter; if parsing or building
                    // throws, the URL without a token is used.
                    val targetUrl = runCatching {
                        Uri.parse(url)
                            .buildUpon()
                            .appendQueryParameter("token", result.data)
                            .build()
                            .toString()
                    }.getOrDefault(url)
                    logFormAccessed(taskId)
                    mutableNavigationEvents.emit(targetUrl)
                }

                is ApiResult.Failure -> mutableNavigationEvents.emit(url)
            }

            mutableIsLoading.value = false
        }
    }

    /**
     * REJECT emits a false toast and keeps the current UI state. Every other action passes the
     * returned task to loadActiveTask, which rebuilds the Success state and restarts the
     * countdown.
     */
    fun submitAction(actionType: SingleTaskAction) {
        viewModelScope.launch {
            mutableIsLoading.value = true
            when (val result =
                repository.performSingleTaskAction(taskId, actionType)) {
                is ApiResult.Success -> {
                    when (actionType) {
                        SingleTaskAction.REJECT -> mutableToastEvents.emit(false)
                        else -> loadActiveTask(result.data)
                    }
                    // Runs only after a successful action; CONFIRM maps to no event name, so
                    // nothing is logged for it.
                    logActionEvent(actionType, taskId)
                }

                is ApiResult.Failure -> {
                    val message = result.exception.message ?: ""
                    mutableUiState.update { CustomSingleTaskUiState.Error(message) }
                }
            }
            mutableIsLoading.value = false
        }
    }
}
