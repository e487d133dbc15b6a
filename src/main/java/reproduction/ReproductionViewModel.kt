/*
 * Drives a bug reproduction screen. It loads an invitation together with the current active task,
 * starts, cancels and submits the reproduction through BugReportRepository, and tracks uploads of
 * attached files. Results are published through read-only LiveData fields backed by private
 * mutable ones. Each network call runs in viewModelScope, sets loadingState to true before the
 * request and false after it, and passes failures to handleError with a retry action that repeats
 * the same call. Start, cancel and submit analytics read the bug id from reproductionData, so
 * acceptInvitation must have published data with a bug before those events are logged.
 */
package reproduction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.test.android.api.request.FensaTraReport
import io.test.android.data.model.ActiveTaskData
import io.test.android.data.model.FensaTraData
import io.test.android.data.model.FensaTraStatus
import io.test.android.data.model.ErrorType
import kotlinx.coroutines.launch
import app.network.ApiResult
import app.repository.ActiveTaskRepository
import app.repository.AttachmentUploadRepository
import app.repository.BugReportRepository
import app.analytics2.AnalyticsTracker
import app.upload.UploadFileData
import app.viewmodel.ActiveTaskViewModel

class ReproductionViewModel(
    private val repository: BugReportRepository,
    private val fileUploadRepository: AttachmentUploadRepository,
    private val activeTaskRepository: ActiveTaskRepository,
    analyticsManager: AnalyticsTracker
) :
    ActiveTaskViewModel(activeTaskRepository, analyticsManager) {

    /**
     * Stays null until acceptInvitation first succeeds; that null check decides whether the
     * bug-accessed event is logged.
     */
    private val reproductionDataMutable = MutableLiveData<FensaTraData?>()
    val reproductionData: LiveData<FensaTraData?> = reproductionDataMutable

    private val statusMutable = MutableLiveData<FensaTraStatus>()
    val status: LiveData<FensaTraStatus> = statusMutable

    private val attachmentsMutable = MutableLiveData<List<UploadFileData>>()
    val attachments: LiveData<List<UploadFileData>> = attachmentsMutable

    private val submittedIdMutable = MutableLiveData<String>()
    val submittedId: LiveData<String> = submittedIdMutable

    /**
     * Working list of attachments; attachmentsMutable is posted this same list instance, not a
     * copy.
     */
    private val pendingAttachments = mutableListOf<UploadFileData>()

    /**
     * Replaces the pending attachment that has the same id and publishes the updated list
     *
     * @param file The [UploadFileData] in question. Note that uploading the same should replace the already existing one
     *
     */
    private fun replaceAttachment(file: UploadFileData) {
        val existingIndex = pendingAttachments.indexOfFirst {
            it.id == file.id
        }
        // When no pending entry has the id, nothing is replaced and nothing is posted.
        if (existingIndex >= 0) {
            pendingAttachments[existingIndex] = file
            attachmentsMutable.postValue(pendingAttachments)
        }
    }

    /**
     * @param updatedAttachments set of all attachments [UploadFileData] uploaded for the current flow
     */
    internal fun setAttachments(updatedAttachments: List<UploadFileData>) {
        // Replaces the list contents without posting, so observers of attachments see the change
        // only on a later replaceAttachment post.
        pendingAttachments.clear()
        pendingAttachments.addAll(updatedAttachments)
    }

    /**
     * Adds the files to the pending attachments, marks those over 25MB as failed and uploads the others
     *
     * @param files The list of [UploadFileData] to add
     */
    internal fun addAttachments(files: List<UploadFileData>) {
        // Computed against the list as it was before this call, so a file whose id is already
        // pending is replaced in place rather than added twice.
        val newFiles = files.filter { file -> pendingAttachments.none { pending -> pending.id == file.id } }
        files.forEach {
            // The limit is 25 * 1024 * 1024 = 26,214,400 bytes; a 30 MB file of 31,457,280 bytes
            // gets the failure reason and is left out of the upload below.
            if (it.getFile().length() > (25 * 1024 * 1024)) {
                it.uploadFailureReason = "Attachment size exceeds 25MB"
            }
            // Only entries already pending are replaced here; new files are not in the list yet,
            // so for them this does nothing.
            replaceAttachment(it)
        }
        // New files are appended without a post and become visible the next time replaceAttachment
        // posts the list.
        pendingAttachments.addAll(newFiles)
        // Only files with a blank failure reason are uploaded; each emitted result replaces its
        // entry by id and posts the list.
        viewModelScope.launch {
            fileUploadRepository.uploadFiles(
                files = files.filter { it.uploadFailureReason.isBlank() }
            ).collect { replaceAttachment(it) }
        }
    }

    /**
     * Starts the reproduction; the status is updated when the returned invitation id matches [invitationId]
     */
    fun startReproduction(invitationId: String) {
        viewModelScope.launch {
            loadingState.value = true
            when (val result = this@ReproductionViewModel.repository.fetchReport(
                    invitationId
                )
            ) {
                is ApiResult.Success -> {
                    setLoading()
                    val data = result.data.invitation
                    // The status changes only when the returned invitation id matches the
                    // requested one; otherwise loading simply ends with no status change.
                    if (data.id == invitationId) {
                        trackReproductionEvent(ReproductionEvent.STARTED)
                        statusMutable.value = FensaTraStatus.findStatus(data.status)
                    }
                }
                is ApiResult.Failure -> {
                    // The retry action repeats this call with the same invitation id.
                    val type = ErrorType.NetworkError(result.error.code,
                            result.error.message,
                            retryAction = { startReproduction(invitationId) }
                    )
                    handleError(type)
                }
            }
            // Runs after either branch, so loading is cleared on both success and failure.
            loadingState.value = false
        }
    }

    /**
     * Marks a reproduction as cancelled when the returned invitation id matches [reproductionId]
     */
    fun cancelReproduction(reproductionId: String) {
        viewModelScope.launch {
            loadingState.value = true
            // Uses fetchReportDetails, and on a matching id sets CANCELLED directly rather than
            // reading the returned status.
            when (val result = repository.fetchReportDetails(reproductionId)) {
                is ApiResult.Success -> {
                    setLoading()
                    val data = result.data.invitation
                    if (data.id == reproductionId) {
                        trackReproductionEvent(ReproductionEvent.CANCELLED)
                        statusMutable.value = FensaTraStatus.CANCELLED

                    }
                }
                is ApiResult.Failure -> {
                    val type = ErrorType.NetworkError(result.error.code,
                            result.error.message,
                            retryAction = { cancelReproduction(reproductionId) }
                    )
                    handleError(type)
                }
            }
            loadingState.value = false
        }
    }

    fun acceptInvitation(invitationId: String) {
        viewModelScope.launch {
            loadingState.value = true
            when (val pre = repository.fetchReportStatus(invitationId)) {
                is ApiResult.Success -> {
                    val activeTaskData =
                        when (val activeTaskResult = activeTaskRepository.fetchCurrentActivity()) {
                            is ApiResult.Success -> {
                                activeTaskResult.data
                            }
                            else -> {
                                // A failure of this request does not fail the whole flow;
                                // empty task data is used instead
                                ActiveTaskData()
                            }
                        }
                    pre.data.invitation.also {
                        // Only the first successful load logs bug access, with an empty id when
                        // the invitation has no bug; later reloads just replace the data.
                        if (reproductionDataMutable.value == null) {
                            val bugId = it.bug?.id ?: ""
                            trackBugAccessed(bugId)
                        }
                        // Published after the analytics call, so getCurrentBugId can read this
                        // invitation's bug id from now on.
                        reproductionDataMutable.value =
                            FensaTraData(invitation = it, activeTask = activeTaskData)
                    }
                }
                is ApiResult.Failure -> {
                    val type = ErrorType.NetworkError(code = pre.error.code,
                            message = pre.error.message,
                            retryAction = { acceptInvitation(invitationId) }
                    )
                    handleError(type)
                }
            }
            loadingState.value = false
        }
    }

    /**
     * Submits the reproduction report for [bugId] and publishes the id of the submitted report
     */
    fun submitReport(bugId: String, report: FensaTraReport) {
        viewModelScope.launch {
            loadingState.value = true
            when (val result = repository.submitReport(bugId, report)) {
                is ApiResult.Success -> {
                    trackReproductionEvent(ReproductionEvent.SUBMITTED)
                    // Publishes an empty string when the response carries no data or id.
                    submittedIdMutable.value = result.data?.id ?: ""
                }
                is ApiResult.Failure -> {
                    val type = ErrorType.NetworkError(result.error.code,
                            result.error.message,
                            retryAction = { submitReport(bugId, report) }
                    )
                    handleError(type)
                }
            }
            loadingState.value = false
        }
    }

    /**
     * Each value maps to one analytics event name in trackReproductionEvent.
     */
    private enum class ReproductionEvent {
        STARTED, CANCELLED, SUBMITTED
    }

    private fun trackReproductionEvent(state: ReproductionEvent) {
        val bugId = getCurrentBugId()
        // Skips logging while no bug id is known, e.g. before acceptInvitation has published data
        // with a bug.
        if (bugId.isNotBlank()) {
            val eventName = when (state) {
                ReproductionEvent.STARTED -> "bug_reproduction_started_from_explore"
                ReproductionEvent.CANCELLED -> "bug_reproduction_cancelled_from_explore"
                ReproductionEvent.SUBMITTED -> "bug_reproduction_submitted_from_explore"
            }
            analytics.logEvent(eventName, mapOf(
                "bug_id" to bugId
            ))
        }
    }

    private fun trackBugAccessed(bugId: String) {
        // Logs even when bugId is empty, unlike trackReproductionEvent.
        analytics.logEvent("bug_reproduction_bug_accessed", mapOf(
            "bug_id" to bugId
        ))
    }

    /**
     * Analytics event tracker function for when the user accesses the info tab
     */
    fun trackInfoTabAccessed(bugId: String) {
        analytics.logEvent("bug_reproduction_info_tab_accessed", mapOf(
            "bug_id" to bugId
        ))
    }

    /**
     * Retrieves current bug ID from reproduction data, returns empty string if not found
     */
    private fun getCurrentBugId(): String {
        // Reads the value already published through reproductionData, so it returns an empty
        // string until acceptInvitation has succeeded.
        return reproductionData.value?.bug?.id ?: ""
    }
}
