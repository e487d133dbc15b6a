/*
 * Backs a bug submission form. It loads the form definition for a test cycle into a
 * SubmitBugViewState held in a StateFlow, applies user edits to fields, steps and attachments, and
 * submits the result as a regular or test-case bug report. Edits funnel through updateField, which
 * reloads the form for a language change, recomputes fields through briveVikData for feature or
 * bug type, or else updates one field. An AI flow sends the current details as a prompt and
 * subscribes to a Pusher channel, and fields can then accept, rate or discard suggestions;
 * promptInputData and requestId carry that session. Errors, field indexes to scroll to and the
 * saved BugData reach the screen through LiveData.
 */
package app.brivevik

import app.analytics2.AnalyticsTracker
import app.viewmodel.ActiveTaskViewModel
import app.network.ApiResult
import app.pusher.PusherChannel
import app.repository.ActiveTaskRepository
import app.repository.AttachmentUploadRepository
import app.repository.BugSubmissionRepository
import app.upload.UploadFileData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.SingleLiveEvent
import io.test.android.data.model.BugData
import io.test.android.data.model.BugDetails
import io.test.android.data.model.BugField
import io.test.android.data.model.BugFieldType
import io.test.android.data.model.BriveVikData
import io.test.android.data.model.BugSuggestionPromptInputData
import io.test.android.data.model.ErrorType
import io.test.android.data.model.StepsSubItem
import io.test.android.data.model.TestCaseBugDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

