/*
 * Builds the current-activity dashboard by starting five repository requests concurrently in
 * viewModelScope, awaiting them all, and publishing the results as LiveData for the screen to
 * observe. The overall state becomes Error only when the task, invitation, bug and campaign
 * requests all fail. A response that succeeds but is completely empty yields Loaded with profile
 * and invitation details. Any other outcome yields Success, with each section either published or
 * flagged through its own error LiveData. A CountDownTimer seeded from the active task's remaining
 * seconds feeds timeLeft, and onCleared cancels it.
 */
package io.test.android.login.ui.dashboard.current

import app.analytics2.AnalyticsTracker
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog.BaseViewModel
import app.event.SingleLiveEvent
import io.test.android.data.model.ActiveTaskData
import io.test.android.data.model.DashboardComment
import io.test.android.data.model.MeData
import io.test.android.data.model.TesterInvitationsData
import io.test.android.data.model.TesterCampaignData
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.network.ApiResult
import app.repository.ActiveTaskRepository
import app.repository.MeRepository
import app.repository.DashboardRepository
import app.support.TimeFormatter

class CurrentDashboardViewModel(
    private val repository: DashboardRepository,
    private val activeTaskRepository: ActiveTaskRepository,
    private val profileRepository: MeRepository,
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {

    /**
     * Written only by updateSnackbar, which runs once after every dashboard load.
     */
    private val mutableSnackbar = SingleLiveEvent<Boolean>()
    val snackbar: LiveData<Boolean> = mutableSnackbar

    private val mutableUiState = MutableLiveData<CurrentActivityState>()
    val uiState: LiveData<CurrentActivityState> = mutableUiState

    private val mutableActiveTask = MutableLiveData<ActiveTaskData>()
    var activeTask: LiveData<ActiveTaskData> = mutableActiveTask
        private set

    private val mutableActiveTaskError = MutableLiveData<Boolean>()
    val activeTaskError: LiveData<Boolean> = mutableActiveTaskError

    private val mutableInvitations = MutableLiveData<TesterInvitationsData>()
    val invitations: LiveData<TesterInvitationsData> = mutableInvitations

    private val mutableInvitationsError = MutableLiveData<Boolean>()
    val invitationsError: LiveData<Boolean> = mutableInvitationsError

    private val mutableTesterCampaigns = MutableLiveData<List<TesterCampaignData>>()
    val testerCampaigns: LiveData<List<TesterCampaignData>> = mutableTesterCampaigns

    private val mutableBugsError = MutableLiveData<Boolean>()
    val bugsError: LiveData<Boolean> = mutableBugsError

    private val mutableComments = MutableLiveData<List<DashboardComment>>()
    var comments: LiveData<List<DashboardComment>> = mutableComments
        private set

    private val mutableTimeLeft = MutableLiveData<String>()
    val timeLeft: LiveData<String> = mutableTimeLeft

    /**
     * Holds at most one countdown, because startCountdown and clearTimer cancel the previous one
     * first, so ticks for an earlier task never overwrite timeLeft.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Expects seconds, and the Long multiplication happens before passing milliseconds. For
     * example, 90 gives a 90000 ms timer that ticks every 1000 ms.
     */
    private fun startCountdown(durationSeconds: Int) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(durationSeconds.toLong() * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so a tick at 89500 ms reports 89 seconds.
                val seconds = millisUntilFinished.toInt() / 1000
                mutableTimeLeft.value = TimeFormatter.formatTimeRemaining(seconds)
            }

            // Publishes a default-constructed ActiveTaskData, so observers of activeTask get a
            // fresh value when time runs out.
            override fun onFinish() {
                mutableActiveTask.value = ActiveTaskData()
            }
        }.start()
    }

    private fun clearTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * When the device flag is set, nothing is posted and the previous value stays. Otherwise the
     * snackbar value is true for a non-blank device string and false for a blank one.
     */
    private fun updateSnackbar() {
        if (!repository.hasDeviceFlag()) {
            mutableSnackbar.value = !repository.getDeviceString().isBlank()
        }
    }

    fun loadDashboard() {
        viewModelScope.launch {
            loadingState.value = true

            // Lanzamos las peticiones en paralelo
            val testerCampaignsDeferred = async { repository.fetchTesterCampaigns() }
            val invitationsDeferred = async { repository.fetchTesterInvitations() }
            val activeTaskDeferred = async { activeTaskRepository.fetchCurrentActivity() }
            val bugsDeferred = async { repository.fetchBugsWithUnreadComments() }
            val profileDeferred = async { profileRepository.getMe() }

            // The await order does not matter because all five requests are already running. Every
            // result is collected before any state is chosen.
            val activeTaskResult = activeTaskDeferred.await()
            val testerCampaignsResult = testerCampaignsDeferred.await()
            val invitationResult = invitationsDeferred.await()
            val bugsResult = bugsDeferred.await()
            val profileResult = profileDeferred.await()

            updateSnackbar()

            // The profile result is left out, so a profile failure alone never produces Error.
            val allFailed = activeTaskResult is ApiResult.Failure &&
                    invitationResult is ApiResult.Failure &&
                    bugsResult is ApiResult.Failure &&
                    testerCampaignsResult is ApiResult.Failure

            if (allFailed) {
                mutableUiState.value = CurrentActivityState.Error
            } else {
                // A failed campaign request counts as an empty list here, both for the empty-state
                // check and for testerCampaigns.
                val campaigns = if (testerCampaignsResult is ApiResult.Success) {
                    testerCampaignsResult.data
                } else {
                    emptyList()
                }

                // Sin tarea activa, sin invitaciones, sin bugs y sin campañas: mostramos el estado vacío
                if (activeTaskResult is ApiResult.Success &&
                    invitationResult is ApiResult.Success &&
                    bugsResult is ApiResult.Success &&
                    activeTaskResult.data.taskId.length == 0 &&
                    !invitationResult.data.hasInvitations &&
                    bugsResult.data.isNullOrEmpty() &&
                    campaigns.isNullOrEmpty()
                ) {
                    // This branch is reached only when the task, invitation and bug requests all
                    // succeeded with nothing to show, so a failure of any of them goes to the
                    // Success branch instead.
                    val invitationData = invitationResult.data
                    // A failed profile request falls back to a default MeData rather than blocking
                    // the Loaded state.
                    val currentProfile = if (profileResult is ApiResult.Success) profileResult.data else MeData()
                    val answersData = invitationData.testerAttrs

                    mutableUiState.value = CurrentActivityState.Loaded(currentProfile, answersData, invitationData.course)
                } else {
                    // --- MANEJO NORMAL DE DATOS (BUGS, TAREAS, ETC) ---
                    when (activeTaskResult) {
                        is ApiResult.Success -> {
                            mutableActiveTask.value = activeTaskResult.data
                            // A timer runs only for a non-empty taskId, and an empty one cancels
                            // any countdown left from an earlier load.
                            if (activeTaskResult.data.taskId.length > 0) startCountdown(activeTaskResult.data.timeLeft) else clearTimer()
                        }
                        is ApiResult.Failure -> mutableActiveTaskError.value = true
                    }

                    when (invitationResult) {
                        is ApiResult.Success -> mutableInvitations.value = invitationResult.data
                        is ApiResult.Failure -> mutableInvitationsError.value = true
                    }

                    when (bugsResult) {
                        is ApiResult.Success -> {
                            // Each bug returned by the request becomes one DashboardComment,
                            // preserving the order.
                            mutableComments.value = bugsResult.data.map { DashboardComment(it) }
                        }
                        is ApiResult.Failure -> mutableBugsError.value = true
                    }

                    // Success is set even when some sections failed. The per-section error
                    // LiveData tells the screen which parts to replace.
                    mutableUiState.value = CurrentActivityState.Success
                }

                // Runs in both non-error branches, so campaigns are published whether the state is
                // Loaded or Success.
                mutableTesterCampaigns.value = campaigns
            }

            // Cleared only after every request has finished, whichever state was chosen.
            loadingState.value = false
        }
    }

    /**
     * Cancelling here stops the timer from writing to LiveData after the ViewModel is gone.
     */
    override fun onCleared() {
        clearTimer()
        super.onCleared()
    }
    /**
     * Sends the caller's event name with the task id and type as parameters.
     */
    fun logTaskEvent(eventName: String, taskId: String, taskType: String) {
        analyticsManager.logEvent(eventName, mapOf("task_id" to taskId, "task_type" to taskType))
    }

    /**
     * Uses a fixed event name, with the bug id and comment status as parameters.
     */
    fun logCommentTapped(bugId: String, commentStatus: String) {
        analyticsManager.logEvent("comment_tapped", mapOf("bug_id" to bugId, "comment_status" to commentStatus))
    }
}
