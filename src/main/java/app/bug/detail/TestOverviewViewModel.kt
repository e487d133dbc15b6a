package app.bug.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.viewmodel.ActiveTaskViewModel
import app.network.ApiResult
import app.repository.ActiveTaskRepository
import app.repository.InvitationRemoteDataSource
import app.repository.TestSessionRepository
import io.test.android.api.request.TestSessionRequest
import io.test.android.api.response.InvitationAccess
import io.test.android.api.response.TestPermission
import io.test.android.api.response.TestSession
import io.test.android.data.model.AttachmentItem
import io.test.android.data.model.BrowserItem
import io.test.android.data.model.ChooserInfo
import io.test.android.data.model.ChooserOptionType
import io.test.android.data.model.DeviceData
import io.test.android.data.model.DeviceItem
import io.test.android.data.model.ErrorType
import io.test.android.data.model.FeedbackCardData
import io.test.android.data.model.SubmitReportType
import io.test.android.data.model.TestCycleCategory
import io.test.android.data.model.TestFeedbackType
import io.test.android.data.model.TestSessionData
import io.test.android.data.model.TesterInvitationData
import kotlinx.coroutines.launch

/**
 * Screen state for one tester invitation. Each private MutableLiveData holder is exposed only
 * through a read-only LiveData view. Each network action runs in viewModelScope and publishes an
 * ApiResult.Success into a holder. An ApiResult.Failure becomes an ErrorType.NetworkError whose
 * retry lambda calls the same method again with the same arguments, and that error is passed to
 * handleError.
 */
