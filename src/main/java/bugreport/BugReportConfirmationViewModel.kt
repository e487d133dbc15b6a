/*
 * Drives a bug report confirmation screen. Each request method launches a coroutine in
 * viewModelScope, raises the loading flag, calls a repository and publishes the result through one
 * of the LiveData fields, then lowers the flag. Failures go to handleError with a NetworkError
 * whose lambda re-runs the same method with the same arguments. Attachments are kept in a private
 * list: addAttachments marks oversized files and uploads the rest, and each update the upload flow
 * emits replaces the matching entry by id and republishes the list.
 */
package bugreport

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.analytics2.AnalyticsTracker
import app.repository.ActiveTaskRepository
import app.repository.AttachmentUploadRepository
import app.repository.BugReportConfirmationRepository
import app.upload.UploadFileData


import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import io.test.android.api.request.BugReportConfirmationSubmitRequest
import io.test.android.data.model.ActiveTaskData
import io.test.android.data.model.BugConfirmationStatus
import io.test.android.data.model.BugReportConfirmationData
import io.test.android.data.model.ErrorType
import io.test.android.data.model.RunningBugReportConfirmationExecutionData

import app.viewmodel.ActiveTaskViewModel as BaseActiveTaskViewModel

import app.network.ApiResult

/**
 * ActiveTaskRepository is used directly here and is also passed, with the tracker, to the base
 * view model.
 */
