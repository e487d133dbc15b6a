/*
 * Sends start and stop requests for a test session, fetches a session by id, and tracks attachment
 * uploads, publishing each result through LiveData. Start and stop both turn the chosen devices
 * into DeviceItem entries that carry only their selected browsers. On success they set
 * loadingLiveData to true and log analytics, and on failure they pass a retry that repeats the
 * same call to the inherited error handler. Attachments live in one mutable list: addAttachments
 * appends to it, and each upload result overwrites the entry with the same id and republishes the
 * whole list.
 */
package app.bug.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.viewmodel.ActiveTaskViewModel
import app.event.SingleLiveEvent
import app.network.ApiResult
import app.repository.ActiveTaskRepository
import app.repository.AttachmentUploadRepository
import app.repository.TestSessionRepository
import app.upload.UploadFileData
import io.test.android.api.request.TestSessionRequest
import io.test.android.api.response.TestSession
import io.test.android.data.model.AttachmentItem
import io.test.android.data.model.BrowserItem
import io.test.android.data.model.DeviceData
import io.test.android.data.model.DeviceItem
import io.test.android.data.model.ErrorType
import io.test.android.data.model.TestSessionData
import kotlinx.coroutines.launch

class TestSessionViewModel(
    analyticsManager: AnalyticsTracker,
    private val repository: TestSessionRepository,
    private val fileUploadRepository: AttachmentUploadRepository,
    activeTaskRepository: ActiveTaskRepository,
) : ActiveTaskViewModel(activeTaskRepository, analyticsManager) {

    private val sessionData = MutableLiveData<TestSessionData>()
    val sessionDataLiveData: LiveData<TestSessionData> = sessionData

    private val attachments = MutableLiveData<List<UploadFileData>>()
    val attachmentsLiveData: LiveData<List<UploadFileData>> = attachments

    private val loadingIndicator = SingleLiveEvent<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loadingIndicator

    /**
     * Starts as false and changes only through setBusy.
     */
    private val busy = MutableLiveData(false)
    val busyLiveData: LiveData<Boolean> = busy

    fun setBusy(isBusy: Boolean) {
        busy.value = isBusy
    }

    fun startTestSession(testId: String, testUserLinkId: Int?, annotation: String?, devicesData: List<DeviceData>) {
        // A device keeps only its selected browsers: device d1 with b1 selected and b2 not becomes
        // DeviceItem(d1, [BrowserItem(b1)]), and a device with none selected is still sent with an
        // empty list.
        val devices = devicesData.map {
            DeviceItem(it.id, it.browsers.filter { browser -> browser.selected }.map { browser -> BrowserItem(browser.id) })
        }
        // testUserLinkId is sent in the session's length field, and a null annotation or id goes
        // through as null.
        val testSession = TestSessionRequest(
            TestSession(
                testCycleId = testId,
                length = testUserLinkId,
                deviceConfigurations = devices,
                annotations = annotation
            )
        )
        viewModelScope.launch {
            when (val result = repository.createTestSession(testSession)) {
                is ApiResult.Success -> {
                    // Only the success path sets this value, and nothing in this class sets it
                    // back to false.
                    loadingIndicator.value = true
                    // The event pairs the caller's test cycle id with the session id that the
                    // server returns.
                    trackTestSessionEvent("test_session_started", testId, result.value.testSession.id)
                }
                is ApiResult.Failure -> {
                    handleError(
                        ErrorType.NetworkError(result.error.code, result.error.message, retryAction = {
                            startTestSession(testId, testUserLinkId, annotation, devicesData)
                        })
                    )
                }
            }
        }
    }

    fun stopTestSession(
        testId: String,
        annotation: String,
        attachments: List<AttachmentItem> = emptyList(),
        devicesData: List<DeviceData> = emptyList(),
        isSubmitted: Boolean
    ) {
        val devices = devicesData.map {
            DeviceItem(it.id, it.browsers.filter { browser -> browser.selected }.map { browser -> BrowserItem(browser.id) })
        }
        // The stop request carries the annotation, attachments and devices but no test cycle id.
        val testSession = TestSessionRequest(
            TestSession(annotations = annotation, attachments = attachments, deviceConfigurations = devices)
        )
        viewModelScope.launch {
            when (val result = repository.postTestSession(testSession)) {
                is ApiResult.Success -> {
                    loadingIndicator.value = true
                    trackTestSessionEvent("test_session_stopped", testId, result.value.testSession.id)
                    // A successful stop logs two events: the session-stopped event and the
                    // paid-activity submission.
                    trackPaidActivitySubmitted(testId)
                }
                is ApiResult.Failure -> {
                    handleError(ErrorType.NetworkError(result.error.code, result.error.message, retryAction = {
                        stopTestSession(testId, annotation, attachments, devicesData, isSubmitted)
                    }))
                }
            }
        }
    }

    fun fetchTestSession(testSessionId: String) {
        viewModelScope.launch {
            // Unlike start and stop, fetch drives the inherited loading flag, and it clears again
            // after either outcome.
            loadingState.value = true
            when (val result = repository.fetchTestSessionById(testSessionId)) {
                is ApiResult.Success -> {
                    sessionData.value = TestSessionData(result.value.testSession)
                }
                is ApiResult.Failure -> {
                    handleError(ErrorType.NetworkError(result.error.code, result.error.message, retryAction = {
                        fetchTestSession(testSessionId)
                    }))
                }
            }
            loadingState.value = false
        }
    }

    private fun trackPaidActivitySubmitted(testId: String) {
        analytics.logEvent("paid_activity_session_submitted", mapOf("test_id" to testId, "firebase_screen" to "screen_test_overview"))
    }

    private fun trackTestSessionEvent(eventName: String, testId: String, testSessionId: String) {
        analytics.logEvent(eventName, mapOf("test_id" to testId, "test_session_id" to testSessionId))
    }

    /**
     * This is the backing store for attachmentsLiveData; posting passes this same list instance,
     * so observers hold the live mutable list.
     */
    private val attachmentList = mutableListOf<UploadFileData>()

    private fun replaceAttachment(file: UploadFileData) {
        // Entries are matched by id, and an id not yet in the list is ignored with nothing posted.
        val index = attachmentList.indexOfFirst { it.id == file.id }
        if (index >= 0) {
            attachmentList[index] = file
            // postValue can be called from the upload collector, and the value is delivered to
            // observers on the main thread.
            attachments.postValue(attachmentList)
        }
    }

    /**
     * This swaps the contents without posting, so observers see the new list only after the next
     * replaceAttachment.
     */
    fun replaceAttachments(updatedAttachments: List<UploadFileData>) {
        attachmentList.clear()
        attachmentList.addAll(updatedAttachments)
    }

    fun addAttachments(files: List<UploadFileData>) {
        files.forEach { file ->
            if (file.getFile().length() > 25 * 1024 * 1024) {
                file.uploadFailureReason = "Attachment size exceeds 25MB"
            }
            // This runs before the append below, so it only updates entries whose id was already
            // in the list.
            replaceAttachment(file)
        }
        // The append itself posts nothing; the list is next published when the first upload update
        // arrives.
        attachmentList.addAll(files)

        viewModelScope.launch {
            // Only files that passed the size check are uploaded
            val filesToUpload = files.filter { it.uploadFailureReason.isBlank() }
            // collect suspends this coroutine until the upload flow ends, and each emitted file
            // replaces its list entry by id.
            fileUploadRepository.uploadFiles(files = filesToUpload).collect { uploadFile ->
                replaceAttachment(uploadFile)
            }
        }
    }
}
