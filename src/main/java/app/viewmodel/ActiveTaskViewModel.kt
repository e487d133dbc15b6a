package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.repository.ActiveTaskRepository
import io.test.android.data.model.ActiveTaskData
import io.test.android.data.model.ErrorType
import io.test.android.data.model.RemainingTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Base of the ViewModels of screens that run within the tester's active task: loads the task from
 * [activeTaskRepository] and counts down the time left on it.
 */
abstract class ActiveTaskViewModel(
    private val activeTaskRepository: ActiveTaskRepository,
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager), RefreshableViewModel {

    private val mutableActiveTask = MutableLiveData<ActiveTaskData>()
    val activeTask: LiveData<ActiveTaskData> = mutableActiveTask

    private val mutableRemainingTime = MutableLiveData<RemainingTime>()
    val remainingTime: LiveData<RemainingTime> = mutableRemainingTime

    private var timerJob: Job? = null

    fun startTimer(timeLeft: Int, totalLength: Int) {
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            for (secondsLeft in timeLeft downTo 0) {
                mutableRemainingTime.value = RemainingTime(secondsLeft.toLong(), totalLength.toLong(), isFinished = secondsLeft == 0)
                if (secondsLeft > 0) delay(1000)
            }
        }
    }

    fun refreshActiveTask(fetchSessionLengths: Boolean = false) {
        viewModelScope.launch {
            when (val result = activeTaskRepository.fetchCurrentActivity(fetchSessionLengths)) {
                // each screen starts the countdown for its own task once it sees the task published
                is ApiResult.Success -> mutableActiveTask.value = result.data
                is ApiResult.Failure -> handleError(ErrorType.NetworkError(result.error.code, result.error.message) { refreshActiveTask(fetchSessionLengths) })
            }
        }
    }

    /** Stops the countdown once the task no longer runs. */
    fun stopPolling() {
        timerJob?.cancel()
    }

    fun clearActiveTask() {
        stopPolling()
        mutableActiveTask.value = ActiveTaskData()
    }

    /** Shows the active task a subclass loaded itself (TestCaseExecutionViewModel, with its step). */
    protected fun applyActiveTask(task: ActiveTaskData) {
        mutableActiveTask.value = task
    }

    /** Called by subclasses once they have loaded the active task with their own data. */
    protected open fun onActiveTaskLoaded() {}

    fun setLoading(isLoading: Boolean = false) {
        loadingState.value = isLoading
    }

    /** Drops an error that is pending delivery, once the action it was about succeeded. */
    fun clearError() {
        errorHandler.value = null
    }

    override fun refresh() = refreshActiveTask()
}
