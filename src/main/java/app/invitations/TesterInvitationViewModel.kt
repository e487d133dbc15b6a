/*
 * Drives a tester's invitation list screen: it loads invitations and related profile and device
 * information, and it runs the accept and reject flows. Each flow first loads a set of options for
 * the chosen invitation (the devices it is permitted on, or rejection reasons) and publishes them
 * as a chooser. The picked option then comes back through onOptionSelected, which sends the accept
 * or reject request. Each network operation runs in viewModelScope, raises loadingState at the
 * start and lowers it at the end, and reports a failure through handleError with a retry closure
 * that repeats the same call.
 */
package app.invitations

import app.event.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.repository.DeviceRepository
import app.repository.InvitationRemoteDataSource
import app.repository.MeRepository
import io.test.android.api.response.PermittedDevice
import io.test.android.api.response.TesterInvitation
import io.test.android.data.model.AcademyCourseData
import io.test.android.data.model.ChooserInfo
import io.test.android.data.model.ChooserOptionType
import io.test.android.data.model.ErrorType
import io.test.android.data.model.InvitationRejectionReason
import io.test.android.data.model.MissingProfileData
import io.test.android.data.model.TestCycleCategory
import io.test.android.data.model.TesterInvitationData
import io.test.android.data.model.TesterInvitationsData
import io.test.android.data.model.TesterProfileAttributesData
import kotlinx.coroutines.launch
import app.network.ApiResult
import app.network.safeApiCall

