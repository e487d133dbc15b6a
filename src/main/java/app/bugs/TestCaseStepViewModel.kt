/*
 * Holds the editable state of one test case step: the step itself, its execution (bug list and
 * status) and its attachments. Bug edits replace the execution with a copy, so observers get a new
 * value. Server-side bug and reproduction deletions change the local list only after the call
 * succeeds. Attachments live in one mutable list that is republished after each change. Uploads
 * first flag oversized files, publish the whole batch, then send the remaining files and swap in
 * each updated file as the repository emits it.
 */
package app.bugs

import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.repository.AttachmentUploadRepository
import app.repository.TestCaseExecutionRepository
import app.upload.UploadFileData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.test.android.data.model.ErrorType
import io.test.android.data.model.TestCaseShortBugData
import io.test.android.data.model.TestCaseStepExecutionData
import io.test.android.data.model.TestCaseStepExecutionStatus
import io.test.android.data.model.TestCaseStepWithExecutionData
import kotlinx.coroutines.launch

class TestCaseStepViewModel(
    stepData: TestCaseStepWithExecutionData,
    private val fileUploadRepository: AttachmentUploadRepository,
    private val testCaseExecutionRepository: TestCaseExecutionRepository,
    analyticsManager: AnalyticsTracker,
) : BaseViewModel(analyticsManager) {

    /**
     * One list is shared by setAttachedFiles, replaceAttachment and uploadAttachments, and this
     * same list object is what gets posted to _attachments.
     */
    private val attachedFiles: MutableList<UploadFileData> = mutableListOf()

    private val _stepData = MutableLiveData(stepData)
    val stepData: LiveData<TestCaseStepWithExecutionData> = _stepData
    /**
     * The execution can be null; every edit below goes through let, so each one does nothing in
     * that case.
     */
    private val _execution = MutableLiveData(stepData.stepExecution)
    val execution: LiveData<TestCaseStepExecutionData?> = _execution
    private val _attachments = MutableLiveData<List<UploadFileData>>()
    val attachments: LiveData<List<UploadFileData>> = _attachments

    /**
     * Finds the first entry with the same id and replaces it. When no entry matches, the list is
     * unchanged and nothing is posted.
     */
    private fun replaceAttachment(updatedAttachment: UploadFileData) {
        var replacePosition = -1
        for (i in attachedFiles.indices) {
            if (attachedFiles[i].id == updatedAttachment.id) {
                replacePosition = i
                break
            }
        }
        if (replacePosition >= 0) {
            attachedFiles[replacePosition] = updatedAttachment
            _attachments.postValue(attachedFiles)
        }
    }

    /**
     * Drops every bug whose id matches, not just the first one. A blank id leaves the execution
     * untouched, and nothing is sent to the server.
     */
    fun removeBug(bugId: String) {
        _execution.value?.let { execution ->
            if (bugId.isNotBlank()) {
                val remainingBugs = mutableListOf<TestCaseShortBugData>()
                execution.bugs.forEach {
                    if (it.id != bugId) {
                        remainingBugs.add(it)
                    }
                }
                _execution.value = execution.copy(bugs = remainingBugs)
            }
        }
    }

    fun deleteBug(testCaseBugId: String) {
        viewModelScope.launch {
            loadingState.value = true
            when (val result = testCaseExecutionRepository.deleteTestCaseBug(testCaseBugId)) {
                is ApiResult.Success -> {
                    // The local removal uses testCaseBugId, so it only removes entries whose id
                    // equals the id that was deleted on the server.
                    removeBug(testCaseBugId)
                }
                is ApiResult.Failure -> {
                    handleError(
                        ErrorType.NetworkError(
                            result.error.code,
                            result.error.message,
                        ),
                    )
                }
            }
            loadingState.value = false
        }
    }

    fun deleteReproduction(bugId: String, reproductionId: String) {
        viewModelScope.launch {
            loadingState.value = true
            when (val result = testCaseExecutionRepository.cancelReproduction(reproductionId)) {
                is ApiResult.Success -> {
                    // The local list is filtered by bugId, not by the reproduction id that was
                    // cancelled.
                    removeBug(bugId)
                }
                is ApiResult.Failure -> {
                    handleError(
                        ErrorType.NetworkError(
                            result.error.code,
                            result.error.message,
                        ),
                    )
                }
            }
            loadingState.value = false
        }
    }

    // True when bugs are attached but the execution has no id yet.
    fun hasBugsWithoutExecutionId(): Boolean {
        val execution = _execution.value
        val id = execution?.id
        if (id == null || id.isBlank()) {
            // A null execution gives null bugs and so returns false. An id of "" with one bug
            // returns true.
            val bugs = execution?.bugs
            if (bugs != null && bugs.isNotEmpty()) {
                return true
            }
        }
        return false
    }

    /**
     * Appends the bug to the end of the list without checking for an existing bug with the same
     * id.
     */
    fun addBug(reportedBug: TestCaseShortBugData) {
        _execution.value?.let { execution ->
            _execution.value =
                execution.copy(bugs = listOf(execution.bugs, listOf(reportedBug)).flatten())
        }
    }

    /**
     * Nothing is posted here, so observers see the new contents only at the next publish.
     */
    fun setAttachedFiles(updatedAttachments: List<UploadFileData>) {
        attachedFiles.clear()
        if (updatedAttachments.isNotEmpty()) {
            attachedFiles.addAll(updatedAttachments)
        }
    }

    fun updateStatus(status: TestCaseStepExecutionStatus) {
        _execution.value?.let { execution ->
            _execution.value = execution.copy(stepExecutionStatus = status)
        }
    }

    fun uploadAttachments(files: List<UploadFileData>) {

        for (file in files) {
            // The limit is 26,214,400 bytes. A file of exactly that size passes, because the check
            // is strictly greater.
            if (file.getFile().length() > (25 * 1024 * 1024)) {
                file.uploadFailureReason = "Attachment size exceeds 25MB"
            }
            // If a file with the same id is already attached, it is replaced in place and the list
            // is posted.
            replaceAttachment(file)
        }

        attachedFiles.addAll(files)
        _attachments.postValue(attachedFiles)

        viewModelScope.launch {

            // Only files without a failure reason are uploaded.
            val filteredFiles = mutableListOf<UploadFileData>()
            // Oversized files, and any file that already carries a failure reason, are left out of
            // the upload.
            for (file in files)
                if (file.uploadFailureReason.isBlank())
                    filteredFiles.add(file)

            // Each emitted file replaces the attached entry with the same id. An emission with no
            // matching id is ignored.
            fileUploadRepository.uploadFiles("test_case_step", filteredFiles).collect { file ->
                replaceAttachment(file)
            }
        }
    }
}