class TestOverviewViewModel
    (
    private val invitationDetailsRepository: TestSessionRepository,
    private val testInvitationsRepository: InvitationRemoteDataSource,
    activeTaskRepository: ActiveTaskRepository,
    analyticsManager: AnalyticsTracker
) : ActiveTaskViewModel(activeTaskRepository, analyticsManager) {
    // Set only by a successful loadInvitation. startTestSession, stopTestSession and
    // extendTestSession read it afterwards to decide whether to call refreshActiveTask, so those
    // calls do not refresh until an invitation has loaded.
    private val invitationHolder = MutableLiveData<TesterInvitationData>()
    val invitationDetails: LiveData<TesterInvitationData> = invitationHolder

    // The Boolean is true only when fetchStatusCode succeeds with a value of zero or more. It is
    // false on any failure.
    private val feedbackCardHolder = MutableLiveData<Pair<FeedbackCardData, Boolean>>()
    val feedbackCardUpdate: LiveData<Pair<FeedbackCardData, Boolean>> = feedbackCardHolder

    // Receives a value only when the fetched test cycle carries a non-null invitationAccess, so
    // observers see nothing when access is absent.
    private val accessInformationHolder = MutableLiveData<InvitationAccess>()
    val invitationAccess: LiveData<InvitationAccess> = accessInformationHolder

    private val testSessionHolder = MutableLiveData<TestSessionData>()
    // A var with a private setter, so outside code can observe it but not swap the LiveData. Its
    // only writer is loadTestSession.
    var testSessionData: LiveData<TestSessionData> = testSessionHolder
        private set

    private val testPermissionHolder = MutableLiveData<TestPermission>()
    // Written on every loadTestPermission result. On failure it gets a default-constructed
    // TestPermission, so observers still get a value.
    var testPermission: LiveData<TestPermission> = testPermissionHolder
        private set

    private val selectedReportTypeHolder = MutableLiveData<SubmitReportType>()
    // Gets the requested report type when permission allows it, or SubmitReportType.NONE when it
    // is refused or the permission fetch fails.
    var submitReportType: LiveData<SubmitReportType> = selectedReportTypeHolder
        private set

    private val unpermittedReportTypeHolder = MutableLiveData<SubmitReportType>()
    // Gets the requested report type that the fetched permission refused, so the UI can react to
    // that specific type.
    var featureReadingRequired: LiveData<SubmitReportType> = unpermittedReportTypeHolder
        private set

    // Device chooser built by loadDevices from the invitation's permissions. The chosen id comes
    // back through selectChooserOption with ChooserOptionType.DEVICES.
    private val devicesChooserHolder = MutableLiveData<ChooserInfo>()
    val acceptChooserInfo: LiveData<ChooserInfo> = devicesChooserHolder

    // Holds the whole invitation returned after a successful accept, not just an id.
    private val testInvitationIdHolder = MutableLiveData<TesterInvitationData>()
    val acceptedInvitation: LiveData<TesterInvitationData> = testInvitationIdHolder

    // Reject reasons chooser built by loadRejectReasons. The chosen key comes back through
    // selectChooserOption with REJECT_REASONS.
    private val rejectReasonsChooserHolder = MutableLiveData<ChooserInfo>()
    val rejectChooserInfo: LiveData<ChooserInfo> = rejectReasonsChooserHolder

    // Despite its name, rejectInvitation writes the rejected invitation's id here, not the test
    // cycle id.
    private val testCycleIdHolder = MutableLiveData<String>()
    val rejectedInvitationId: LiveData<String> = testCycleIdHolder

    // Gets the id of the quit invitation from the quit response, or an empty string when the
    // response has no data.
    private val quitReasonsChooserHolder = MutableLiveData<String>()
    val quitInvitationId: LiveData<String> = quitReasonsChooserHolder

    private val reportTypeHolder = MutableLiveData<ChooserInfo>()
    // Quit reasons chooser built by loadQuitReasons, even though the holder's name says report
    // type.
    var quitChooserInfo: LiveData<ChooserInfo> = reportTypeHolder
        private set

    // Reached only through selectChooserOption with QUIT_REASONS. Unlike reject and accept, it
    // does not toggle loadingState.
    private fun quitTest(testerInvitationId: String, quitReasonKey: String) {
        viewModelScope.launch {
            when (val response = testInvitationsRepository.quitInvitation(testerInvitationId, quitReasonKey)) {
                is ApiResult.Success -> {
                    // response.data is read with safe calls here, so a missing body or cycle gives
                    // empty ids and the quit event is still logged.
                    val invitationId = response.data?.id ?: ""
                    val expId = response.data?.testCycle?.id ?: ""

                    quitReasonsChooserHolder.value = invitationId
                    trackQuitEvent(invitationId, expId, quitReasonKey)
                }

                is ApiResult.Failure -> {
                    val inner =
                        ErrorType.NetworkError(
                            code = response.error.code,
                            message = response.error.message
                        ) {
                            // Each retry launches a fresh coroutine through quitTest rather than
                            // resuming this one.
                            quitTest(testerInvitationId, quitReasonKey)
                        }
                    handleError(inner)
                }
            }
        }
    }

    private fun trackAccessUnlockedEvent(invitationId: String, testCycleId: String) {
        analytics.logEvent(
            "access_information_unlocked",
            mapOf(
                "tester_invitation_id" to invitationId,
                "test_id" to testCycleId
            )
        )
    }

    // A NONE card type maps to a blank event name, which the check below uses to skip logging
    // entirely.
    private fun trackFeedbackDismissed(testCycleId: String, type: TestFeedbackType) {
        val eventName = when (type) {
            TestFeedbackType.TEST_SETUP -> "test_setup_feedback_banner_dismissed"
            TestFeedbackType.TEST_CYCLE -> "test_cycle_feedback_banner_dismissed"
            TestFeedbackType.NONE -> ""
        }

        if (eventName.isNotBlank()) {
            analytics.logEvent(
                eventName,
                mapOf(
                    "test_id" to testCycleId
                )
            )
        }
    }

    // The campaign flag is checked before the category. For example, a campaign test whose
    // category is TEST_CASE logs campaign_test_invitation_rejected. Any category other than
    // TEST_CASE falls to the exploratory name.
    private fun trackRejectedEvent(
        id: String, testCycleId: String, reason: String,
        isCampaignTest: Boolean, testCategory: TestCycleCategory
    ) {
        val eventName = when {
            isCampaignTest -> "campaign_test_invitation_rejected"
            testCategory == TestCycleCategory.TEST_CASE -> "test_case_test_invitation_rejected"
            else -> "exploratory_test_invitation_rejected"
        }
        // reject_via is fixed, so every rejection logged from this class reports the same source.
        analytics.logEvent(
            eventName,
            mapOf(
                "tester_invitation_id" to id,
                "test_id" to testCycleId,
                "reject_reason" to reason,
                "reject_via" to "test_overview"
            )
        )
    }

    // Uses the same precedence as trackRejectedEvent: campaign first, then TEST_CASE, otherwise
    // exploratory.
    private fun trackAcceptedEvent(
        id: String, testCycleId: String, deviceId: String,
        isCampaignTest: Boolean, testCategory: TestCycleCategory
    ) {
        val eventName = when {
            isCampaignTest -> "campaign_test_invitation_accepted"
            testCategory == TestCycleCategory.TEST_CASE -> "test_case_test_invitation_accepted"
            else -> "exploratory_test_invitation_accepted"
        }
        analytics.logEvent(
            eventName,
            mapOf(
                "tester_invitation_id" to id,
                "test_id" to testCycleId,
                "device_id" to deviceId,
                "accept_via" to "test_overview"
            )
        )
    }

    // Called only from quitTest after a successful quit. reason is the key the user picked, not
    // its label.
    private fun trackQuitEvent(id: String, testCycleId: String, reason: String) {
        analytics.logEvent(
            "test_quitted",
            mapOf(
                "tester_invitation_id" to id,
                "test_id" to testCycleId,
                "quit_reason" to reason
            )
        )
    }

    // Public so the screen can log its own session events. It is also used internally for the
    // started, stopped and extended session events.
    fun trackTestEvent(eventName: String, testId: String, sessionId: String) {
        analytics.logEvent(
            eventName,
            mapOf(
                "test_id" to testId,
                "test_session_id" to sessionId
            )
        )
    }

    fun trackFeedbackCardImpression(testCycleId: String) {
        analytics.logEvent("test_feedback_banner_shown", mapOf("test_id" to testCycleId))
    }

    fun trackTestCycleAccessed(testId: String) {
        analytics.logEvent(
            "test_cycle_accessed",
            mapOf(
                "test_id" to testId
            )
        )
    }

    // Reached through selectChooserOption with REJECT_REASONS. loadingState is set true before the
    // call and false after either branch.
    private fun rejectInvitation(testerInvitationId: String, rejectReasonKey: String) {
        viewModelScope.launch {
            loadingState.value = true
            when (val response = testInvitationsRepository.rejectInvitation(testerInvitationId, rejectReasonKey)) {
                is ApiResult.Success -> {
                    // Wraps the raw response so the id, test cycle id, campaign flag and category
                    // can be read for the analytics event.
                    val testerInvitationData = TesterInvitationData(response.data)

                    testCycleIdHolder.value = testerInvitationData.id
                    val testCycleId = testerInvitationData.testCycleId
                    val isCampaignTest = testerInvitationData.campaignTest
                    val testCategory = testerInvitationData.testCycle.category

                    testCycleIdHolder.value = testerInvitationData.id
                    trackRejectedEvent(
                        testerInvitationData.id, testCycleId, rejectReasonKey,
                        isCampaignTest, testCategory
                    )
                }

                is ApiResult.Failure -> {
                    val inner =
                        ErrorType.NetworkError(
                            code = response.error.code,
                            message = response.error.message
                        ) {
                            rejectInvitation(testerInvitationId, rejectReasonKey)
                        }
                    handleError(inner)
                }
            }
            loadingState.value = false
        }
    }

    // Accepts the invitation on the chosen device. deviceId is the permission id that loadDevices
    // paired with each label. Success publishes the accepted invitation before logging.
    private fun selectDevice(testerInvitationId: String, deviceId: String) {
        viewModelScope.launch {
            loadingState.value = true
            when (val response = testInvitationsRepository.acceptInvitation(testerInvitationId, deviceId)) {
                is ApiResult.Success -> {
                    val testerInvitationData = TesterInvitationData(response.data)
                    testInvitationIdHolder.value = testerInvitationData

                    val id = testerInvitationData.id
                    val testCycleId = testerInvitationData.testCycleId
                    val isCampaignTest = testerInvitationData.campaignTest
                    val testCategory = testerInvitationData.testCycle.category
                    trackAcceptedEvent(id, testCycleId, deviceId, isCampaignTest, testCategory)
                }

                is ApiResult.Failure -> {
                    val inner =
                        ErrorType.NetworkError(
                            code = response.error.code,
                            message = response.error.message
                        ) {
                            selectDevice(testerInvitationId, deviceId)
                        }
                    handleError(inner)
                }
            }
            loadingState.value = false
        }
    }

    // invitationId is what gets passed to fetchTestCycle. testId is used only for the analytics
    // event and the retry.
    fun loadInvitationAccess(invitationId: String, testId: String) {
        viewModelScope.launch {
            when (val response = invitationDetailsRepository.fetchTestCycle(invitationId)) {
                is ApiResult.Success -> {
                    val invitationAccess = response.data.invitationAccess
                    // When invitationAccess is null, neither the unlocked event nor a LiveData
                    // update happens.
                    invitationAccess?.let {
                        trackAccessUnlockedEvent(invitationId, testId)
                        accessInformationHolder.value = it
                    }
                }

                is ApiResult.Failure -> {
                    val inner =
                        ErrorType.NetworkError(
                            code = response.error.code,
                            message = response.error.message
                        ) {
                            loadInvitationAccess(invitationId, testId)
                        }
                    handleError(inner)
                }
            }
        }
    }

    // Device options come from getPermissions for the invitation's id. An empty result still
    // publishes a chooser, just with no options.
    fun loadDevices(invitation: TesterInvitationData) {
        viewModelScope.launch {
            loadingState.value = true
            when (val response = testInvitationsRepository.getPermissions(invitation.id)) {
                is ApiResult.Success -> {
                    val devices = response.data
                    // Pairs are label first and id second. The second element is what later
                    // arrives as key in selectChooserOption.
                    val reasonsList = devices.map { it.label to it.id }
                    devicesChooserHolder.value = ChooserInfo(invitation, reasonsList, ChooserOptionType.DEVICES)
                }

                is ApiResult.Failure -> {
                    val inner =
                        ErrorType.NetworkError(
                            code = response.error.code,
                            message = response.error.message
                        ) {
                            loadDevices(invitation)
                        }
                    handleError(inner)
                }
            }
            loadingState.value = false
        }
    }

    // Blank ids are ignored so nothing empty is stored in the repository.
    fun saveTestCycle(testCycleId: String) {
        if (testCycleId.isNotBlank()) {
            invitationDetailsRepository.storeTestCycle(testCycleId)
        }
    }

    // id is the invitation id carried by the chooser and key is the selected option's value. The
    // option type alone decides which action runs.
    fun selectChooserOption(id: String, key: String, optionType: ChooserOptionType) {
        when (optionType) {
            ChooserOptionType.DEVICES -> selectDevice(id, key)
            ChooserOptionType.REJECT_REASONS -> rejectInvitation(id, key)
            ChooserOptionType.QUIT_REASONS -> quitTest(id, key)
        }
    }

    // Returns true only for a non-blank id that the repository does not yet hold. A blank id
    // returns false without querying the repository.
    fun hasTestCycleSaved(testCycleId: String) =
        testCycleId.isNotBlank() && !invitationDetailsRepository.hasTestCycle(testCycleId)

    // Builds one DeviceItem per device and keeps only selected browsers. For example, device d1
    // with browsers b1 selected and b2 unselected becomes DeviceItem(d1, [BrowserItem(b1)]). A
    // device with no selected browsers is still sent, with an empty list.
    fun startTestSession(
        testId: String, sessionDuration: Int?, summary: String?,
        devicesData: List<DeviceData>
    ) {
        val devices = devicesData.map { deviceData ->
            val browsers = deviceData.browsers
                .filter { it.selected }
                .map { browserData ->
                    BrowserItem(id = browserData.id)
                }
            DeviceItem(id = deviceData.id, browsers = browsers)
        }

        // The request is built before launching, but a retry passes the original arguments back
        // in, so it is rebuilt from scratch.
        val session =
            TestSessionRequest(
                TestSession(annotations = summary, testCycleId = testId, length = sessionDuration, deviceConfigurations = devices)
            )
        viewModelScope.launch {
            when (val response = invitationDetailsRepository.createTestSession(session)) {
                is ApiResult.Success -> {
                    // Read when the response arrives, not when the call started, so it reflects
                    // whatever loadInvitation last published.
                    val data = invitationHolder.value

                    if (data != null) {
                        if (data.hasAccess) {
                            refreshActiveTask()
                        }
                    }
                    // The server-assigned session id is used only for the started event.
                    val testSessionData = response.data.testSession

                    trackTestEvent("test_session_started", testId, testSessionData.id)
                }

                is ApiResult.Failure -> {
                    val inner =
                        ErrorType.NetworkError(
                            code = response.error.code,
                            message = response.error.message
                        ) {
                            startTestSession(testId, sessionDuration, summary, devicesData)
                        }
                    handleError(inner)
                }
            }
        }
    }

    // Shows loading while fetching the status code. For example, a result of 0 gives true and -1
    // gives false. A failure publishes false without calling handleError and without logging the
    // dismissal.
    fun submitFeedbackCard(testId: String, cardData: FeedbackCardData) {
        viewModelScope.launch {
            loadingState.value = true

            when (val response = invitationDetailsRepository.fetchStatusCode(testId)) {
                is ApiResult.Success -> {
                    val statusCodeData = response.data
                    val shouldShowNext = statusCodeData >= 0
                    feedbackCardHolder.value = Pair(cardData, shouldShowNext)
                    // The dismissal is logged only after a successful status fetch, using the
                    // card's own type to pick the event name.
                    trackFeedbackDismissed(testId, cardData.cardType)
                }

                is ApiResult.Failure -> {
                    feedbackCardHolder.value = Pair(cardData, false)
                }
            }
            loadingState.value = false
        }
    }

    // Both lists default to empty, which sends no device configurations or attachments. testId is
    // not put in the request body; it is used only for the stopped event and the retry.
    fun stopTestSession(
        testId: String, annotation: String, attachments: List<AttachmentItem> = emptyList(),
        devicesData: List<DeviceData> = emptyList()
    ) {
        val devices = devicesData.map { deviceData ->
            val browsers = deviceData.browsers
                .filter { it.selected }
                .map { browserData ->
                    BrowserItem(id = browserData.id)
                }
            DeviceItem(id = deviceData.id, browsers = browsers)
        }
        val session = TestSession(
            annotations = annotation,
            deviceConfigurations = devices,
            attachments = attachments
        )
        viewModelScope.launch {
            when (val response = invitationDetailsRepository.postTestSession(TestSessionRequest(session))) {
                is ApiResult.Success -> {
                    // invitationDetails is the read-only view of invitationHolder, so this matches
                    // the check in startTestSession.
                    val data = invitationDetails.value

                    if (data != null) {
                        if (data.hasAccess) {
                            refreshActiveTask()
                        }
                    }
                    val testSessionData = response.data.testSession

                    trackTestEvent("test_session_stopped", testId, testSessionData.id)
                }

                is ApiResult.Failure -> {
                    val inner =
                        ErrorType.NetworkError(
                            code = response.error.code,
                            message = response.error.message
                        ) {
                            stopTestSession(testId, annotation, attachments, devicesData)
                        }
                    handleError(inner)
                }
            }
        }
    }

    // Unlike startTestSession, the duration here is non-null, and the body carries the extension
    // reason with no summary or test cycle id. It is sent with putTestSession.
    fun extendTestSession(
        testId: String,
        sessionDuration: Int,
        extensionReason: String,
        devicesData: List<DeviceData>
    ) {
        val devices = devicesData.map { deviceData ->
            val browsers = deviceData.browsers
                .filter { it.selected }
                .map { browserData ->
                    BrowserItem(id = browserData.id)
                }
            DeviceItem(id = deviceData.id, browsers = browsers)
        }

        val session =
            TestSessionRequest(
                TestSession(length = sessionDuration, extensionReason = extensionReason, deviceConfigurations = devices)
            )
        viewModelScope.launch {
            when (val response = invitationDetailsRepository.putTestSession(session)) {
                is ApiResult.Success -> {
                    val data = invitationDetails.value

                    if (data != null) {
                        if (data.hasAccess) {
                            refreshActiveTask()
                        }
                    }
                    val testSessionData = response.data.testSession

                    trackTestEvent("test_session_extended", testId, testSessionData.id)
                }

                is ApiResult.Failure -> {
                    val inner =
                        ErrorType.NetworkError(
                            code = response.error.code,
                            message = response.error.message
                        ) {
                            extendTestSession(testId, sessionDuration, extensionReason, devicesData)
                        }
                    handleError(inner)
                }
            }
        }
    }

    // Publishes the linked invitation and then chains the permission load for its test cycle.
    // loadTestPermission launches its own coroutine, so loadingState goes false here without
    // waiting for it.
    fun loadInvitation(id: String, languageCode: String?) {
        viewModelScope.launch {
            loadingState.value = true
            when (val response = invitationDetailsRepository.linkTestSession(id, languageCode)) {
                is ApiResult.Success -> {
                    val testerInvitationData = TesterInvitationData(response.data.invitation)
                    invitationHolder.value = testerInvitationData

                    // A blank test cycle id skips the permission load, and testPermission then
                    // keeps its previous value.
                    if (testerInvitationData.testCycleId.isNotBlank()) {
                        loadTestPermission(testerInvitationData.testCycleId)
                    }

                    // The active task is refreshed only for invitations the tester can already
                    // access.
                    if (testerInvitationData.hasAccess) {
                        refreshActiveTask()
                    }
                }

                is ApiResult.Failure -> {
                    val inner =
                        ErrorType.NetworkError(
                            code = response.error.code,
                            message = response.error.message
                        ) {
                            loadInvitation(id, languageCode)
                        }

                    handleError(inner)
                }
            }
            loadingState.value = false
        }
    }

    // Quit reasons come from fetchInvitationList and are paired as label to quitReason. No loading
    // state is shown for this call.
    fun loadQuitReasons(invitation: TesterInvitationData) {
        viewModelScope.launch {
            when (val response = testInvitationsRepository.fetchInvitationList()) {
                is ApiResult.Success -> {
                    val reasons = response.data
                    val reasonsList = reasons.map { it.label to it.quitReason }
                    reportTypeHolder.value = ChooserInfo(invitation, reasonsList, ChooserOptionType.QUIT_REASONS)
                }

                is ApiResult.Failure -> {
                    val inner =
                        ErrorType.NetworkError(
                            code = response.error.code,
                            message = response.error.message
                        ) {
                            loadQuitReasons(invitation)
                        }
                    handleError(inner)
                }
            }
        }
    }

    // Reject reasons come from fetchInvitationSummary and are paired as label to reasonKey, with
    // loading shown during the call.
    fun loadRejectReasons(invitation: TesterInvitationData) {
        viewModelScope.launch {
            loadingState.value = true
            when (val response = testInvitationsRepository.fetchInvitationSummary()) {
                is ApiResult.Success -> {
                    val reasons = response.data
                    val reasonsList = reasons.map { it.label to it.reasonKey }
                    rejectReasonsChooserHolder.value = ChooserInfo(invitation, reasonsList, ChooserOptionType.REJECT_REASONS)
                }

                is ApiResult.Failure -> {
                    val inner =
                        ErrorType.NetworkError(
                            code = response.error.code,
                            message = response.error.message
                        ) {
                            loadRejectReasons(invitation)
                        }
                    handleError(inner)
                }
            }
            loadingState.value = false
        }
    }

    // Always publishes the fetched permission. Only when reportType is given does it decide the
    // selection. For example, BUG_REPORT with canCreateBug false sends BUG_REPORT to
    // featureReadingRequired and NONE to submitReportType. Passing NONE always counts as not
    // permitted.
    fun loadTestPermission(testCycleId: String, reportType: SubmitReportType? = null) {
        viewModelScope.launch {
            when (val response = invitationDetailsRepository.fetchTestSession(testCycleId)) {
                is ApiResult.Success -> {
                    val testSession = response.data.testPermission
                    testPermissionHolder.value = testSession
                    reportType?.let {
                        val hasPermission = when (it) {
                            SubmitReportType.BUG_REPORT -> response.data.testPermission.canCreateBug
                            SubmitReportType.CUSTOM_REPORT -> response.data.testPermission.canCreateCustomReport
                            SubmitReportType.NONE -> false
                        }
                        if (!hasPermission) {
                            unpermittedReportTypeHolder.value = it
                            selectedReportTypeHolder.value = SubmitReportType.NONE
                        } else {
                            selectedReportTypeHolder.value = it
                        }
                    }
                }

                is ApiResult.Failure -> {
                    // Without a reportType, as in the call from loadInvitation, a failure is
                    // silent apart from the default permission. With one, the error is shown and
                    // the selection is reset.
                    testPermissionHolder.value = TestPermission()
                    reportType?.let {
                        val inner =
                            ErrorType.NetworkError(
                                code = response.error.code,
                                message = response.error.message
                            ) {
                                loadTestPermission(testCycleId, reportType)
                            }
                        handleError(inner)
                        // Resets the selection right after handing over the error, so a retry that
                        // succeeds sets it again.
                        selectedReportTypeHolder.value = SubmitReportType.NONE
                    }
                }
            }
        }
    }

    // Wraps the fetched session in TestSessionData before publishing. Failures leave the previous
    // value in place and go to handleError with a retry.
    fun loadTestSession(testSessionId: String) {
        viewModelScope.launch {
            when (val response = invitationDetailsRepository.fetchTestSessionById(testSessionId)) {
                is ApiResult.Success -> {
                    val testSession = response.data.testSession
                    testSessionHolder.value = TestSessionData(testSession)
                }

                is ApiResult.Failure -> {
                    val inner =
                        ErrorType.NetworkError(
                            code = response.error.code,
                            message = response.error.message
                        ) {
                            loadTestSession(testSessionId)
                        }
                    handleError(inner)
                }
            }
        }
    }
}