class TesterInvitationViewModel(
    private val repository: InvitationRemoteDataSource,
    private val profileRepository: MeRepository,
    private val deviceRepository: DeviceRepository,
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {

    /**
     * Invitations are published as Success when the server reports any; otherwise they are
     * published as Empty, which carries the attributes, course and missing-profile data the empty
     * screen needs.
     */
    sealed class InvitationsState {
        data class Success(val invitations: List<TesterInvitationData>) : InvitationsState()
        data class Empty(
            val profileAttributes: TesterProfileAttributesData,
            val course: AcademyCourseData,
            val missingProfileData: MissingProfileData
        ) : InvitationsState()
    }

    private val _invitations = MutableLiveData<InvitationsState>()
    val invitations: LiveData<InvitationsState> = _invitations

    private val _campaignOnboardingCourse = MutableLiveData<AcademyCourseData>()
    val campaignOnboardingCourse: LiveData<AcademyCourseData> = _campaignOnboardingCourse

    /**
     * True only after a successful load in which a device id was found and either invitations
     * exist or the filter was on.
     */
    private val _onboardingVisible = MutableLiveData<Boolean>()
    val onboardingVisible: LiveData<Boolean> = _onboardingVisible

    private val _devicesChooser = SingleLiveEvent<ChooserInfo>()
    val devicesChooser: LiveData<ChooserInfo> = _devicesChooser

    /**
     * Accepted, rejected and failed ids each go to their own event stream, so the screen can tell
     * the outcomes apart for a single invitation id.
     */
    private val _acceptedInvitationId = SingleLiveEvent<String>()
    val acceptedInvitationId: LiveData<String> = _acceptedInvitationId

    private val _rejectReasonsChooser = SingleLiveEvent<ChooserInfo>()
    val rejectReasonsChooser: LiveData<ChooserInfo> = _rejectReasonsChooser

    private val _rejectedInvitationId = SingleLiveEvent<String>()
    val rejectedInvitationId: LiveData<String> = _rejectedInvitationId

    private val _failedInvitationId = SingleLiveEvent<String>()
    val failedInvitationId: LiveData<String> = _failedInvitationId

    /**
     * Logs the tab-accessed event once for each ViewModel instance, not once for each load.
     */
    init {
        analyticsManager.logEvent("test_invitation_tab_accessed")
    }

    /**
     * Only reachable through onOptionSelected with a reason key picked from the reject-reasons
     * chooser.
     */
    private fun rejectInvitation(invitationId: String, reason: String, swipe: Boolean) {
        viewModelScope.launch {
            loadingState.value = true
            when (val result = repository.rejectInvitation(invitationId, reason)) {
                is ApiResult.Success -> {
                    // Success publishes the id of the invitation returned by the server, and the
                    // analytics event uses the same returned data.
                    val invitationData = TesterInvitationData(result.data)
                    _rejectedInvitationId.value = invitationData.id
                    trackInvitationRejected(invitationData.id, invitationData.testCycle.id, reason, invitationData.campaignTest, swipe, invitationData.testCycle.category)
                }
                is ApiResult.Failure -> {
                    // Failure publishes the id that was requested, since no invitation data came
                    // back.
                    _failedInvitationId.value = invitationId
                    handleError(ErrorType.NetworkError(result.error.code, result.error.message, retryAction = {
                        rejectInvitation(invitationId, reason, swipe)
                    }))
                }
            }
            // Runs after both branches, so the loading flag is lowered whether the request
            // succeeded or failed.
            loadingState.value = false
        }
    }

    /**
     * The deviceId here is the key chosen from the devices chooser, that is, the id of a permitted
     * device from getPermissions.
     */
    private fun acceptInvitation(invitationId: String, deviceId: String, swipe: Boolean) {
        viewModelScope.launch {
            loadingState.value = true
            when (val result = repository.acceptInvitation(invitationId, deviceId)) {
                is ApiResult.Success -> {
                    val invitationData = TesterInvitationData(result.data)
                    _acceptedInvitationId.value = invitationData.id
                    trackInvitationAccepted(invitationData.id, invitationData.testCycle.id, deviceId, invitationData.campaignTest, swipe, invitationData.testCycle.category)
                }
                is ApiResult.Failure -> {
                    _failedInvitationId.value = invitationId
                    handleError(ErrorType.NetworkError(result.error.code, result.error.message, retryAction = {
                        acceptInvitation(invitationId, deviceId, swipe)
                    }))
                }
            }
            loadingState.value = false
        }
    }

    /**
     * A campaign test always wins over the category. For example, campaignTest=true with category
     * TEST_CASE logs "campaign_test_invitation_accepted", not the test-case key. Every branch
     * sends the same four parameters.
     */
    private fun trackInvitationAccepted(invitationId: String, testId: String, deviceId: String, campaignTest: Boolean, swipe: Boolean, category: TestCycleCategory) {
        val (key, params) = if (campaignTest) {
            "campaign_test_invitation_accepted" to mapOf(
                "tester_invitation_id" to invitationId,
                "test_id" to testId,
                "device_id" to deviceId,
                "accept_via" to if (swipe) "swipe" else "invitation_card"
            )
        } else {
            // Any category other than TEST_CASE falls through to the exploratory event name.
            if (category == TestCycleCategory.TEST_CASE) {
                "test_case_test_invitation_accepted" to mapOf(
                    "tester_invitation_id" to invitationId,
                    "test_id" to testId,
                    "device_id" to deviceId,
                    "accept_via" to if (swipe) "swipe" else "invitation_card"
                )
            } else {
                "exploratory_test_invitation_accepted" to mapOf(
                    "tester_invitation_id" to invitationId,
                    "test_id" to testId,
                    "device_id" to deviceId,
                    "accept_via" to if (swipe) "swipe" else "invitation_card"
                )
            }
        }
        analytics.logEvent(key, params)
    }

    /**
     * Event names are chosen as in trackInvitationAccepted: campaign first, then TEST_CASE, then
     * exploratory. The parameters carry the rejection reason key in place of a device id.
     */
    private fun trackInvitationRejected(invitationId: String, testId: String, reason: String, campaignTest: Boolean, swipe: Boolean, category: TestCycleCategory) {
        val (key, params) = if (campaignTest) {
            "campaign_test_invitation_rejected" to mapOf(
                "tester_invitation_id" to invitationId,
                "test_id" to testId,
                "reject_reason" to reason,
                "reject_via" to if (swipe) "swipe" else "invitation_card"
            )
        } else {
            if (category == TestCycleCategory.TEST_CASE) {
                "test_case_test_invitation_rejected" to mapOf(
                    "tester_invitation_id" to invitationId,
                    "test_id" to testId,
                    "reject_reason" to reason,
                    "reject_via" to if (swipe) "swipe" else "invitation_card"
                )
            } else {
                "exploratory_test_invitation_rejected" to mapOf(
                    "tester_invitation_id" to invitationId,
                    "test_id" to testId,
                    "reject_reason" to reason,
                    "reject_via" to if (swipe) "swipe" else "invitation_card"
                )
            }
        }
        analytics.logEvent(key, params)
    }

    /**
     * Runs three calls in order: registered devices, then the profile, then invitations. The later
     * calls need the device id and the profile result from the earlier ones.
     */
    fun loadInvitations(useFilter: Boolean) {
        viewModelScope.launch {
            loadingState.value = true

            var deviceId = ""
            // The device list is checked only for being non-empty. The id itself comes from
            // getDeviceId, and a failed or empty fetch leaves deviceId as "".
            val activity = safeApiCall { deviceRepository.fetchRegisteredDevices(false) }
            if (activity is ApiResult.Success && activity.data.isNotEmpty()) {
                deviceId = deviceRepository.getDeviceId().orEmpty()
            }

            // If the profile request fails, an empty MissingProfileData is used instead, so the
            // invitations load still goes ahead.
            val missingProfile = when (val response = profileRepository.getMe()) {
                is ApiResult.Success -> MissingProfileData(response.data)
                else -> MissingProfileData()
            }

            // With useFilter on but no registered device, "" is passed. That is the same argument
            // as the unfiltered request.
            when (val result = repository.getTesterInvitations(if (useFilter) deviceId else "")) {
                is ApiResult.Success -> {
                    val invitations = result.data
                    if (invitations.hasInvitations) {
                        _invitations.value = InvitationsState.Success(invitations = invitations.invitations)
                    } else {
                        _invitations.value = InvitationsState.Empty(
                            profileAttributes = invitations.testerAttrs,
                            course = invitations.course,
                            missingProfileData = missingProfile
                        )
                    }

                    // Set in both the Success and Empty branches. Onboarding example: deviceId
                    // "d1", no invitations, useFilter=false gives !(false || (true && true)) =
                    // false. The same case with useFilter=true gives true.
                    _campaignOnboardingCourse.value = invitations.getCampaignOnboardingCourse()
                    // Shown only with a registered device, and when there are invitations or the filter is on
                    _onboardingVisible.value = !(deviceId.isBlank() || (!invitations.hasInvitations && !useFilter))
                }
                is ApiResult.Failure -> {
                    // On failure, invitations, course and onboarding keep their previous values,
                    // because none of them is written in this branch.
                    handleError(ErrorType.NetworkError(result.error.code, result.error.message, retryAction = {
                        loadInvitations(useFilter)
                    }))
                }
            }
            loadingState.value = false
        }
    }

    /**
     * Builds the reject chooser from the server's reasons as (label, reasonKey) pairs. The
     * invitation travels inside ChooserInfo, so the selection can later be tied to its id.
     */
    fun loadRejectReasons(invitation: TesterInvitationData) {
        viewModelScope.launch {
            loadingState.value = true
            when (val result = repository.fetchInvitationSummary()) {
                is ApiResult.Success -> _rejectReasonsChooser.value =
                    ChooserInfo(invitation, result.data.map { it.label to it.reasonKey }, ChooserOptionType.REJECT_REASONS)
                is ApiResult.Failure -> {
                    // A failure here is reported with the invitation's id, just as a failed accept
                    // or reject request is.
                    _failedInvitationId.value = invitation.id
                    handleError(ErrorType.NetworkError(result.error.code, result.error.message, retryAction = {
                        loadRejectReasons(invitation)
                    }))
                }
            }

            loadingState.value = false
        }
    }

    /**
     * The meaning of key depends on optionType: a device id for DEVICES, or a rejection reason key
     * for REJECT_REASONS. Any other type is ignored.
     */
    fun onOptionSelected(id: String, key: String, optionType: ChooserOptionType, swipe: Boolean) {
        when (optionType) {
            ChooserOptionType.DEVICES -> acceptInvitation(id, key, swipe)
            ChooserOptionType.REJECT_REASONS -> rejectInvitation(id, key, swipe)
            else -> {}
        }
    }

    /**
     * Lists only the devices permitted for this invitation, as (label, id) pairs. The chosen id
     * becomes the deviceId sent by acceptInvitation.
     */
    fun loadDevices(invitation: TesterInvitationData) {
        viewModelScope.launch {
            loadingState.value = true
            when (val result = repository.getPermissions(invitation.id)) {
                is ApiResult.Success -> _devicesChooser.value =
                    ChooserInfo(invitation, result.data.map { it.label to it.id }, ChooserOptionType.DEVICES)
                is ApiResult.Failure -> {
                    // On failure no chooser is published, so the accept flow stops here until the
                    // retry action runs.
                    _failedInvitationId.value = invitation.id
                    handleError(ErrorType.NetworkError(result.error.code, result.error.message, retryAction = {
                        loadDevices(invitation)
                    }))
                }
            }
            loadingState.value = false
        }
    }

}
