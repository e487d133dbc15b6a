/*
 * Runs the bug-fix confirmation screen. It loads an invitation together with the current activity,
 * starts or cancels the execution, submits the report, uploads attachments and logs analytics
 * events. Each network method sets loadingState around one repository call. On failure it passes
 * handleError a NetworkError whose lambda calls the same method again with the same arguments. The
 * loaded confirmation data is the shared state that picks internal or external event names and
 * supplies the bug id, so the tracking calls log nothing until loadInvitation has succeeded.
 */
package app.bugfix.confirmation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.network.ApiResult
import app.repository.ActiveTaskRepository
import app.repository.AttachmentUploadRepository
import app.repository.BugFixConfirmationRepository
import app.upload.UploadFileData
import app.viewmodel.ActiveTaskViewModel
import io.test.android.api.request.BugFixExecutionReport
import io.test.android.data.model.ActiveTaskData
import io.test.android.data.model.BugConfirmationStatus
import io.test.android.data.model.BugFixConfirmationData
import io.test.android.data.model.BugFixConfirmationExecution
import io.test.android.data.model.ErrorType
import kotlinx.coroutines.launch

/**
 * activeTaskRepository goes to the parent and is also kept here, because loadInvitation calls
 * fetchCurrentActivity on it directly.
 */
