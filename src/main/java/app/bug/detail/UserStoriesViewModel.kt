/*
 * Fetches the invitation list from the repository on the view model's coroutine scope and
 * publishes it as user stories through read-only LiveData. The loading flag is raised before the
 * request and cleared after either outcome, and a failure goes to handleError with a retry action
 * that runs the same load again.
 */
package app.bug.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.network.ApiResult
import app.repository.ActiveTaskRepository
import app.repository.TesterInvitationRepository
import app.viewmodel.ActiveTaskViewModel
import io.test.android.data.model.ErrorType
import io.test.android.data.model.UserStoryData as UserStory
import kotlinx.coroutines.launch

class UserStoriesViewModel(
    private val repository: TesterInvitationRepository,
    activeTaskRepository: ActiveTaskRepository,
    analyticsManager: AnalyticsTracker
) : ActiveTaskViewModel(activeTaskRepository, analyticsManager) {

    /**
     * Only this class writes to this holder; observers read it through userStories.
     */
    private val _userStories = MutableLiveData<List<UserStory>>()
    val userStories: LiveData<List<UserStory>> = _userStories

    fun loadUserStories() {
        viewModelScope.launch {
            loadingState.value = true
            when (val result = repository.fetchInvitations()) {
                is ApiResult.Success -> {
                    // The cast is unchecked for the element type because of generic erasure, so
                    // the items are assumed to already be user story data.
                    _userStories.value = result.data as List<UserStory>
                }
                is ApiResult.Failure -> handleError(
                    ErrorType.NetworkError(
                        result.error.code,
                        result.error.message,
                        retryAction = { loadUserStories() }
                    )
                )
            }
            // This runs after both branches, so the loading flag is cleared on success and on
            // failure alike.
            loadingState.value = false
        }
    }
}
