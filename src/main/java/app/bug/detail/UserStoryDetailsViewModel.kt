/*
 * Loads the details of one user story execution and logs analytics events for the feature tab, the
 * extend-session tab and linked bug submissions. Loading calls fetchStatus, wraps the response's
 * userStoryResponse in UserStoryDetailsData and publishes it through LiveData, with the loading
 * flag raised around the call. A failure goes to handleError with a retry action that reloads the
 * same execution id. The logging methods do not depend on the load, and each sends its event only
 * when the required ids are not blank.
 */
package app.bug.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.network.ApiResult
import app.repository.ActiveTaskRepository
import app.repository.ExecutionRepository
import app.viewmodel.ActiveTaskViewModel
import io.test.android.api.response.UserStoryDetailsResponse
import io.test.android.data.model.ErrorType
import io.test.android.data.model.UserStoryDetailsData
import kotlinx.coroutines.launch

class UserStoryDetailsViewModel(
    private val repository: ExecutionRepository,
    activeTaskRepository: ActiveTaskRepository,
    analyticsManager: AnalyticsTracker
) : ActiveTaskViewModel(activeTaskRepository, analyticsManager) {

    /**
     * Only this class writes to this holder, once for each successful load.
     */
    private val _userStoryDetails = MutableLiveData<UserStoryDetailsData>()
    val userStoryDetails: LiveData<UserStoryDetailsData> = _userStoryDetails

    /**
     * The event is skipped when userStoryId is empty or only whitespace. testCycleId is not
     * checked, so an empty test id can still be sent.
     */
    fun logFeatureTabAccessed(testCycleId: String, userStoryId: String) {
        if (!userStoryId.isBlank()) {
            analytics.logEvent(
                "feature_tab_accessed",
                mapOf("test_id" to testCycleId, "user_story_id" to userStoryId)
            )
        }
    }

    fun loadUserStoryDetails(userStoryExecutionId: String) {
        viewModelScope.launch {
            loadingState.value = true
            when (val result = repository.fetchStatus(userStoryExecutionId)) {
                is ApiResult.Success -> {

                    // The response is cast and only its userStoryResponse part is kept, wrapped in
                    // the data model.
                    _userStoryDetails.value =
                        UserStoryDetailsData((result.data as UserStoryDetailsResponse).userStoryResponse)
                }

                is ApiResult.Failure -> handleError(
                    ErrorType.NetworkError(
                        result.error.code,
                        result.error.message,
                        retryAction = { loadUserStoryDetails(userStoryExecutionId) }
                    )
                )
            }
            loadingState.value = false
        }
    }

    /**
     * Both ids must be non-blank. For example, bugId "" with userStoryId "42" logs nothing, while
     * testCycleId may still be empty.
     */
    fun logLinkedBugSubmitted(bugId: String, testCycleId: String, userStoryId: String) {
        if (!bugId.isBlank() && !userStoryId.isBlank()) {
            analytics.logEvent(
                "linked_bug_submitted",
                mapOf(
                    "bug_id" to bugId,
                    "test_id" to testCycleId,
                    "user_story_id" to userStoryId
                )
            )
        }
    }

    /**
     * This uses the same guard as the feature tab event: only a blank userStoryId suppresses it.
     */
    fun logExtendTestSessionTabAccessed(testCycleId: String, userStoryId: String) {
        if (!userStoryId.isBlank()) {
            analytics.logEvent(
                "extend_test_session_tab_accessed",
                mapOf("test_id" to testCycleId, "user_story_id" to userStoryId)
            )
        }
    }
}
