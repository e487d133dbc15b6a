/*
 * Backs a user story execution screen by uploading attachments with per-file state, running a
 * countdown, and fetching or submitting the execution. The attachments list is shared state:
 * addAttachments appends to it, updateAttachment replaces entries matched by id and posts the
 * whole list, and replaceAttachments swaps its contents. The timer pushes the remaining seconds
 * into remainingTime once a second. Fetch and submit publish the returned userStoryId (or "" when
 * it is null), log an analytics event, and hand failures to handleError with a retry action.
 */
package app.bug.detail

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.repository.AttachmentUploadRepository
import app.repository.UserStoryRepository
import app.upload.UploadFileData
import io.test.android.api.request.SubmitUserStoryRequest
import io.test.android.api.response.UserStoryDetailsExecution
import io.test.android.data.model.ErrorType
import io.test.android.data.model.RemainingTime
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class UserStoryExecutionViewModel(
    private val userStoryExecutionRepository: UserStoryRepository,
    private val fileUploadRepository: AttachmentUploadRepository,
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {


    /**
     * This working list is posted directly to observers, so they receive this same mutable
     * instance rather than a copy.
     */
    private val attachments = mutableListOf<UploadFileData>()
    /**
     * The timer is kept so that a new startTimer call cancels the previous countdown first.
     */
    private var countDownTimer: CountDownTimer? = null

    private val _remainingTime = MutableLiveData<RemainingTime>()
    val remainingTime: LiveData<RemainingTime> = _remainingTime

    private val _attachments = MutableLiveData<List<UploadFileData>>()
    val attachmentsData: LiveData<List<UploadFileData>> = _attachments

    private val _fetchedUserStory = MutableLiveData<String>()
    val fetchedUserStory: LiveData<String> = _fetchedUserStory

    private val _submittedUserStory = MutableLiveData<String>()
    val submittedUserStory: LiveData<String> = _submittedUserStory

    fun addAttachments(files: List<UploadFileData>) {

        for (attachment in files) {
            // The limit is 25 × 1024 × 1024 = 26,214,400 bytes. A file of 26,214,401 bytes is
            // marked, while exactly 26,214,400 bytes passes.
            val maxFileSizeInBytes = 25 * 1024 * 1024
            if (attachment.getFile().length() > maxFileSizeInBytes) {
                attachment.uploadFailureReason = "Attachment size exceeds 25MB"
            }
            // This runs before addAll, so it only changes an entry whose id is already in the
            // list. New files are not found here and are not posted at this point.
            updateAttachment(attachment)
        }
        // Once the files are in the list, the upload results emitted later can be matched to them
        // by id.
        attachments.addAll(files)
        viewModelScope.launch {
            // Only files without a failure reason are uploaded
            val uploadList = mutableListOf<UploadFileData>()
            for (attachment in files) {
                // A null or blank reason means the file is uploaded. Oversized files stay in the
                // list with their reason set but are not sent.
                if (attachment.uploadFailureReason.isNullOrBlank()) uploadList +=  attachment
            }
            val flow = fileUploadRepository.uploadFiles(
                files = uploadList,
            )
            // Each emitted file goes through AttachmentCollector into updateAttachment, so
            // per-file progress or results replace the matching entry.
            flow.collect(AttachmentCollector())
        }
    }

    /**
     * This adapts flow emissions to updateAttachment, because it is an inner class with access to
     * the view model's list.
     */
    private inner class AttachmentCollector : FlowCollector<UploadFileData> {
        override suspend fun emit(value: UploadFileData) {
            updateAttachment(value)
        }
    }

    private fun updateAttachment(updatedAttachment: UploadFileData) {
        val index =
            attachments.indexOfFirst { attachment -> attachment.id == updatedAttachment.id }
        // An id that is not in the list (index -1) is ignored, and nothing is posted.
        if (index >= 0) {
            attachments[index] = updatedAttachment
            // postValue may be called from background threads, and it delivers the value on the
            // main thread.
            _attachments.postValue(attachments)
        }
    }

    fun fetchUserStory(storyExecutionId: String) {
        viewModelScope.launch {
            when (val result =
                userStoryExecutionRepository.fetchUserStoryExecution(storyExecutionId)) {
                is ApiResult.Success -> {
                    val userStory = result.data as UserStoryDetailsExecution
                    // A null userStoryId is published as an empty string.
                    _fetchedUserStory.value = userStory.userStoryId ?: ""

                    // A successful fetch logs the user_story_cancelled event, but only when the id
                    // is non-blank.
                    trackUserStoryCancelled(userStory.testCycleId,userStory.userStoryId)
                }

                is ApiResult.Failure -> handleError(
                    ErrorType.NetworkError(
                        result.error.code,
                        result.error.message,
                        retryAction = { fetchUserStory(storyExecutionId) })
                )
            }
        }
    }

    fun startTimer(totalExecutionTime: Int, initialMinute: Int) {
        countDownTimer?.cancel()
        // totalExecutionTime is in seconds. For example, 90 becomes 90,000 ms, with onTick called
        // every 1,000 ms.
        countDownTimer = object : CountDownTimer(totalExecutionTime * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Despite its name, this holds the whole seconds left, truncated. For example,
                // 61,500 ms gives 61.
                val elapsedTime = millisUntilFinished / 1000
                // initialMinute is passed to durationInSeconds unchanged, with no conversion. For
                // example, 30 stays 30.
                _remainingTime.value = RemainingTime(
                    remainingTimeInSeconds = elapsedTime,
                    durationInSeconds = initialMinute.toLong()
                )
            }

            override fun onFinish() {
                // When the countdown finishes, it sends zero for both values and sets isFinished.
                _remainingTime.value = RemainingTime(remainingTimeInSeconds = 0L, durationInSeconds = 0L, isFinished = true)
            }
        }
        countDownTimer?.start()
    }


    fun submitUserStory(
        submitUserStory: SubmitUserStoryRequest,
        executionId: String,
    ) {
        viewModelScope.launch {
            // A retry resends the same request object and execution id.
            when (val result = userStoryExecutionRepository.submitUserStory(
                submitUserStory,
                executionId
            )) {
                is ApiResult.Success -> {
                    val userStory = result.data as UserStoryDetailsExecution
                    // A null userStoryId is published as an empty string.
                    _submittedUserStory.value = userStory.userStoryId ?: ""

                    trackUserStorySubmitted(userStory.testCycleId,userStory.userStoryId)
                }

                is ApiResult.Failure -> handleError(
                    ErrorType.NetworkError(
                        result.error.code,
                        result.error.message,
                        retryAction = {
                            submitUserStory(
                                submitUserStory,
                                executionId
                            )
                        })
                )
            }
        }
    }

    /**
     * The contents are copied element by element and nothing is posted, so observers see the
     * change only on the next updateAttachment post.
     */
    fun replaceAttachments(updatedAttachments: MutableList<UploadFileData>) {
        this.attachments.clear()
        this.attachments.addAll(updatedAttachments)
    }

    /**
     * The event is logged only for a non-blank story id, and a null test id is sent as "".
     */
    private fun trackUserStoryCancelled(testId : String?, userStoryId : String?){
        if (!userStoryId.isNullOrBlank()) {
            analytics.logEvent(
                "user_story_cancelled",
                mapOf("test_id" to testId.orEmpty(), "user_story_id" to userStoryId)
            )
        }
    }

    /**
     * This uses the same guard as the cancelled event: a blank story id suppresses it, and a null
     * test id becomes "".
     */
    private fun trackUserStorySubmitted(testId: String?, userStoryId: String?) {
        if (!userStoryId.isNullOrBlank()) {
            analytics.logEvent(
                "user_story_submitted",
                mapOf("test_id" to testId.orEmpty(), "user_story_id" to userStoryId)
            )
        }
    }
}
