/*
 * Builds on ActiveTaskViewModel, and constructing it starts an active-task refresh that also
 * fetches session lengths. loadPaidActivitySession wraps the fetched session in TestSessionData
 * while the shared loadingState is on. extendSession packs the length, reason and device
 * configurations into a TestSessionRequest and sends it while its own loadingVisibility flag is
 * on. A successful extension sets sessionEnded to true, and failures go to handleError.
 */
package app.bug.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.network.ApiResult
import app.repository.ActiveTaskRepository
import app.repository.TestSessionRepository
import app.viewmodel.ActiveTaskViewModel
import io.test.android.api.request.TestSessionRequest
import io.test.android.api.response.TestSession
import io.test.android.data.model.DeviceData
import io.test.android.data.model.DeviceItem
import io.test.android.data.model.TestSessionData
import kotlinx.coroutines.launch

/**
 * The extend-session sheet's ViewModel (io.test.android.submission.ExtendSessionFragment), written from its calls:
 * the active task with its countdown and session lengths (loaded when the sheet opens), the paid-activity session of a test cycle,
 * and the extension itself (`POST test_sessions/extension`).
 */
class ExtendSessionViewModel(
    private val repository: TestSessionRepository,
    activeTaskRepository: ActiveTaskRepository,
    analyticsManager: AnalyticsTracker
) : ActiveTaskViewModel(activeTaskRepository, analyticsManager) {

    /**
     * Exposes the base class's loadingState, which in this class only loadPaidActivitySession
     * drives; extendSession uses loadingVisibility instead.
     */
    val loading: LiveData<Boolean> = loadingState

    private val mutableLoadingVisibility = MutableLiveData<Boolean>()
    val loadingVisibility: LiveData<Boolean> = mutableLoadingVisibility

    private val mutableSessionEnded = MutableLiveData<Boolean>()
    val sessionEnded: LiveData<Boolean> = mutableSessionEnded

    private val mutableTestSession = MutableLiveData<TestSessionData>()
    val testSession: LiveData<TestSessionData> = mutableTestSession

    init {
        refreshActiveTask(fetchSessionLengths = true)  // the sheet offers the lengths of the task's session
    }

    fun loadPaidActivitySession(testCycleId: String) {
        viewModelScope.launch {
            loadingState.value = true
            // The session is fetched by testCycleId. On success, result.data.testSession is
            // wrapped in TestSessionData. On failure, the error is passed on with a retryAction
            // that repeats this same load with the same id.
            when (val result = repository.fetchTestSessionById(testCycleId)) {
                is ApiResult.Success -> mutableTestSession.value = TestSessionData(result.data.testSession)
                is ApiResult.Failure -> handleError(result.error.copy(retryAction = { loadPaidActivitySession(testCycleId) }))
            }
            loadingState.value = false
        }
    }

    /**
     * taskId is sent as the session's testCycleId, and each DeviceData becomes a DeviceItem; with
     * the default empty devices, deviceConfigurations is an empty list.
     */
    fun extendSession(taskId: String, newLength: Int, reason: String, devices: List<DeviceData> = emptyList()) {
        val request = TestSessionRequest(
            TestSession(
                testCycleId = taskId,
                length = newLength,
                extensionReason = reason,
                deviceConfigurations = devices.map(::DeviceItem)
            )
        )
        viewModelScope.launch {
            mutableLoadingVisibility.value = true
            when (val result = repository.putTestSession(request)) {
                is ApiResult.Success -> mutableSessionEnded.value = true
                is ApiResult.Failure -> handleError(result.error)
            }
            // The flag is cleared after either outcome, so the indicator does not stay on after a
            // failure.
            mutableLoadingVisibility.value = false
        }
    }
}
