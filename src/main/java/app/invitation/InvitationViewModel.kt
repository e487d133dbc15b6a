/*
 * Drives an invitation screen by loading an invitation's details, test permission, access
 * information and the current active task, and by running accept, reject and quit actions against
 * the repositories. Each public method starts a coroutine in viewModelScope, casts the ApiResult
 * data to the expected response type, and posts the result to a private mutable LiveData that the
 * view observes through a read-only property. The three show…Chooser methods post a ChooserInfo
 * tagged with a ChooserOptionType. The view then passes the picked key back through
 * onChooserOptionSelected, which routes it to accept, reject or quit. Most failures go to the
 * inherited handleError with a lambda that re-runs the same call with the same arguments, and
 * accept and reject outcomes are also sent to analytics.
 */
package app.invitation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.network.ApiResult
import app.event.SingleLiveEvent
import app.repository.ActiveTaskRepository
import app.repository.InvitationRemoteDataSource
import app.repository.TestSessionRepository
import app.viewmodel.ActiveTaskViewModel
import io.test.android.api.response.InvitationAccess
import io.test.android.api.response.InvitationAccessResponse
import io.test.android.api.response.InvitationDetailsResponse
import io.test.android.api.response.PermittedDevice
import io.test.android.api.response.QuitReasonResponse
import io.test.android.api.response.TestPermission
import io.test.android.api.response.TestPermissionResponse
import io.test.android.api.response.TesterInvitation
import io.test.android.data.model.ActiveTaskData
import io.test.android.data.model.ActiveTaskType
import io.test.android.data.model.ChooserInfo
import io.test.android.data.model.ChooserOptionType
import io.test.android.data.model.ErrorType
import io.test.android.data.model.FeedbackCardData
import io.test.android.data.model.InvitationRejectionReason
import io.test.android.data.model.TestCycleCategory
import io.test.android.data.model.TestFeedbackType
import io.test.android.data.model.TesterInvitationData
import kotlinx.coroutines.launch

/**
 * Invitations ViewModel
 */
