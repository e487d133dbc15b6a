/*
 * Holds the editable state of a course bug-report task and drives two server flows: submitting the
 * report and requesting AI suggestions for it. Every field edit goes through updateField into one
 * MutableStateFlow of CourseTaskViewState, which the UI reads through uiStateFlow. The step
 * helpers each read the current steps field, build a new list and write it back the same way.
 * requestAiSuggestions stores the returned promptInputId and starts observeQuery, and submitReport
 * later sends the feedback for that same id before submitting. Attachments live in a local list
 * whose entries are replaced by id as uploads report progress.
 */
package app.course.task

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.event.SingleLiveEvent
import app.network.ApiResult
import app.repository.AttachmentUploadRepository
import app.repository.CourseBugRepository
import app.upload.UploadFileData
import io.test.android.data.model.BugFieldType
import io.test.android.data.model.CourseBugAISuggestionsOutputData
import io.test.android.data.model.CourseBugFieldData
import io.test.android.data.model.CoursePageData
import io.test.android.data.model.CourseTaskSubmissionData
import io.test.android.data.model.CourseTaskVersionType
import io.test.android.data.model.ErrorType
import io.test.android.data.model.StepsSubItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Page data fixes the task type, the initial fields and whether AI suggestions are offered at all.
 */
class BugReportViewModel(
    private val pageData: CoursePageData,
    private val repository: CourseBugRepository,
    private val fileUploadRepository: AttachmentUploadRepository,
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {

    private val uiState = MutableStateFlow(
        CourseTaskViewState(
            fields = pageData.courseTask.taskSubmittableData.fields,
            notifyChanges = true
        )
    )
    val uiStateFlow: StateFlow<CourseTaskViewState> = uiState.asStateFlow()

    private val _attachmentsLiveData = MutableLiveData<List<UploadFileData>>()
    val attachmentsLiveData: LiveData<List<UploadFileData>> = _attachmentsLiveData
    /**
     * Posts the index of the first invalid field after a failed validation, or 0 once a prompt is
     * accepted or suggestions have been applied.
     */
    private val _suggestionCountLiveData = SingleLiveEvent<Int>()
    val suggestionCountLiveData: LiveData<Int> = _suggestionCountLiveData
    /**
     * Posts an empty string when the prompt response was empty, or the failure message (empty if
     * it is null).
     */
    private val _promptTextLiveData = SingleLiveEvent<String>()
    val promptTextLiveData: LiveData<String> = _promptTextLiveData

    private val _reportIdLiveData = MutableLiveData<String>()
    val reportIdLiveData: LiveData<String> = _reportIdLiveData

    /**
     * At most one suggestion observer runs at a time, because observeQuery cancels the previous
     * job before it launches a new one.
     */
    private var aiJob: Job? = null

    /** The prompt input of the AI suggestions, whose reaction goes out at submit. */
    private var promptInputId = ""

    private val attachments : MutableList<UploadFileData> = mutableListOf()

    /**
     * All four AI checks first require suggestionsAvailable from the page data, so they are all
     * false when the page offers no suggestions.
     */
    fun canRequestAiSuggestions(): Boolean =
        pageData.aiSuggestionsMeta.suggestionsAvailable && uiState.value.isAllInAiGeneratingMode

    fun hasAiSuggestionsResult(): Boolean =
        pageData.aiSuggestionsMeta.suggestionsAvailable && uiState.value.hasAiMode

    fun isAiSuggestionsUnavailable(): Boolean =
        pageData.aiSuggestionsMeta.suggestionsAvailable && !uiState.value.hasAiMode

    fun hasAiSuggestions(): Boolean =
        pageData.aiSuggestionsMeta.suggestionsAvailable && uiState.value.hasAiValue

    fun isAttachmentTask(): Boolean =
            pageData.courseTask.taskVersionType == CourseTaskVersionType.ATTACHMENT

    fun isBugTask(): Boolean =
        pageData.courseTask.taskVersionType == CourseTaskVersionType.VISUAL_CONTENT_BUG ||
            pageData.courseTask.taskVersionType == CourseTaskVersionType.FUNCTIONAL_BUG

    /**
     * Only ids already in the list are replaced, and only a match republishes the list; an unknown
     * id is ignored and emits nothing.
     */
    private fun replaceAttachment(file: UploadFileData) {
        val index = attachments.indexOfFirst { it.id == file.id  }
        if(index >= 0) {
            attachments[index] = file
            _attachmentsLiveData.value = attachments
        }
    }

    /**
     * Replaces the list contents without posting to attachmentsLiveData, so observers see the
     * change only on the next replaceAttachment.
     */
    fun setAttachments(updatedAttachments: List<UploadFileData>) {
        this.attachments.clear()
        this.attachments.addAll(updatedAttachments)
    }

    /**
     * A step that carries an aiValue is kept as deleted with an empty value, while a plain step is
     * removed. All steps are then renumbered from 1, so dismissing index 1 of three plain steps
     * leaves indexes 1 and 2.
     */
    fun dismissAiSuggestion(index: Int) {
        val steps = uiState.value.fields.filterIsInstance<CourseBugFieldData.BugStepsFieldData>().firstOrNull()?.value
            ?: emptyList()
        if (index !in steps.indices) return
        val updated = steps.toMutableList()
        val item = updated[index]
        val hasAiValue = item.aiValue != null
        if (hasAiValue) {
            updated[index] = item.copy(deleted = true, value = "")
        } else {
            updated.removeAt(index)
        }
        val finalList = updated.mapIndexed { idx, it -> it.copy(index = idx + 1) }
        updateField(BugFieldType.BUG_FIELD_STEPS, finalList, true)
    }

    fun updateField(bugFieldType: BugFieldType, fieldValue: Any?, updateOutdated: Boolean) {
        uiState.update {
            it.updateFieldValue(bugFieldType, fieldValue, updateOutdated)
        }
    }

    /**
     * Only the value is copied from step, so the existing item keeps its own index and other data.
     * An out-of-range index changes nothing.
     */
    fun updateStep(step: StepsSubItem, index: Int, userUpdateStatus: Boolean) {
        val steps = uiState.value.fields.filterIsInstance<CourseBugFieldData.BugStepsFieldData>().firstOrNull()?.value
            ?: emptyList()
        if (index < 0 || index >= steps.size) return
        val newList = steps.mapIndexed { i, item -> if (i == index) item.copy(value = step.value) else item }
        updateField(BugFieldType.BUG_FIELD_STEPS, newList, userUpdateStatus)
    }

    /**
     * The new empty step is numbered size + 1, so a list of three steps gains step 4.
     */
    fun addStep() {
        val steps = uiState.value.fields.filterIsInstance<CourseBugFieldData.BugStepsFieldData>().firstOrNull()?.value
            ?: emptyList()
        val newList = steps.toMutableList().apply { add(StepsSubItem("", index = steps.size + 1)) }
        updateField(BugFieldType.BUG_FIELD_STEPS, newList, true)
    }

    /**
     * Removing first and then inserting at to turns [A, B, C] with from 0 and to 2 into [B, C, A].
     * The index fields are left stale until renumberSteps rewrites them.
     */
    fun moveStep(from: Int, to: Int) {
        val steps = uiState.value.fields.filterIsInstance<CourseBugFieldData.BugStepsFieldData>().firstOrNull()?.value
            ?: emptyList()
        if (from !in steps.indices || to !in steps.indices) return
        val newList = steps.toMutableList().apply { add(to, removeAt(from)) }
        updateField(BugFieldType.BUG_FIELD_STEPS, newList, false)
    }

    fun renumberSteps() {
        val steps = uiState.value.fields.filterIsInstance<CourseBugFieldData.BugStepsFieldData>().firstOrNull()?.value
            ?: emptyList()
        val newList = steps.mapIndexed { i, item -> item.copy(index = i + 1) }
        updateField(BugFieldType.BUG_FIELD_STEPS, newList, true)
    }

    /**
     * Stored as feedbackValue and sent with likeBugSuggestion when the report is submitted.
     */
    fun setSuggestionsAvailable(output: Boolean?) {
        uiState.update { it.copy(feedbackValue = output) }
    }

    /**
     * Nothing is sent while every field is still in AI-generating mode.
     */
    fun submitReport() {
        if (uiState.value.isAllInAiGeneratingMode) return
        viewModelScope.launch {
            this@BugReportViewModel.loadingState.postValue(true)
            var updatedUiData = uiState.value.clearErrors()
            // Cleared errors are published before validation, so errors from an earlier attempt
            // disappear even when the new attempt fails.
            uiState.update { updatedUiData }
            updatedUiData = updatedUiData.validateAllFields()
            // When hasOnlyErrors is false, the validated state with its errors is shown and the
            // run stops before any request is made.
            if (!updatedUiData.hasOnlyErrors) {
                uiState.update { updatedUiData }
                _suggestionCountLiveData.postValue(updatedUiData.indexOfFirstError())
                this@BugReportViewModel.loadingState.postValue(false)
                return@launch
            }
            // The feedback for the stored prompt id is sent before the submission, and its result
            // is not checked.
            repository.likeBugSuggestion(promptInputId, updatedUiData.feedbackValue)
            val submittedData =
                CourseTaskSubmissionData(pageData.id, pageData.courseTask.id, pageData.courseTask.taskVersionType, updatedUiData.fields)
            when (val response = repository.submitCourseTask(submittedData)) {
                is ApiResult.Success -> {
                    _reportIdLiveData.postValue(response.data.id)
                }

                is ApiResult.Failure -> handleError(ErrorType.NetworkError(response.error.code, response.error.message))
            }
            // The loading flag is reset after success and failure alike.
            this@BugReportViewModel.loadingState.postValue(false)
        }
    }

    fun requestAiSuggestions() {
        // Errors are cleared synchronously, before the coroutine starts.
        var updatedUiData = uiState.value.clearErrors()
        uiState.update { updatedUiData }
        viewModelScope.launch {
            this@BugReportViewModel.loadingState.postValue(true)
            updatedUiData = updatedUiData.validateAiFields()
            if (!updatedUiData.hasOnlyErrors) {
                uiState.update { updatedUiData }
                _suggestionCountLiveData.postValue(updatedUiData.indexOfFirstError())
                this@BugReportViewModel.loadingState.postValue(false)
                return@launch
            }
            val submittedData =
                CourseTaskSubmissionData(pageData.id, pageData.courseTask.id, pageData.courseTask.taskVersionType, updatedUiData.fields)
            when (val response = repository.submitBugInputsPrompt(submittedData)) {
                is ApiResult.Success -> {
                    val data = response.data
                    // A non-empty response switches the fields into AI mode and starts watching
                    // for suggestions under the returned promptInputId.
                    if (data.isNotEmpty) {
                        _suggestionCountLiveData.postValue(0)
                        uiState.update { it.setAiMode(true) }
                        promptInputId = data.promptInputId
                        observeQuery(promptInputId)
                    } else {
                        _promptTextLiveData.postValue("")
                    }

                }

                is ApiResult.Failure -> {
                    _promptTextLiveData.postValue(response.error.message ?: "")
                }
            }
            this@BugReportViewModel.loadingState.postValue(false)
        }
    }

    /**
     * Each Success result is cast to CourseBugAISuggestionsOutputData, and nothing changes until
     * suggestionsReady is true.
     */
    private fun observeQuery(query: String) {
        aiJob?.cancel()
        aiJob = viewModelScope.launch {
            repository.observeBugSuggestions(query)
                .collect {
                    when (it) {
                        is ApiResult.Success<*> -> {
                            val result = it.data as CourseBugAISuggestionsOutputData
                            if (result.suggestionsReady()) {
                                // Cancellation takes effect at the next suspension point, so the
                                // non-suspending state update and the LiveData write below still
                                // run. After that, collection ends.
                                aiJob?.cancel()

                                uiState.update { it.applyAiSuggestions(result) }
                                _suggestionCountLiveData.value = 0
                            }
                        }

                        is ApiResult.Failure -> {
                            // A failure leaves AI mode so that fields can be edited again, and
                            // shows the message.
                            uiState.update { it.setAiMode(false) }
                            _promptTextLiveData.value = it.error.message ?: ""
                        }
                    }
                }
        }
    }

    fun addAttachments(files: List<UploadFileData>) {
        // Flag files above the 25MB size limit as failed
        for (file in files) {
            // The limit is 25 × 1024 × 1024 = 26,214,400 bytes, and only a strictly larger file is
            // flagged.
            if (file.getFile().length() > 25 * 1024 * 1024) {
                file.uploadFailureReason = "Attachment size exceeds 25MB"
            }
            // This runs before the files are added, so it only refreshes entries that already
            // share an id.
            this@BugReportViewModel.replaceAttachment(file)
        }
        this.attachments.addAll(files)
        viewModelScope.launch {
            // Flagged files are appended to the list but never uploaded. Each item emitted by the
            // upload flow replaces its entry by id and republishes the list.
            val filesToUpload = files.filter { it.uploadFailureReason.isBlank() }
            val flows = fileUploadRepository.uploadFiles(files = filesToUpload)
            flows.collect {
                this@BugReportViewModel.replaceAttachment(it)
            }
        }
    }
}