class BugFixConfirmationViewModel(
    private val repository: BugFixConfirmationRepository,
    private val fileUploadRepository: AttachmentUploadRepository,
    private val activeTaskRepository: ActiveTaskRepository,
    analyticsManager: AnalyticsTracker
) : ActiveTaskViewModel(activeTaskRepository, analyticsManager) {

    /**
     * Written only by loadInvitation. It is null until the first successful load, and that null is
     * what gates the one-time opened tracking.
     */
    private val mutableConfirmationData = MutableLiveData<BugFixConfirmationData>()
    val confirmationData: LiveData<BugFixConfirmationData> = mutableConfirmationData

    /**
     * Updated only when start returns RUNNING, or when cancel returns CANCELLED for the same id.
     */
    private val mutableExecution = MutableLiveData<BugFixConfirmationExecution>()
    val execution: LiveData<BugFixConfirmationExecution> = mutableExecution

    /**
     * postValue is handed the internal attachments list itself, not a snapshot, so observers hold
     * a list that keeps changing.
     */
    private val mutableAttachments = MutableLiveData<List<UploadFileData>>()
    val attachmentsLiveData: LiveData<List<UploadFileData>> = mutableAttachments

    private val mutableSubmittedId = MutableLiveData<String>()
    val submittedId: LiveData<String> = mutableSubmittedId

    /**
     * Backing list shared by setAttachments, attachFiles and replaceAttachment.
     */
    private val attachments = mutableListOf<UploadFileData>()

    fun loadInvitation(invitationId: String) {
        viewModelScope.launch {
            loadingState.value = true
            when (val result = repository.getExecution(invitationId)) {
                is ApiResult.Success -> {
                    // Any non-success result, failure included, falls back to a default
                    // ActiveTaskData, so the screen still loads without the activity.
                    val activity = when (val result = activeTaskRepository.fetchCurrentActivity()) {
                        is ApiResult.Success -> result.data
                        else -> ActiveTaskData()
                    }
                    onActiveTaskLoaded()
                    val confirmationExecution = BugFixConfirmationData(
                        result.data.invitation,
                        activity
                    )
                    // Only the first successful load tracks the opening. A later reload or retry
                    // finds a value already set and logs nothing.
                    if (mutableConfirmationData.value == null) tracInvitationOpened(confirmationExecution)
                    mutableConfirmationData.value = confirmationExecution
                }

                is ApiResult.Failure -> {
                    // The retry lambda reruns the whole load, including the activity fetch.
                    handleError(
                        ErrorType.NetworkError(
                            result.error.code,
                            result.error.message
                        ) {
                            loadInvitation(invitationId)
                        })
                }
            }
            loadingState.value = false
        }
    }

    fun startExecution(bugFixConfirmationId: String) {
        viewModelScope.launch {
            loadingState.value = true
            when (val result = repository.acceptInvitation(bugFixConfirmationId)) {
                is ApiResult.Success -> {
                    // A success with any status other than RUNNING leaves the execution and the
                    // error state untouched and only clears loading.
                    if (BugConfirmationStatus.findStatus(result.data.status) == BugConfirmationStatus.RUNNING) {
                        clearError()
                        mutableExecution
                            .value = result.data
                        // If the invitation was never loaded, resolveBugId returns an empty id and
                        // no event is logged.
                        trackConfirmationAction(ConfirmationAction.STARTED)
                    }
                }

                is ApiResult.Failure -> {
                    handleError(
                        ErrorType.NetworkError(
                            result.error.code,
                            result.error.message
                        ) {
                            startExecution(bugFixConfirmationId)
                        })
                }
            }
            loadingState.value = false
        }
    }

    fun cancelExecution(executionId: String) {
        viewModelScope.launch {
            loadingState.value = true
            when (val result = repository.cancelInvitation(executionId)) {
                is ApiResult.Success -> {
                    // Both checks must pass: a response for another id, or one not yet CANCELLED,
                    // is ignored.
                    if (result.data.id == executionId && BugConfirmationStatus.findStatus(result.data.status) == BugConfirmationStatus.CANCELLED) {
                        clearError()
                        mutableExecution.value = result.data
                        trackConfirmationAction(ConfirmationAction.CANCELLED)
                    }
                }

                is ApiResult.Failure -> {
                    handleError(
                        ErrorType.NetworkError(
                            result.error.code,
                            result.error.message
                        ) {
                            cancelExecution(executionId)
                        })
                }
            }
            loadingState.value = false
        }
    }

    /**
     * Unlike start and cancel, there is no status check here; any success is tracked and publishes
     * the returned id.
     */
    fun submitExecutionReport(executionId: String, report: BugFixExecutionReport) {
        viewModelScope.launch {
            loadingState.value = true
            when (val result = repository.submitReport(executionId, report)) {
                is ApiResult.Success -> {
                    trackConfirmationAction(ConfirmationAction.SUBMITTED)
                    mutableSubmittedId.value = result.data.id
                }

                is ApiResult.Failure -> {
                    handleError(
                        ErrorType.NetworkError(
                            result.error.code,
                            result.error.message
                        ) {
                            submitExecutionReport(executionId, report)
                        })
                }
            }
            loadingState.value = false
        }
    }

    /**
     * Replaces the contents without posting to attachmentsLiveData; observers only see the change
     * at the next replaceAttachment.
     */
    fun setAttachments(updatedAttachments: List<UploadFileData>) {
        attachments.clear()
        attachments.addAll(updatedAttachments)
    }

    fun attachFiles(files: List<UploadFileData>) {
        // For example, a 30 MB file gets a failure reason here and is left out of the upload
        // below, while a 10 MB file keeps a blank reason and is uploaded.
        files.forEach {
            // 26214400 bytes = 25 MB
            if (it.getFile().length() > 26214400L) it.uploadFailureReason = "Attachment size exceeds 25MB"
            // This runs before the addAll below, so it only updates entries already in the list
            // that share the file's id.
            replaceAttachment(it)
        }
        attachments.addAll(files)
        viewModelScope.launch {
            // Only files without a failure reason are uploaded
            fileUploadRepository.uploadFiles(
                files = files.filter { it.uploadFailureReason.isBlank() })
                .collect {
                    // Each emitted file state overwrites the entry with the same id and posts the
                    // list again.
                    replaceAttachment(it)
                }
        }
    }

    private fun replaceAttachment(file: UploadFileData) {
        // Only the first entry with a matching id is updated. With no match, nothing changes and
        // nothing is posted.
        val index = attachments.indexOfFirst { it.id == file.id }
        if (index >= 0) {
            attachments[index] = file
            // postValue is used, so this can run from any thread.
            mutableAttachments.postValue(attachments)
        }
    }

    /**
     * Logs nothing while the bug id is blank, for example before loadInvitation has succeeded.
     */
    fun logInfoTabAccessed() {
        val bugId = resolveBugId()
        if (!bugId.isBlank()) {
            val eventName =
                if (isInternalBug()) "bug_fix_confirmation_info_tab_accessed" else "external_bug_fix_confirmation_info_tab_accessed"
            analytics.logEvent(eventName, mapOf("bug_id" to bugId))
        }
    }

    private fun tracInvitationOpened(confirmationData: BugFixConfirmationData) {
        // The screen name is chosen from the passed data, not from the LiveData, for the same
        // reason as the bug id below.
        trackScreen(if (confirmationData.bugTypeInternal) "screen_bug_fix_confirmation" else "screen_external_bug_fix_confirmation")
        // The LiveData does not hold the new data yet, so the id is taken from it directly
        val bugId = if (confirmationData.bugTypeInternal) confirmationData.bug?.id.orEmpty() else confirmationData.externalBug?.id.orEmpty()
        logBugAccessed(bugId, confirmationData.bugTypeInternal)
    }

    /**
     * A blank id suppresses the event, for example when the matching bug object is null.
     */
    private fun logBugAccessed(bugId: String, internal: Boolean) {
        if (!bugId.isBlank()) {
            val eventName =
                if (internal) "bug_fix_confirmation_bug_accessed" else "external_bug_fix_confirmation_bug_accessed"
            analytics.logEvent(eventName, mapOf("bug_id" to bugId))
        }
    }

    /**
     * Defaults to internal when nothing is loaded. In that state resolveBugId also yields an empty
     * id, so no event is sent.
     */
    private fun isInternalBug() = mutableConfirmationData.value?.bugTypeInternal ?: true

    private fun resolveBugId(): String {
        val confirmationData = mutableConfirmationData.value
        // Reads bug for internal and externalBug for external; a null object on either path gives
        // an empty string.
        return if (isInternalBug()) confirmationData?.bug?.id.orEmpty() else confirmationData?.externalBug?.id.orEmpty()
    }

    /**
     * Maps the action and bug type to one of six event names. For example, an external bug with
     * CANCELLED logs "external_bug_fix_confirmation_cancelled" with its bug_id.
     */
    private fun trackConfirmationAction(action: ConfirmationAction) {
        val bugId = resolveBugId()
        if (!bugId.isBlank())  {
            val eventName = if(isInternalBug())
                when (action) {
                    ConfirmationAction.STARTED -> "bug_fix_confirmation_started"
                    ConfirmationAction.CANCELLED -> "bug_fix_confirmation_cancelled"
                    ConfirmationAction.SUBMITTED -> "bug_fix_confirmation_submitted"
                }
            else
                when (action) {
                    ConfirmationAction.STARTED -> "external_bug_fix_confirmation_started"
                    ConfirmationAction.CANCELLED -> "external_bug_fix_confirmation_cancelled"
                    ConfirmationAction.SUBMITTED -> "external_bug_fix_confirmation_submitted"
                }
            analytics.logEvent(eventName, mapOf("bug_id" to bugId))
        }
    }

    /**
     * Private, and used only to pick an event name in trackConfirmationAction.
     */
    private enum class ConfirmationAction {
        STARTED, CANCELLED, SUBMITTED
    }
}