class InvitationViewModel(
    private val invitationDetailsRepository: TestSessionRepository,
    private val testInvitationsRepository: InvitationRemoteDataSource,
    private val activeTaskRepository: ActiveTaskRepository,
    analyticsManager: AnalyticsTracker,
) : ActiveTaskViewModel(activeTaskRepository, analyticsManager) {

    //
    // Properties
    //

    private val _invitationDetails = MutableLiveData<TesterInvitationData>()
    /**
     * Every private mutable holder below is paired with a read-only LiveData like this one, so
     * only this ViewModel can post values and observers can only read them.
     */
    val invitationDetails: LiveData<TesterInvitationData> = _invitationDetails
    private val _feedbackCard = MutableLiveData<Pair<FeedbackCardData, Boolean>>()
    /**
     * The Boolean says whether the card should be shown. submitFeedbackCard sets it true only when
     * the fetched status code is zero or more, and false when the fetch fails.
     */
    val feedbackCard: LiveData<Pair<FeedbackCardData, Boolean>> = _feedbackCard
    private val _invitationAccess = MutableLiveData<InvitationAccess>()
    val invitationAccess: LiveData<InvitationAccess> = _invitationAccess
    /**
     * A value is posted only when the current activity is a test case execution whose taskId
     * matches the requested invitation.
     */
    private val _activeTaskId = SingleLiveEvent<String>()
    val activeTaskId: LiveData<String> = _activeTaskId
    private val _testPermission = MutableLiveData<TestPermission>()
    /**
     * Always receives a value once a permission request finishes, because a failure posts a
     * default TestPermission() instead of an error.
     */
    val testPermission: LiveData<TestPermission> = _testPermission
    private val _devicesChooser = MutableLiveData<ChooserInfo>()
    /**
     * Carries (label, id) pairs from the permitted devices. The view hands a picked id back with
     * ChooserOptionType.DEVICES.
     */
    val devicesChooser: LiveData<ChooserInfo> = _devicesChooser
    private val _testerInvitation = MutableLiveData<TesterInvitationData>()
    /**
     * Holds the invitation rebuilt from the accept response, not the one the chooser was opened
     * with.
     */
    val testerInvitation: LiveData<TesterInvitationData> = _testerInvitation
    private val _rejectReasonsChooser = MutableLiveData<ChooserInfo>()
    /**
     * Carries (label, reasonKey) pairs that route back to the reject call.
     */
    val rejectReasonsChooser: LiveData<ChooserInfo> = _rejectReasonsChooser
    private val _testerInvitationId = MutableLiveData<String>()
    /**
     * Set from the invitation returned by the reject call.
     */
    val testerInvitationId: LiveData<String> = _testerInvitationId
    private val _invitationId = MutableLiveData<String>()
    /**
     * Set from the invitation returned by the quit call.
     */
    val invitationId: LiveData<String> = _invitationId
    private val _quitReasonsChooser = MutableLiveData<ChooserInfo>()
    /**
     * Carries (label, quitReason) pairs that route back to the quit call.
     */
    val quitReasonsChooser: LiveData<ChooserInfo> = _quitReasonsChooser

    //
    // Invitation Details
    //

    /**
     * Loads Tester Invitations Details and Active Task Id
     */
    fun loadInvitationDetails(id: String) {
        // The loading flag is set before the suspending call and cleared after the when, so it is
        // cleared after both success and failure.
        viewModelScope.launch {
            loadingState.value = true
            // The second argument is always null here.
            val result = invitationDetailsRepository.linkTestSession(id, null)
            when (result) {
                is ApiResult.Success -> {
                    // On success the data is expected to be an InvitationDetailsResponse, which is
                    // wrapped as TesterInvitationData before posting.
                    val invitationDetails = result.data as InvitationDetailsResponse
                    val details = TesterInvitationData(invitationDetails.invitation)
                    this@InvitationViewModel._invitationDetails.value = details
                    // The permission request runs in its own coroutine, so the loading flag below
                    // can clear before it finishes. A blank test cycle id skips the request
                    // entirely.
                    if (details.testCycleId.isNotBlank()) {
                        loadTestPermission(details.testCycleId)
                    }
                    // The active task is refreshed only for invitations the user already has
                    // access to.
                    if (details.hasAccess) {
                        refreshActiveTask()
                    }
                }
                is ApiResult.Failure -> {
                    // The retry lambda re-runs the whole load with the same id, including the
                    // follow-up permission and active-task steps.
                    handleError(
                        ErrorType.NetworkError(result.error.code, result.error.message) {
                            loadInvitationDetails(id)
                        },
                    )
                }
            }
            loadingState.value = false
        }
    }

    /**
     * Loads Device Permission info for a test
     */
    private fun loadTestPermission(testId: String) {
        // Neither the loading flag nor handleError is used here. A failure is turned into a
        // default permission value instead.
        viewModelScope.launch {
            val result = invitationDetailsRepository.fetchTestSession(testId)
            when (result) {
                is ApiResult.Success -> {
                    val permissionResponse = result.data as TestPermissionResponse
                    _testPermission.value = permissionResponse.testPermission
                }
                is ApiResult.Failure -> {
                    _testPermission.value = TestPermission()
                }
            }
        }
    }

    /**
     * Loads the information of what the user will have
     * access for a specific test invitation
     */
    fun fetchInvitationAccessFor(invitationId: String, testId: String) {
        viewModelScope.launch {
            // The fetch uses only the invitation id. testId is carried along just for the
            // analytics event.
            val result = invitationDetailsRepository.fetchTestCycle(invitationId)
            when (result) {
                is ApiResult.Success -> {
                    val resultData = result.data as InvitationAccessResponse
                    val testCycle = resultData.invitationAccess
                    // A null access object posts nothing and logs nothing. When it is present, the
                    // event is logged before observers are updated.
                    testCycle?.let {
                        logAccessInformationUnlocked(invitationId, testId)
                        _invitationAccess.value = testCycle
                    }
                }
                is ApiResult.Failure -> {
                    handleError(
                        ErrorType.NetworkError(result.error.code, result.error.message) {
                            fetchInvitationAccessFor(invitationId, testId)
                        },
                    )
                }
            }
        }
    }

    //
    // Invitation Actions
    //

    /**
     * Shows the chooser for selecting a device
     */
    fun showDevicesChooserForInvitation(invitation: TesterInvitationData) {
        viewModelScope.launch {
            // The loading flag covers the permissions request and clears on both outcomes.
            loadingState.value = true
            val result = testInvitationsRepository.getPermissions(invitation.id)
            when (result) {
                is ApiResult.Success -> {
                    // Devices map to (label, id) pairs in response order. An empty list still
                    // posts a chooser, just with no options.
                    val devices = result.data as List<PermittedDevice>
                    val deviceTuples = ArrayList<Pair<String, String>>()
                    devices.forEach { deviceTuples.add(Pair(it.label, it.id)) }
                    // The DEVICES tag makes a later selection go to acceptInvitation, with the
                    // device id as the key.
                    _devicesChooser.value = ChooserInfo(
                        invitation = invitation, options = deviceTuples,
                        optionType = ChooserOptionType.DEVICES,
                    )
                }
                is ApiResult.Failure -> {
                    handleError(
                        ErrorType.NetworkError(result.error.code, result.error.message) {
                            showDevicesChooserForInvitation(invitation)
                        },
                    )
                }
            }
            loadingState.value = false
        }
    }

    /**
     * Shows the full list of quit reasons
     */
    fun showQuitReasonsChooser(invitation: TesterInvitationData) {
        // Unlike the device and reject choosers, this one does not toggle the loading flag.
        viewModelScope.launch {
            val result = testInvitationsRepository.fetchInvitationList()
            when (result) {
                is ApiResult.Success -> {
                    val reasonsList = result.data as List<QuitReasonResponse>
                    val reasonTuples = ArrayList<Pair<String, String>>()
                    // The quitReason field becomes the key that is passed to the quit call.
                    reasonsList.forEach { reasonTuples.add(Pair(it.label, it.quitReason)) }
                    _quitReasonsChooser.value = ChooserInfo(
                        invitation = invitation, options = reasonTuples,
                        optionType = ChooserOptionType.QUIT_REASONS,
                    )
                }
                is ApiResult.Failure -> {
                    handleError(
                        ErrorType.NetworkError(result.error.code, result.error.message) {
                            showQuitReasonsChooser(invitation)
                        },
                    )
                }
            }
        }
    }

    /**
     * Shows the full list of reject invitation reasons
     */
    fun showRejectReasonsChooser(invitation: TesterInvitationData) {
        viewModelScope.launch {
            // The loading flag clears after both outcomes.
            loadingState.value = true
            val result = testInvitationsRepository.fetchInvitationSummary()
            when (result) {
                is ApiResult.Success -> {
                    val reasonsList = result.data as List<InvitationRejectionReason>
                    val reasonTuples = ArrayList<Pair<String, String>>()
                    // The reasonKey field is the value later sent to the reject call and to
                    // analytics.
                    reasonsList.forEach { reasonTuples.add(Pair(it.label, it.reasonKey)) }
                    _rejectReasonsChooser.value = ChooserInfo(
                        invitation = invitation, options = reasonTuples,
                        optionType = ChooserOptionType.REJECT_REASONS,
                    )
                }
                is ApiResult.Failure -> {
                    handleError(
                        ErrorType.NetworkError(result.error.code, result.error.message) {
                            showRejectReasonsChooser(invitation)
                        },
                    )
                }
            }
            loadingState.value = false
        }
    }

    /**
     * Handles the chooser option on various invitations actions
     */
    fun onChooserOptionSelected(
        id: String,
        key: String,
        optionType: ChooserOptionType,
    ) {
        // Exhaustive over the three option types. id is the invitation id and key is a device id
        // or reason key. For example, DEVICES with ("inv1", "dev7") calls acceptInvitation("inv1",
        // "dev7").
        when (optionType) {
            ChooserOptionType.DEVICES -> acceptInvitation(id, key)
            ChooserOptionType.REJECT_REASONS -> loadInvitationForRejection(id, key)
            ChooserOptionType.QUIT_REASONS -> loadInvitationId(id, key)
        }
    }

    /**
     * Makes Tester Quit a current test
     */
    private fun loadInvitationId(invitationId: String, reason: String) {
        viewModelScope.launch {
            // Sends the quit request with the chosen reason key. The method posts only the id of
            // the returned invitation.
            val result = testInvitationsRepository.quitInvitation(invitationId, reason)
            when (result) {
                is ApiResult.Success -> {
                    // The cast allows null data, so a success without a body still posts the
                    // fallback id instead of failing.
                    val invitationData = result.data as TesterInvitation?
                    _invitationId.value = invitationData?.id ?: ""
                }
                is ApiResult.Failure -> {
                    handleError(
                        ErrorType.NetworkError(result.error.code, result.error.message) {
                            loadInvitationId(invitationId, reason)
                        },
                    )
                }
            }
        }
    }

    /**
     * Accepts a test invitation
     */
    private fun acceptInvitation(invitationId: String, deviceId: String) {
        viewModelScope.launch {
            loadingState.value = true
            // The loading flag wraps the accept request and clears on both outcomes.
            val result = testInvitationsRepository.acceptInvitation(invitationId, deviceId)
            when (result) {
                is ApiResult.Success -> {
                    val acceptedInvitation = result.data as TesterInvitation
                    val invitation = TesterInvitationData(acceptedInvitation)
                    _testerInvitation.value = invitation
                    val testId = invitation.testCycleId
                    // Logged only after the accepted invitation is posted. The ids and category
                    // come from the server response, while the device id comes from the caller.
                    logInvitationAccepted(invitation.id, testId, deviceId, invitation.campaignTest, invitation.testCycle.category)
                }
                is ApiResult.Failure -> {
                    handleError(
                        ErrorType.NetworkError(result.error.code, result.error.message) {
                            acceptInvitation(invitationId, deviceId)
                        },
                    )
                }
            }
            loadingState.value = false
        }
    }

    /**
     * Makes Tester Reject a test invitation
     */
    private fun loadInvitationForRejection(invitationId: String, reason: String) {
        viewModelScope.launch {
            loadingState.value = true
            // The reason key goes to the server and is reused unchanged in the rejection event.
            val result = testInvitationsRepository.rejectInvitation(invitationId, reason)
            when (result) {
                is ApiResult.Success -> {
                    val invitationResult = result.data as TesterInvitation
                    val invitation = TesterInvitationData(invitationResult)
                    // Only the id is posted, not the whole rejected invitation.
                    _testerInvitationId.value = invitation.id
                    val testId = invitation.testCycleId
                    // The event uses the returned invitation's test cycle and campaign flag, so
                    // the name follows the server's view of the test.
                    logInvitationRejected(
                        invitation.id, testId, reason, invitation.campaignTest,
                        invitation.testCycle.category,
                    )
                }
                is ApiResult.Failure -> {
                    handleError(
                        ErrorType.NetworkError(result.error.code, result.error.message) {
                            loadInvitationForRejection(invitationId, reason)
                        },
                    )
                }
            }
            loadingState.value = false
        }
    }

    /**
     * Loads the status code for a test
     */
    fun submitFeedbackCard(testId: String, cardData: FeedbackCardData) {
        viewModelScope.launch {
            loadingState.value = true
            // Shows the card when the status code is zero or more. For example, 0 gives true and
            // -1 gives false. The dismissal event is logged only on success, and a failure posts
            // false without calling handleError.
            val result = invitationDetailsRepository.fetchStatusCode(testId)
            when (result) {
                is ApiResult.Success -> {
                    val statusCode = result.data as Int
                    val showCard = statusCode >= 0
                    _feedbackCard.value = Pair(cardData, showCard)
                    logFeedbackDismissed(testId, cardData.cardType)
                }
                is ApiResult.Failure -> _feedbackCard.value = Pair(cardData, false)
            }
            loadingState.value = false
        }
    }

    //
    // Active Task Actions
    //

    /**
     * Loads the current Active Task ID for the given invitation
     */
    fun loadActiveTask(invitationId: String) {
        viewModelScope.launch {
            loadingState.value = true
            // Any non-success result is ignored, so no error is surfaced and no retry is offered.
            val result = activeTaskRepository.fetchCurrentActivity()
            when (result) {
                is ApiResult.Success -> {
                    val activeTask = result.data as ActiveTaskData
                    // Both conditions must hold. For example, a TEST_CASE_EXECUTION task whose
                    // taskId is "inv1" posts its own id for loadActiveTask("inv1"), and any other
                    // type or taskId posts nothing.
                    if (activeTask.taskType == ActiveTaskType.TEST_CASE_EXECUTION &&
                        activeTask.taskId == invitationId
                    ) {
                        _activeTaskId.value = activeTask.id
                    }
                }
                else -> Unit
            }
            loadingState.value = false
        }
    }

    //
    // Analytics
    //

    /**
     * Track when accepting a test invitation
     */
    private fun logInvitationAccepted(
        invitationId: String,
        testId: String,
        deviceId: String,
        campaignTest: Boolean,
        testCycleCategory: TestCycleCategory,
    ) {
        // The campaign flag takes precedence over the category. For example, false with TEST_CASE
        // gives "test_case_test_invitation_accepted", and false with any other category gives
        // "exploratory_test_invitation_accepted".
        val eventName = if (campaignTest) {
            "campaign_test_invitation_accepted"
        } else {
            if (testCycleCategory == TestCycleCategory.TEST_CASE) {
                "test_case_test_invitation_accepted"
            } else {
                "exploratory_test_invitation_accepted"
            }
        }
        // accept_via is always "test_overview".
        analytics.logEvent(
            eventName, mapOf(
                "tester_invitation_id" to invitationId,
                "test_id" to testId,
                "device_id" to deviceId,
                "accept_via" to "test_overview",
            ),
        )
    }

    /**
     * Track when rejecting a test invitation
     */
    private fun logInvitationRejected(
        invitationId: String,
        testId: String,
        rejectReason: String,
        campaignTest: Boolean,
        testCycleCategory: TestCycleCategory,
    ) {
        // Uses the same precedence as acceptance: the campaign flag first, then TEST_CASE versus
        // every other category.
        val eventName = if (campaignTest) {
            "campaign_test_invitation_rejected"
        } else {
            if (testCycleCategory == TestCycleCategory.TEST_CASE) {
                "test_case_test_invitation_rejected"
            } else {
                "exploratory_test_invitation_rejected"
            }
        }
        // reject_via is always "test_overview", and reject_reason is the reason key, not its
        // label.
        analytics.logEvent(
            eventName, mapOf(
                "tester_invitation_id" to invitationId,
                "test_id" to testId,
                "reject_reason" to rejectReason,
                "reject_via" to "test_overview",
            ),
        )
    }

    /**
     * Track when the access information of an invitation is unlocked
     */
    private fun logAccessInformationUnlocked(invitationId: String, testId: String) {
        // Called only after a non-null access object arrives.
        analytics.logEvent(
            "access_information_unlocked",
            mapOf(
                "tester_invitation_id" to invitationId,
                "test_id" to testId,
            ),
        )
    }

    /**
     * Log message when user dismisses feedback card
     */
    private fun logFeedbackDismissed(context: String, feedbackType: TestFeedbackType) {
        // The context parameter carries the test id. NONE maps to a blank name so that the check
        // below skips logging.
        val event = when (feedbackType) {
            TestFeedbackType.TEST_SETUP -> "test_setup_feedback_banner_dismissed"
            TestFeedbackType.TEST_CYCLE -> "test_cycle_feedback_banner_dismissed"
            TestFeedbackType.NONE -> ""
        }
        if (event.isNotBlank()) {
            // The test id is the only parameter sent with the dismissal event.
            analytics.logEvent(event, mapOf("test_id" to context))
        }
    }
}