class BriveVikViewModel(
    private val repository: BugSubmissionRepository,
    activeTaskRepository: ActiveTaskRepository,
    private val fileUploadRepository: AttachmentUploadRepository,
    analyticsManager: AnalyticsTracker,
    private val testCycleId: String,
    private val bugId: String,
) : ActiveTaskViewModel(activeTaskRepository, analyticsManager) {

    /**
     * True whenever a bugId was passed in. In that case saveBug sends bugId with isBugReportEdit
     * set, and the "accessed" and "submit tapped" analytics are skipped.
     */
    private val isNewBug = !bugId.isBlank()
    /**
     * Last form definition loaded from the server. Validation in saveBug and the feature or bug
     * type recomputation in updateField both read it, so it must be replaced together with the
     * state on each successful load.
     */
    private var briveVikData = BriveVikData()
    private val stateFlow = MutableStateFlow(SubmitBugViewState())
    private val uiState: StateFlow<SubmitBugViewState> = stateFlow.asStateFlow()
    /**
     * Carries an index into the form's field list, taken from indexOfFirstError or
     * indexOfFirstAiItem, so the screen can bring that item into view.
     */
    private val stepIndexEvent = MutableLiveData<Int>()
    private val stepIndexEvents: LiveData<Int>
        get() = stepIndexEvent
    /**
     * SingleLiveEvent delivers each error message once. Some paths post an empty string when the
     * server gives no message.
     */
    internal val errorEvent = SingleLiveEvent<String>()
    private val errorEvents: LiveData<String>
        get() = errorEvent
    private val bugLiveData = MutableLiveData<BugData>()
    private val bugData: LiveData<BugData>
        get() = bugLiveData
    /**
     * Prompt returned by saveBugSuggestionPrompt. applyAiSuggestions uses it to rebuild the form
     * and then resets it to a fresh instance.
     */
    internal var promptInputData = BugSuggestionPromptInputData()
    /**
     * Id of the current prompt output. loadAiSuggestions only applies a response whose id equals
     * this value, and it is cleared back to empty when suggestions are discarded.
     */
    internal var requestId: String = ""


    companion object

    /**
     * Property initializers run in declaration order before the init block, so this client already
     * exists when init starts loadBugDetails. The channel name combines the test cycle id with a
     * per-user preference value, and only the generic bug suggestion event is converted.
     */
    internal val chatGptClient =
        PusherChannel<GeneratedBugOutputData>(
            apiToken = repository.getApiToken(),
            channelName = "chat_gpt_TestCycle_${testCycleId}_Tester_" +
                    "${repository.getUserPreferenceValue()}",
            eventNames = listOf("additional_data_new_generic_bug_suggestions"),
            converter = { message -> parseAiSuggestionsJson(message) },
        )

    init {
        // The first load passes no language, so the server picks the default, and the footer is
        // hidden.
        loadBugDetails(testProfile = testCycleId, showFooter = false)
        // The access event is logged only when no bugId was supplied.
        if (!isNewBug) analyticsManager.logEvent(
            "Bug_submission_form_accessed",
            mapOf("test_id" to testCycleId)
        )
    }

    /**
     * Builds a new list of the existing attachments followed by the new files, so already uploaded
     * entries keep their positions. An empty input does nothing.
     */
    private fun appendAttachments(files: List<UploadFileData>) {
        if (files.isNotEmpty()) {
            val updatedFiles = ArrayList<UploadFileData>()
            updatedFiles.addAll(stateFlow.value.attachments)
            updatedFiles.addAll(files)
            updateField(BugFieldType.BUG_FIELD_ATTACHMENTS, updatedFiles, true)
        }
    }

    /**
     * Any parse failure, including a null message, yields a default GeneratedBugOutputData instead
     * of an exception, so a bad push cannot break the collector.
     */
    private fun parseAiSuggestionsJson(
        aiSuggestionsJson: String?,
    ) = runCatching { GeneratedBugOutputData(JSONObject(aiSuggestionsJson ?: "")) }
        .getOrElse { GeneratedBugOutputData() }

    private fun loadBugDetails(testProfile: String, language: String? = null, showFooter: Boolean) {
        viewModelScope.launch {
            // Raised before the request and lowered after either branch. The retry lambda on
            // failure starts a fresh call that manages the flag again.
            loadingState.value = true
            when (val details =
                repository.getBriveVikDetails(testProfile, bugId, language)
                ) {
                is ApiResult.Success -> {
                    val data = details.data
                    // Stored before the state update so that later validation and dependent field
                    // changes see the same definition the UI shows.
                    briveVikData = data
                    stateFlow.update { state -> data.updateFields(state, showFooter) }
                    if (data.aiSuggestionsMeta.suggestionsAvailable) {
                        // Listen for AI suggestions pushed on the channel
                        viewModelScope.launch {
                            // Runs in its own coroutine so this load can finish and clear the
                            // loading flag while suggestions keep arriving.
                            collectPrompts()
                        }
                    }
                }
                is ApiResult.Failure -> handleError(
                    ErrorType.NetworkError(details.error.code, details.error.message) {
                        // Retry repeats the load with the same profile, language and footer flag.
                        loadBugDetails(testProfile, language, showFooter)
                    }
                )
            }
            loadingState.value = false
        }
    }

    internal fun loadAiSuggestions(previousRequestId: String) {
        viewModelScope.launch {
            when (val input = repository.getPromptOutput(previousRequestId)) {
                is ApiResult.Success -> {
                    // A response whose id differs from the current requestId is silently ignored,
                    // so a late answer cannot overwrite a newer session. After applying, the view
                    // is moved to the first AI item.
                    if (requestId == input.data.id) {
                        stateFlow.update { it.applyAiOutput(input.data) }
                        stepIndexEvent.value = stateFlow.value.indexOfFirstAiItem
                    }
                }
                is ApiResult.Failure -> {
                    errorEvent.value = input.error.message ?: ""
                    // On failure the error is shown and the suggestion session is discarded
                    // through the same path as a manual discard.
                    applyAiSuggestions()
                }
            }
        }
    }

    private fun trackOptimizeWithAi(floatingActionTap: Boolean) {
        analytics.logEvent(
            if (floatingActionTap) "optimize_with_ai_floating_button_tapped" else
                "optimize_with_ai_button_tapped",
            mapOf("test_id" to testCycleId)
        )
    }

    private fun trackFieldSuggestionApplied(
        bugFieldType: BugFieldType,
        appendStep: Boolean,
    ) {
        analytics.logEvent(
            when (bugFieldType) {
                BugFieldType.BUG_FIELD_TITLE -> "bug_title_ai_suggestion_applied"
                BugFieldType.BUG_FIELD_EXPECTED_RESULT -> "bug_expected_result_ai_suggestion_applied"
                BugFieldType.BUG_FIELD_ACTUAL_RESULT -> "bug_actual_result_ai_suggestion_applied"
                BugFieldType.BUG_FIELD_STEPS -> {
                    // For steps, the flag picks between a step added from a suggestion and one
                    // applied over an existing step.
                    if (appendStep) "bug_step_ai_suggestion_added" else
                        "bug_step_ai_suggestion_applied"

                }
                else -> null
            } ?: return,
            mapOf("test_id" to testCycleId)
        )
    }

    private fun sendBugEvent(
        bugId: String,
        stepId: String?,
        newBug: Boolean,
        hasASiSuggestions: Boolean,
    ) {
        // The outer flag means a test-case submission, the inner one whether a bugId was supplied.
        // Example: test-case and bugId present gives test_case_bug_updated; regular, no bugId,
        // with applied suggestions gives bug_with_ai_suggestions_submitted.
        val eventName = if (newBug) {
            if (isNewBug) "test_case_bug_updated" else
                "test_case_bug_submitted"
        } else {
            if (isNewBug) "Bug_updated" else
                if (hasASiSuggestions) "bug_with_ai_suggestions_submitted" else
                    "Bug_submitted"
        }
        val params = mutableListOf(
            "test_id" to testCycleId,
            "bug_id" to bugId
        )
        // The step id is attached only for test-case events and only when it is non-blank.
        if (newBug && stepId != null && !stepId.isBlank()) params.add(
            "test_case_step_id" to stepId
        )
        analytics.logEvent(
            eventName,
            mapOf(*params.toTypedArray()),
        )
    }

    private fun trackAiSuggestionsDiscarded() {
        analytics.logEvent(
            "bug_ai_suggestions_discarded",
            mapOf("test_id" to testCycleId)
        )
    }

    private fun trackSubmitButtonTapped() {
        analytics.logEvent(
            "Submit_bug_button_tapped",
            mapOf("test_id" to testCycleId)
        )
    }

    internal fun replaceAttachment(updatedFile: UploadFileData) {
        val attachments = stateFlow.value.attachments
        // Matches by id. If no attachment has that id, for example after it was removed, the
        // result is dropped.
        val updateIndex = attachments.indexOfFirst { it.id == updatedFile.id }
        if (updateIndex >= 0) {
            val updatedAttachments =
                attachments.mapIndexed { index, file ->
                    if (index == updateIndex) {
                        updatedFile
                    } else {
                        file
                    }
                }
            updateField(BugFieldType.BUG_FIELD_ATTACHMENTS, updatedAttachments, true)
        }
    }

    // ---------------- Public APIs ----------------
    fun addEmptyStep() {
        val steps = stateFlow.value.fields.filterIsInstance<BugField.BugFieldSteps>()
            .firstOrNull()?.value ?: emptyList()
        val updatedSteps = steps.toMutableList()
        // Step numbers are one-based, so with three steps the new empty step gets index 4.
        updatedSteps.add(StepsSubItem("", steps.size + 1))
        updateField(BugFieldType.BUG_FIELD_STEPS, updatedSteps, true)
    }

    fun updateFieldValue(
        bugFieldType: BugFieldType,
        aiOptionIndex: Int,
        appendStep: Boolean,
    ) {
        // acceptAiSuggestion copies the chosen option, by its index, into the field. The analytics
        // event is sent after the state change.
        stateFlow.update { state ->
            state.acceptAiSuggestion(
                bugFieldType = bugFieldType,
                index = aiOptionIndex,
            )
        }
        trackFieldSuggestionApplied(bugFieldType, appendStep)
    }

    fun setFieldFlag(
        bugFieldType: BugFieldType,
        flag: Boolean?,
    ) {
        stateFlow.update { state ->
            state.setTaskAiFeedback(
                bugFieldType = bugFieldType,
                feedback = flag,
            )
        }
    }

    fun moveStep(
        fromPosition: Int,
        toPosition: Int,
    ) {
        val steps = stateFlow.value.fields.filterIsInstance<BugField.BugFieldSteps>()
            .firstOrNull()?.value ?: emptyList()
        // Both positions must be valid current indexes, otherwise nothing moves. Indexes are not
        // renumbered here; renumberSteps does that separately.
        if (fromPosition in steps.indices && toPosition in steps.indices) {
            val updatedSteps = steps.toMutableList()
            val movedStep = updatedSteps.removeAt(fromPosition)
            updatedSteps.add(toPosition, movedStep)
            // The third argument reaches updateFieldValue as invalid, so a move passes false while
            // most other edits pass true.
            updateField(BugFieldType.BUG_FIELD_STEPS, updatedSteps, false)
        }
    }

    fun resetStep(position: Int) {
        val steps = stateFlow.value.fields.filterIsInstance<BugField.BugFieldSteps>()
            .firstOrNull()?.value ?: emptyList()
        if (position in steps.indices) {
            val updatedSteps = steps.toMutableList()
            val step = updatedSteps[position]
            val aiValue = step.aiValue
            // A step that carries an AI value keeps its slot with the user text cleared; a plain
            // step is removed. Example: steps A, B, C with B plain and position 1 gives A, C
            // renumbered 1 and 2.
            if (aiValue != null && aiValue.isNotEmpty()) {
                updatedSteps[position] = step.copy(
                    value = "",
                )
            } else {
                updatedSteps.removeAt(position)
            }
            val numberedSteps = updatedSteps.mapIndexed { index, s -> s.copy(index = index + 1) }
            updateField(BugFieldType.BUG_FIELD_STEPS, numberedSteps, true)
        }
    }

    fun renumberSteps() {
        val steps = stateFlow.value.fields.filterIsInstance<BugField.BugFieldSteps>()
            .firstOrNull()?.value ?: emptyList()
        val numberedSteps = steps.mapIndexed { index, step -> step.copy(index = index + 1) }
        updateField(BugFieldType.BUG_FIELD_STEPS, numberedSteps, true)
    }

    fun uploadAttachments(files: List<UploadFileData>) {
        files.forEach {
            // Limit is 25 * 1024 * 1024 = 26,214,400 bytes. Oversized files are not rejected; they
            // get a failure reason and still appear in the list.
            if (it.getFile().length() > 25 * 1024 * 1024) {
                it.uploadFailureReason = "Attachment size exceeds 25MB"
            }
        }
        appendAttachments(files)
        viewModelScope.launch {
            // Only files without a server uuid and without a failure reason are uploaded, so files
            // that are already uploaded or oversized are skipped. Each emitted result replaces its
            // entry through replaceAttachment.
            val validFiles = files.filter { it.uuid.isBlank() && it.uploadFailureReason.isBlank() }
            fileUploadRepository.uploadFiles(
                files = validFiles
            ).collect { uploadedFile -> replaceAttachment(uploadedFile) }
        }
    }

    fun updateStep(
        step: StepsSubItem,
        index: Int,
        appendStep: Boolean,
    ) {
        val steps = stateFlow.value.fields.filterIsInstance<BugField.BugFieldSteps>()
            .firstOrNull()?.value ?: emptyList()
        // Only the text is taken from the passed step. The stored item keeps its index and AI
        // data, and an out of range index is ignored.
        if (index >= 0 && index < steps.size) {
            val updatedSteps = steps.mapIndexed { i, item ->
                if (i == index) {
                    item.copy(value = step.value)
                } else {
                    item
                }
            }
            updateField(BugFieldType.BUG_FIELD_STEPS, updatedSteps, appendStep)
        }
    }

    fun applyAiSuggestions() {
        viewModelScope.launch {
            loadingState.value = true
            // Despite the name, this path discards the suggestion session. It logs the discard,
            // sends the rating, and restores the form from the saved prompt input.
            trackAiSuggestionsDiscarded()
            val oldState = stateFlow.value
            repository.submitBugSuggestionLikeReaction(
                promptOutputId = requestId,
                liked = oldState.taskAiFeedback,
            )
            // The new state is built from oldState, captured before the network call. The lambda's
            // current value is not used.
            stateFlow.update { oldState.fillFromPromptInput(aiPromptInput = promptInputData) }
            promptInputData = BugSuggestionPromptInputData()
            requestId = ""
            // Scrolls to where the first AI item was before the reset, because the restored state
            // may no longer have AI items.
            stepIndexEvent.value = oldState.indexOfFirstAiItem
            loadingState.value = false
        }
    }

    fun fetchPromptInput(floatingActionTap: Boolean) {
        // The stripped state is what gets sent. The validated copy is only published when it has
        // errors, and the view then scrolls to the first one.
        val enabledAiState = stateFlow.value.disableAiMode()
        val state = enabledAiState.validateAiFields()
        val firstAiItemIndex = state.indexOfFirstError
        if (firstAiItemIndex >= 0) {
            stateFlow.update { state }
            stepIndexEvent.value = firstAiItemIndex
        } else {
            viewModelScope.launch {
                loadingState.value = true
                trackOptimizeWithAi(floatingActionTap)
                val bugDetails = enabledAiState.toBugDetails()
                when (val input = repository.saveBugSuggestionPrompt(testCycleId, bugDetails)) {
                    is ApiResult.Success -> {
                        // A success with a blank prompt id is reported as an error with an empty
                        // message, and AI mode stays off.
                        if (!input.data.promptInputId.isBlank()) {
                            promptInputData = input.data
                            stateFlow.update { it.setAiMode(true) }
                            // Subscription starts only after AI mode is set, so pushed suggestions
                            // arrive into a form that already expects them.
                            chatGptClient.subscribe()
                            stepIndexEvent.value = stateFlow.value.indexOfFirstAiItem
                        } else {
                            errorEvent.value = ""
                        }
                    }
                    is ApiResult.Failure -> errorEvent.value = input.error.message ?: ""
                }
                loadingState.value = false
            }
        }
    }

    fun saveBug(bugFileId: String? = null) {
        // Disable submit for ai states
        if (stateFlow.value.isAllAiMode) return
        viewModelScope.launch {
            loadingState.value = true
            if (!isNewBug) trackSubmitButtonTapped()
            var state = stateFlow.value.disableAiMode()
            val clearedState = state
            // The stripped state is published before validation, so AI mode turns off even when
            // validation fails below.
            stateFlow.update { clearedState }
            state = state.validate(briveVikData)
            if (!state.isValid) {
                val invalidState = state
                stateFlow.update { invalidState }
                stepIndexEvent.value = state.indexOfFirstError
                loadingState.value = false
                return@launch
            }
            // With a bugId the existing bug is targeted; otherwise the test cycle id is sent as
            // the target.
            val id = if (isNewBug) bugId else testCycleId
            val bugDetails = state.toBugDetails()
            val testCase = briveVikData.testCycleData.isTestCaseTest()
            val result = if (testCase) {
                repository.submitTestCaseBugReport(
                    bugId = id,
                    bugDetails = TestCaseBugDetails(
                        bugDetails = bugDetails,
                        testCaseStepId = bugFileId,
                    ),
                    isBugReportEdit = isNewBug,
                )
            } else {
                // The rating is sent before the report, and its result is not checked, so a failed
                // rating does not block submission. Test-case reports skip the rating.
                repository.submitBugSuggestionLikeReaction(
                    promptOutputId = requestId,
                    liked = state.taskAiFeedback,
                )
                repository.submitBugReport(
                    bugId = id,
                    bugDetails = bugDetails,
                    isBugReportEdit = isNewBug,
                )
            }
            when (result) {
                is ApiResult.Success -> {
                    // Observers of bugDataLive receive the saved bug, and the analytics event uses
                    // the server-assigned id.
                    bugLiveData.value = result.data
                    sendBugEvent(
                        bugId = result.data.id,
                        stepId = bugFileId,
                        newBug = testCase,
                        hasASiSuggestions = state.hasAppliedAiSuggestion,
                    )
                }
                is ApiResult.Failure -> handleError(
                    ErrorType.NetworkError(result.error.code, result.error.message)
                )
            }
            loadingState.value = false
        }
    }

    fun updateField(
        bugFieldType: BugFieldType,
        value: Any?,
        appendStep: Boolean,
    ) {
        when (bugFieldType) {
            // A language change reloads the whole form with the footer shown. A value that is not
            // a String is passed as a null language.
            BugFieldType.BUG_FIELD_LANGUAGE -> loadBugDetails(
                testCycleId,
                value as? String,
                true,
            )
            // Feature and bug type go through the loaded definition, which rebuilds the state from
            // the new value instead of setting one field.
            BugFieldType.BUG_FIELD_FEATURE_ID, BugFieldType.BUG_FIELD_BUG_TYPE ->
                stateFlow.update { state ->
                    briveVikData.updateFieldsAfterValueChange(
                        state,
                        bugFieldType,
                        value,
                    )
                }
            else -> stateFlow.update { state ->
                state.updateFieldValue(
                    bugFieldType = bugFieldType,
                    value = value,
                    invalid = appendStep,
                )
            }
        }
    }

    fun canSaveExistingBug(): Boolean {
        // True only when no bugId was supplied and the current state has fields that support AI.
        return !isNewBug && stateFlow.value.hasAiSupportedFields()
    }

    fun trackSubmissionCancelled(testId: String) {
        analytics.logEvent(
            "bug_submission_cancelled",
            mapOf("tester_invitation_id" to testId)
        )
    }

    override fun onCleared() {
        // Events are unbound and the connection closed before the base cleanup, so no pushed
        // message is handled once the view model is gone.
        chatGptClient.unbindEvents()
        chatGptClient.disconnect()
        super.onCleared()
    }

    fun getErrorEventsLiveData(): LiveData<String> {
        return errorEvents
    }

    /**
     * Built from the current state on each call, without validation or the AI mode reset that
     * saveBug performs.
     */
    fun getBugDetails(): BugDetails {
        return stateFlow.value.toBugDetails()
    }

    fun getStepIndexEventsLiveData(): LiveData<Int> {
        return stepIndexEvents
    }

    fun getUiState(): StateFlow<SubmitBugViewState> {
        return uiState
    }

    fun bugDataLive(): LiveData<BugData> {
        return bugData
    }

    fun trackSessionIconTapped() {
        analytics.logEvent(
            "Test_Session_icon_tapped",
            mapOf("test_id" to testCycleId)
        )
    }

    fun trackCaseSubmitStarted(testCaseExecutionId: String?) {
        // A null execution id is logged as an empty string so the parameter map always has both
        // keys.
        analytics.logEvent(
            "test_case_submit_bug_started", mapOf(
                "test_id" to testCycleId,
                "test_case_execution_id" to testCaseExecutionId.orEmpty()
            )
        )
    }
}
