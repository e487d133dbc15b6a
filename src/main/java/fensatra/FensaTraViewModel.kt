/*
 * Loads the reproduction data for a bug or an execution, submits reproduction requests and
 * test-case reproductions, uploads attachments and logs analytics events for each step. Results
 * reach observers through LiveData fields, and one-off outcomes are held in SingleLiveEvent
 * fields. Attachments are kept in attachmentList, and every upload update replaces the matching
 * entry by id and then posts the whole list. Load and submit failures go to handleError with a
 * retry lambda that calls the same method again with the same arguments.
 */
package fensatra

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.viewmodel.ActiveTaskViewModel
import app.repository.ActiveTaskRepository
import app.repository.AttachmentUploadRepository
import app.repository.BugReproduceRepository
import app.upload.UploadFileData
import app.event.SingleLiveEvent
import io.test.android.api.request.BugReproduceRequest
import io.test.android.api.response.SubmitFensaTraResponse
import io.test.android.data.model.ErrorType
import io.test.android.data.model.ReproduceData
import io.test.android.data.model.TestCaseSubmitFensaTraData
import kotlinx.coroutines.launch
import app.network.ApiResult

class FensaTraViewModel(
    currentTaskRepository: ActiveTaskRepository,
    analyticsManager: AnalyticsTracker,
    private val repository: BugReproduceRepository,
    private val fileUploadRepository: AttachmentUploadRepository,
) : ActiveTaskViewModel(currentTaskRepository, analyticsManager) {

    private val mutableAttachments = MutableLiveData<List<UploadFileData>>()
    val attachments: LiveData<List<UploadFileData>> = mutableAttachments

    private val mutableReproduceData = MutableLiveData<ReproduceData>()
    val reproduceData: LiveData<ReproduceData> = mutableReproduceData

    private val mutableReproduceRequestResult = SingleLiveEvent<Boolean>()
    val reproduceRequestResult: LiveData<Boolean> = mutableReproduceRequestResult

    private val mutableFensaTraSubmitted = SingleLiveEvent<TestCaseSubmitFensaTraData>()
    val fensaTraSubmitted: LiveData<TestCaseSubmitFensaTraData> = mutableFensaTraSubmitted

    private var mutableSubmitEnabled = MutableLiveData(false)
    var submitEnabled: LiveData<Boolean> = mutableSubmitEnabled
        private set

    /**
     * setAttachments and addAttachments change this list without posting it; only
     * applyAttachmentUpdate publishes it to attachments, and only when an entry's id matches.
     */
    private val attachmentList: MutableList<UploadFileData> = ArrayList()

    fun setSubmitEnabled(enabled: Boolean) {
        mutableSubmitEnabled.value = enabled
    }

    fun loadReproduceData(bugId: String) {
        viewModelScope.launch {
            // Each retry through the lambda starts a new coroutine, so repeated failures can
            // trigger repeated retries.
            when(val response: ApiResult<ReproduceData> = repository.fetchReproduceData(bugId)){
                is ApiResult.Success -> mutableReproduceData.value = response.data
                is ApiResult.Failure -> handleError(ErrorType.NetworkError(response.error.code, response.error.message) { loadReproduceData(bugId) })
            }
        }
    }

    fun loadReproduction(reproductionId: String, fromTestCase: Boolean) {
        viewModelScope.launch {
            when (val response: ApiResult<ReproduceData> = repository.fetchExecution(reproductionId, fromTestCase)) {
                is ApiResult.Success -> mutableReproduceData.value = response.data
                is ApiResult.Failure -> handleError(ErrorType.NetworkError(response.error.code, response.error.message) { loadReproduction(reproductionId, fromTestCase) })
            }
        }
    }

    fun submitReproduceRequest(bugId: String, request: BugReproduceRequest) {
        viewModelScope.launch {
            // Only success or failure matters here. On failure the result is false and handleError
            // is not called, so no retry is offered.
            when(repository.submitReproduce(bugId, request)){
                is ApiResult.Success -> {
                    mutableReproduceRequestResult.value = true
                    trackSubmittedFromTest(bugId)
                }
                is ApiResult.Failure -> mutableReproduceRequestResult.value = false
            }
        }
    }

    fun submitFensaTra(bugId: String, testCaseStepId: String?, attachments: List<UploadFileData>) {
        viewModelScope.launch {
            // Following is a special logic for loading state, where we set it manually.
            loadingState.value = true
            // A null step id is sent as an empty string, and only the attachmentId of each
            // attachment is sent.
            when(val response: ApiResult<SubmitFensaTraResponse> = repository.submitTestCaseReproduce(bugId, testCaseStepId.orEmpty(), attachments.map { it.attachmentId })){
                is ApiResult.Success -> {
                    mutableFensaTraSubmitted.value = (
                        TestCaseSubmitFensaTraData(
                            bugId = bugId,
                            submittedFensaTraReport = response.data.reproductionReport
                        )
                    )
                    trackTestCaseReproductionSubmitted(testCaseStepId, bugId)
                }
                is ApiResult.Failure ->
                    handleError(ErrorType.NetworkError(response.error.code, response.error.message) {
                        submitFensaTra(bugId, testCaseStepId, attachments)
                    })
            }
            loadingState.value = false
        }
    }


    fun trackReproductionStarted(bugId: String) =
        analytics.logEvent("bug_reproduction_started_from_test", mapOf("bug_id" to bugId, "firebase_screen" to "screen_bug_details"))

    fun trackTestCaseReproductionStarted(
        testId: String?,
        testCaseStepId: String?,
        itemTypeId: String,
        isReproductionId: Boolean
    ) {
        // itemTypeId holds either a reproduction id or a bug id, and the other value is left blank
        // so trackEvent drops it. For example, with isReproductionId true and itemTypeId "r1",
        // only bug_reproduction_id=r1 is logged, along with any non-blank test ids.
        val bugId = if (isReproductionId) "" else itemTypeId
        val fensaTraId = if (isReproductionId) itemTypeId else ""
        trackEvent("test_case_bug_reproduction_started", testId, testCaseStepId, bugId, fensaTraId)
    }

    fun setAttachments(updatedAttachments: List<UploadFileData>) {
        attachmentList.clear()
        attachmentList.addAll(updatedAttachments)
    }

    fun addAttachments(files: List<UploadFileData>) {
        files.forEach { attachment ->
            if (attachment.getFile().length() > 25 * 1024 * 1024) {
                attachment.uploadFailureReason = "Attachment size exceeds 25MB"
            }
            // This runs before the batch is added at the next step, so a file that is new to the
            // list finds no match and nothing is posted for it yet.
            applyAttachmentUpdate(attachment)
        }
        // Ids are checked only against the list as it was before this batch, so entries in the
        // batch whose ids are already present are skipped.
        attachmentList.addAll(files.filter { file -> attachmentList.none { it.id == file.id } })
        // Each upload emission is an UploadFileData that replaces the entry with the same id.
        // Files with any non-blank failure reason are never uploaded, including ones that failed
        // earlier.
        viewModelScope.launch {
            // Only files that passed the size check are uploaded
            fileUploadRepository
                .uploadFiles(files = files.filter { it.uploadFailureReason.isBlank() })
                .collect { applyAttachmentUpdate(it) }
        }
    }

    /**
     * Blank or null values are left out, so the event carries only the ids that are known.
     */
    private fun trackEvent(eventName: String, testId: String?, testCaseStepId: String?, bugId: String, fensaTraId: String) {
        val params = mutableMapOf<String, String>().apply {
            if (bugId.isNotBlank()) put("bug_id", bugId)
            if (fensaTraId.isNotBlank()) put("bug_reproduction_id", fensaTraId)
            if (!testId.isNullOrBlank()) put("test_id", testId)
            if (!testCaseStepId.isNullOrBlank()) put("test_case_step_id", testCaseStepId)
        }
        analytics.logEvent(eventName, params)
    }

    private fun trackSubmittedFromTest(bugId: String) =
        analytics.logEvent("bug_reproduction_submitted_from_test", mapOf("bug_id" to bugId, "firebase_screen" to "screen_bug_details"))

    /**
     * testId is passed as "" here, so test_id is never part of this event.
     */
    private fun trackTestCaseReproductionSubmitted(testCaseStepId: String?, bugId: String) =
        trackEvent("test_case_bug_reproduction_submitted", "", testCaseStepId, bugId, "")

    private fun applyAttachmentUpdate(file: UploadFileData) {
        // An update whose id is not in the list is dropped without posting.
        val itemIndex = attachmentList.indexOfFirst { it.id == file.id }
        if (itemIndex >= 0) {
            attachmentList[itemIndex] = file
            // postValue allows this call from the upload collector as well as from the main
            // thread.
            mutableAttachments.postValue(attachmentList)
        }
    }
}
