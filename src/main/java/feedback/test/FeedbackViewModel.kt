/*
 * Holds the feedback form for one test cycle and exposes it as an immutable state flow. Questions
 * load as soon as the ViewModel is created, single-question edits replace entries by id, and
 * submitting sends the whole snapshot. The submit is an edit if a feedback id already exists and a
 * new submission otherwise. Fetching and submitting report progress through separate signals: the
 * Compose loading property and loadingFlow. Analytics events are logged after a successful load
 * and after each successful submit. Submit failures surface through commentDialogState.
 */
package feedback.test

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.dialog2.DialogState
import app.repository.TestFeedbackRepository
import app.network.ApiResult
import io.test.android.api.request.ProvideTestFeedbackRequest
import io.test.android.data.model.TestFeedbackQuestionData
import io.test.android.data.model.TestFeedbackType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FeedbackViewModel(
    private val testCycleId: String,
    private val repository: TestFeedbackRepository,
    analyticsManager: AnalyticsTracker,
) :
    BaseViewModel(analyticsManager) {

    /**
     * This ensures the form-accessed event is logged at most once per ViewModel, even if
     * fetchQuestions runs again.
     */
    private var hasTrackedOpen = false

    /**
     * This is true only while questions are being fetched; the submit progress is reported through
     * loadingFlow instead.
     */
    var loading by mutableStateOf(false)
        private set

    private val loadingMutableFlow = MutableStateFlow(false)
    val loadingFlow = loadingMutableFlow.asStateFlow()

    private val uiStateMutableFlow = MutableStateFlow(TestFeedbackViewState())
    val uiStateFlow = uiStateMutableFlow.asStateFlow()


    /** DIALOGS **/
    var ratingDialogState: MutableState<DialogState> = mutableStateOf<DialogState>(DialogState.Hidden)
        private set
    var commentDialogState: MutableState<DialogState> = mutableStateOf<DialogState>(DialogState.Hidden)
        private set


    /**
     * Fetching on construction means the first state the UI collects is the empty default
     * TestFeedbackViewState until the request completes.
     */
    init {
        fetchQuestions()
    }

    private fun trackFormAccessed(testId: String, testFeedbackType: TestFeedbackType) {
        if (hasTrackedOpen) return

        hasTrackedOpen = true

        val eventName: String = when (testFeedbackType) {
            // NONE maps to a blank name, which the isNotBlank check below turns into no event at
            // all.
            TestFeedbackType.NONE -> ""
            TestFeedbackType.TEST_SETUP -> "test_setup_feedback_form_accessed"
            TestFeedbackType.TEST_CYCLE -> "test_cycle_feedback_form_accessed"
        }

        if (eventName.isNotBlank()) {
            analytics.logEvent(eventName, mapOf("test_id" to testId))
        }
    }

    private fun trackFormSubmitted(
        testCycleId: String,
        testFeedbackType: TestFeedbackType,
        isUpdate: Boolean
    ) {

        val eventName: String = when (testFeedbackType) {
            TestFeedbackType.NONE -> ""
            TestFeedbackType.TEST_SETUP -> {
                if (isUpdate) {
                    "test_setup_feedback_edited"
                } else {
                    "test_setup_feedback_submitted"
                }
            }
            TestFeedbackType.TEST_CYCLE -> {
                if (isUpdate) {
                    "test_cycle_feedback_edited"
                } else {
                    "test_cycle_feedback_submitted"
                }
            }
        }

        if (eventName.isNotBlank()) {
            analytics.logEvent(eventName, mapOf("test_id" to testCycleId))
        }
    }


    /**
     * Dialog type 1 is the rating dialog and type 2 is the comment dialog; any other number is
     * ignored.
     */
    override fun setDialogStatus(dialogType: Int, dialogStatus: DialogState) {
        when (dialogType) {
            // rating dialog
            1 -> {
                ratingDialogState.value = dialogStatus
            }
            // comment dialog
            2 -> {
                commentDialogState.value = dialogStatus
            }
        }
    }

    /** fetches questions for the tester */
    fun fetchQuestions() {

        viewModelScope.launch {

            loading = true

            when (val result = repository.getTestFeedbackFields(testCycleId)) {
                is ApiResult.Success -> {
                    // On success the server's state replaces the whole UI state, so any local
                    // question edits made before the fetch finished are discarded.
                    uiStateMutableFlow.value = result.data.copy(
                        error = false
                    )

                    // The test cycle id is what gets logged as test_id.
                    val questionId = testCycleId
                    val testFeedbackType = result.data.feedbackType

                    trackFormAccessed(questionId, testFeedbackType)

                }
                is ApiResult.Failure -> {
                    // On failure the previous header and id are kept, but the questions are
                    // cleared and error is set.
                    uiStateMutableFlow.value = uiStateFlow.value.copy(
                        questions = listOf(),
                        error = true
                    )
                }
            }

            loading = false

        }
    }

    fun updateQuestion(question: TestFeedbackQuestionData) {
        if (question.id.isBlank()) return
        val uiState = uiStateFlow.value
        val questions = uiState.questions
        // Matching is by id and takes the first match; an id that is not in the list leaves the
        // state untouched.
        val questionIndex = questions.indexOfFirst { it.id == question.id }

        if (questionIndex < 0) return

        val updatedQuestions = questions.toMutableList().apply {
            this[questionIndex] = question
        }

        uiStateMutableFlow.value = uiState.copy(
            questions = updatedQuestions.toList()
        )
    }

    fun submitFeedback() {

        // The state is captured before launching, so the request, the analytics call and the
        // success copy all use this snapshot. Any edit made while the request runs is therefore
        // overwritten on success.
        val uiState = uiStateFlow.value

        viewModelScope.launch {

            loadingMutableFlow.value = true

            val request = ProvideTestFeedbackRequest(uiState)

            // An existing feedback id means the feedback was already sent, so this goes to the
            // update endpoint.
            val result = if (uiState.hasTestFeedbackId()) {
                repository.submitTestFeedback(uiState.testFeedbackId, request)
            } else {
                repository.provideTestFeedback(testCycleId, request)
            }

            when (result) {
                is ApiResult.Success -> {

                    val resultData = result.data

                    uiStateMutableFlow.value = uiState.copy(
                        testFeedbackId = resultData.testFeedbackId,
                        testFeedbackHeader = resultData.testFeedbackHeader,
                        questions = resultData.questions,
                        // -1: updated successfully, 1: submitted successfully
                        submittedOrUpdatedSuccessfully = if (uiState.hasTestFeedbackId()) {
                            -1
                        } else {
                            // After a first submit returns 1, the stored testFeedbackId normally
                            // makes the next submit an edit that returns -1.
                            1
                        },
                        error = false
                    )

                    val questionId = testCycleId
                    val testFeedbackType = uiState.feedbackType

                    trackFormSubmitted(questionId, testFeedbackType, uiState.hasTestFeedbackId())
                }
                is ApiResult.Failure -> {
                    // On failure the form state is unchanged, and a null exception message shows
                    // as an empty dialog message.
                    commentDialogState.value = DialogState.Shown(
                        dialogMessage = result.exception.message.orEmpty()
                    )
                }
            }

            // This is reset after either branch, so the submit spinner clears on both success and
            // failure.
            loadingMutableFlow.value = false

        }
    }

    companion object

}