class BugReportConfirmationViewModel(
    analyticsManager: AnalyticsTracker,
    private val bugReportConfirmationRepository: BugReportConfirmationRepository,
    private val activeTaskRepository: ActiveTaskRepository,
    private val fileUploadRepository: AttachmentUploadRepository
) : BaseActiveTaskViewModel(activeTaskRepository, analyticsManager) {

    private val confirmationMutable = MutableLiveData<BugReportConfirmationData>()
    val confirmationLiveData: LiveData<BugReportConfirmationData> = confirmationMutable

    private val runningExecutionMutable = MutableLiveData<RunningBugReportConfirmationExecutionData>()
    val runningExecutionLiveData: LiveData<RunningBugReportConfirmationExecutionData> = runningExecutionMutable

    private val statusMutable = MutableLiveData<String>()
    val statusLiveData: LiveData<String> = statusMutable

    private val pendingStatusMutable = MutableLiveData<BugConfirmationStatus>()
    val pendingStatusLiveData: LiveData<BugConfirmationStatus> = pendingStatusMutable

    private val attachmentsMutable = MutableLiveData<List<UploadFileData>>()
    val attachmentsLiveData: LiveData<List<UploadFileData>> = attachmentsMutable

    /**
     * Backing store for attachments, published through attachmentsLiveData only from
     * replaceAttachment.
     */
    private val attachmentList = arrayListOf<UploadFileData>()

    /**
     * Shorthand for the inherited loadingState. Every request method below sets it true before its
     * call and false after handling the result.
     */
    private val _loadingState get() = loadingState

    fun checkRunningExecution(id: String) {
        viewModelScope.launch {
            _loadingState.value = true
            val response = bugReportConfirmationRepository.requestConfirmationStatus(id)
            when (response) {
                is ApiResult.Success -> {
                    val execution = response.data.runningBugReportConfirmationExecution
                    // Success only has an effect when the returned execution has the requested id
                    // and its status maps to CANCELLED. Any other success publishes nothing.
                    execution.takeIf { it.id == id }?.let {
                        val status = BugConfirmationStatus.findStatus(execution.status)
                        if (status == BugConfirmationStatus.CANCELLED) {
                            stopPolling()
                            runningExecutionMutable.value = RunningBugReportConfirmationExecutionData(execution)
                        }
                    }
                }
                is ApiResult.Failure -> handleError(
                    ErrorType.NetworkError(response.error.code, response.error.message) { checkRunningExecution(id) }
                )
            }
            // This runs after either branch, so the flag is cleared even when the request failed.
            _loadingState.value = false
        }
    }

    fun loadTaskConfirmation(taskId: String) {
        viewModelScope.launch {
            _loadingState.value = true
            val response = bugReportConfirmationRepository.cancelConfirmation(taskId)
            when (response) {
                is ApiResult.Success -> {
                    // A failed active-task fetch does not fail this load. An empty ActiveTaskData
                    // is paired with the confirmation instead.
                    val activeTaskResponse= activeTaskRepository.fetchCurrentActivity()
                    val activeTask = if(activeTaskResponse is ApiResult.Success){
                        activeTaskResponse.data
                    } else {
                        ActiveTaskData()
                    }
                    // clearActiveTask runs before the combined data is published, so observers
                    // receive it after the clear.
                    clearActiveTask()
                    confirmationMutable.value = BugReportConfirmationData(response.data, activeTask )
                }
                is ApiResult.Failure -> handleError(
                    ErrorType.NetworkError(response.error.code, response.error.message) { loadTaskConfirmation(taskId) }
                )
            }
            _loadingState.value = false
        }
    }

    fun submitConfirmation(taskId: String, request: BugReportConfirmationSubmitRequest) {
        viewModelScope.launch {
            _loadingState.value = true
            // A null status is published as an empty string, so a successful submit always emits a
            // non-null value.
            when (val response = bugReportConfirmationRepository.submitConfirmation(taskId, request)) {
                is ApiResult.Success -> statusMutable.value = response.data.bugReportConfirmation.status.orEmpty()
                is ApiResult.Failure -> handleError(
                    ErrorType.NetworkError(
                        response.error.code,
                        response.error.message
                    ) { submitConfirmation(taskId, request) }
                )
            }
            _loadingState.value = false
        }
    }

    /**
     * Swaps the list contents without posting. Observers see the new contents only when a later
     * replaceAttachment posts the list.
     */
    fun setAttachments(updatedAttachments: List<UploadFileData>) {
        attachmentList.clear()
        attachmentList.addAll(updatedAttachments)
    }

    fun addAttachments(files: List<UploadFileData>) {
        files.forEach { file ->
            val invalidFileMessage = (file.getFile().length() > 26214400L)
            // The size check is strictly greater than. A file of exactly 26214400 bytes passes,
            // while one of 26214401 bytes gets this reason and is then left out by the upload
            // filter below.
            if (invalidFileMessage) file.uploadFailureReason = "Attachment size exceeds 25MB"
            // This only updates an entry whose id is already in the list. A new id leaves the list
            // unchanged at this step.
            replaceAttachment(file)
        }
        attachmentList.addAll(files)
        viewModelScope.launch {
            // Only files without a failure reason are uploaded
            val validFiles = files.filter { file -> file.uploadFailureReason.isBlank() }
            // Every UploadFileData the upload flow emits goes to AttachmentCollector, which swaps
            // it into the list by id.
            fileUploadRepository.uploadFiles(files = validFiles).collect(AttachmentCollector())
        }
    }

    fun loadPendingStatus(id: String) {
        viewModelScope.launch {
            _loadingState.value = true
            val response = bugReportConfirmationRepository.requestConfirmation(id)
            when (response) {
                is ApiResult.Success -> {
                    val execution = response.data.runningBugReportConfirmationExecution
                    // A null status is looked up as an empty string rather than passed on as null.
                    // Both the mapped status and the execution are published.
                    val pendingStatus = BugConfirmationStatus.findStatus(execution.status ?: "")
                    pendingStatusMutable.value = pendingStatus
                    runningExecutionMutable.value = RunningBugReportConfirmationExecutionData(execution)
                }
                is ApiResult.Failure -> handleError(
                    ErrorType.NetworkError(response.error.code, response.error.message) { loadPendingStatus(id) }
                )
            }
            _loadingState.value = false
        }
    }

    private fun replaceAttachment(file: UploadFileData) {
        val index = attachmentList.indexOfFirst { it.id == file.id }
        // indexOfFirst returns -1 when no id matches, and then nothing is replaced or posted.
        if (index >= 0) {
            attachmentList[index] = file
            // postValue can be called from any thread, so this also works from the upload
            // collector. It posts the list instance itself, not a copy.
            attachmentsMutable.postValue(attachmentList)
        }
    }

    /**
     * Bridges the upload flow to the attachment list. Each emitted value replaces the list entry
     * with the same id.
     */
    private inner class AttachmentCollector : FlowCollector<UploadFileData> {
        override suspend fun emit(value: UploadFileData) {
            replaceAttachment(value)
        }
    }

}
