/*
 * Backs an improvement-suggestion form for one bug: it fetches the suggestion fields when created,
 * keeps the edited comments in Compose state, and sends them either as an update or as a new
 * suggestion. On creation, a non-blank bug id starts loadSuggestionComments and logs an access
 * event. Each network call raises isLoading and writes its result into submitState or
 * dialogStatus. On failure it shows the second dialog with the exception message. Comments change
 * only through updateField, which also clears the emptySuggestion flag that submitSuggestion sets,
 * so submitSuggestion always sends whatever updateField last stored.
 */
package bug.suggestion

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog.BaseViewModel
import app.dialog2.DialogState
import io.test.android.data.model.BugData
import io.test.android.data.model.BugImprovementSuggestionData
import io.test.android.data.model.BugSuggestionFieldType
import io.test.android.data.model.SubmitBugImprovementSuggestionState
import io.test.android.data.model.SuggestionCommentData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.repository.BugSuggestionRepository
import app.network.ApiResult
import app.analytics2.AnalyticsTracker

/**
 * A blank suggestionId means there is no existing suggestion, so submissions create one for the
 * bug instead of updating; suggestionComments seeds both the editable comments and the loaded
 * submit state.
 */
class BugImprovementSuggestionViewModel(
        private val suggestionId: String,
        private val bugDetails: BugData,
        private val suggestionComments: SuggestionCommentData,
        private val repository: BugSuggestionRepository,
        analyticsManager: AnalyticsTracker,
) : BaseViewModel(analyticsManager) {

    /**
     * Set true at the start and false at the end of each repository coroutine; both result
     * branches fall through to the reset.
     */
    private val mutableIsLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = mutableIsLoading.asStateFlow()
    /**
     * Starts as a default state and is replaced as a whole once the fields load; after that only
     * its emptySuggestion flag is toggled by copy.
     */
    private val mutableSubmitState = MutableStateFlow(SubmitBugImprovementSuggestionState())
    val submitState: StateFlow<SubmitBugImprovementSuggestionState> = mutableSubmitState.asStateFlow()

    /**
     * Holds no value until a submission succeeds; then true means an existing suggestion was
     * updated and false means a new one was created.
     */
    private val mutableDialogStatus = MutableLiveData<Boolean>()
    val dialogStatus: LiveData<Boolean> = mutableDialogStatus

    /**
     * Also serves as the error dialog: both repository failure branches show it with the exception
     * message.
     */
    private val _secondDialogStatus = MutableStateFlow<DialogState>(DialogState.Hidden)
    val secondDialogStatus: StateFlow<DialogState> = _secondDialogStatus.asStateFlow()

    private val _firstDialogStatus = MutableStateFlow<DialogState>(DialogState.Hidden)
    val firstDialogStatus: StateFlow<DialogState> = _firstDialogStatus.asStateFlow()

    /**
     * Compose state rather than a flow, so composables that read comments recompose when
     * updateField replaces it.
     */
    private val _comments: MutableState<SuggestionCommentData> = mutableStateOf(suggestionComments)

    /**
     * Writable only inside the view model; each edit assigns a new copy, and that assignment is
     * what triggers the Compose state change.
     */
    var comments: SuggestionCommentData
        get() = _comments.value
        private set(value) {
            _comments.value = value
        }

    /**
     * With a blank bug id nothing loads and no event is logged, leaving submitState at its default
     * and isLoading false.
     */
    init {
        if (bugDetails.id.isNotBlank()) {
            loadSuggestionComments(bugDetails)
            trackFormAccessed()
        }
    }

    private fun trackFormAccessed() {
        analytics.logEvent("improvement_suggestion_form_accessed",
                mapOf("test_id" to bugDetails.testId, "bug_id" to bugDetails.id))
    }

    /**
     * updated selects the event name; for example, a call with updated true logs the updated
     * event, while false logs the submitted one.
     */
    private fun trackImprovementSuggestion(id: String, updated: Boolean) {

        val eventName = if (updated) "improvement_suggestion_updated" else "improvement_suggestion_submitted"
        analytics.logEvent(eventName,
                mapOf("test_id" to bugDetails.testId,
                        "bug_id" to bugDetails.id,
                        "improvement_suggestion_id" to id))
    }

    /**
     * The loaded state pairs the fetched fields with the constructor's suggestionId, bug and
     * comments, not with any later edits.
     */
    private fun loadSuggestionComments(bugData: BugData) {
        viewModelScope.launch {
            mutableIsLoading.value = true
            when (val result = repository.getSuggestionFields(bugData.id)) {
                is ApiResult.Success -> {
                    mutableSubmitState.value = SubmitBugImprovementSuggestionState(
                            suggestionId,
                            bugDetails,
                            suggestionComments,
                            result.data
                    )
                }
                is ApiResult.Failure -> {
                    // On failure submitState keeps its previous value; only the dialog reports the
                    // error.
                    _secondDialogStatus.value = DialogState.Shown(dialogMessage = result.exception.message
                            ?: "")
                }
            }
            mutableIsLoading.value = false
        }
    }

    /**
     * Validates before any network work: an empty comments object sets emptySuggestion and returns
     * without launching a coroutine or touching isLoading.
     */
    fun submitSuggestion() {

        if (comments.isEmpty) {
            mutableSubmitState.value = submitState.value.copy(emptySuggestion = true)
            return
        }

        viewModelScope.launch {
            mutableIsLoading.value = true

            // A non-blank suggestionId updates that suggestion; a blank one creates a new
            // suggestion under the bug id.
            val result = if (hasSuggestionId())
                repository.submitSuggestion(suggestionId, comments)
            else
                repository.createSuggestion(bugDetails.id, comments)

            when (result) {
                is ApiResult.Success -> {
                    val id = (result.data as BugImprovementSuggestionData).id
                    // Counts as an update only when an id existed and the server returned that
                    // same id; e.g. suggestionId "s1" with returned id "s1" gives true, while a
                    // blank suggestionId gives false whatever id comes back.
                    val updated = hasSuggestionId() && (id == suggestionId)
                    trackImprovementSuggestion(id, updated)

                    mutableDialogStatus.value = updated
                }
                is ApiResult.Failure -> {
                    _secondDialogStatus.value = DialogState.Shown(dialogMessage = result.exception.message
                            ?: "")
                }
            }
            mutableIsLoading.value = false
        }
    }

    /**
     * The field is stored even when blank; blankness only decides whether the empty-suggestion
     * error can be cleared.
     */
    fun updateField(improvement: String, fieldType: BugSuggestionFieldType) {

        val checkEmpty = improvement.isNotBlank()

        when (fieldType) {
            BugSuggestionFieldType.TITLE_FIELD -> {
                comments = comments.copy(title = improvement)
            }
            BugSuggestionFieldType.STEPS_FIELD -> {
                comments = comments.copy(steps = improvement)
            }
            BugSuggestionFieldType.ACTUAL_RESULT_FIELD -> {
                comments = comments.copy(actualResult = improvement)
            }
            BugSuggestionFieldType.EXPECTED_RESULT_FIELD -> {
                comments = comments.copy(expectedResult = improvement)
            }
            // NONE changes nothing and returns before the flag check, so it never clears the
            // error.
            BugSuggestionFieldType.NONE -> {
                return
            }
        }
        // Clears the flag only on a non-blank edit while the error is set; for example, typing "a"
        // into the title after a rejected submit hides the error, while typing only spaces keeps
        // it.
        if (checkEmpty && submitState.value.emptySuggestion)
            mutableSubmitState.value = submitState.value.copy(emptySuggestion = false)
    }

    /**
     * Consulted both when choosing update versus create and when deciding whether a success counts
     * as an update.
     */
    fun hasSuggestionId() = suggestionId.isNotBlank()


    /**
     * Ids other than 1 and 2 are ignored, so neither dialog changes.
     */
    override fun showDialogStatus(id: Int, dialogStatus: DialogState) {
        when (id) {

            1 -> {
                _firstDialogStatus.value = dialogStatus
            }
            2 -> {
                _secondDialogStatus.value = dialogStatus
            }
        }
    }

    companion object
}
