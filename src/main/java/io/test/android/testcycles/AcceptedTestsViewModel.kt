/*
 * Loads the tester's invitations from DashboardRepository and splits them into running and locked
 * lists. The activity observes these lists and the loading flag. Each loadTests call replaces both
 * lists when it succeeds. On failure it hands a network error, carrying a retry action, to the
 * base class.
 */
package io.test.android.testcycles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.repository.DashboardRepository
import io.test.android.data.model.ErrorType
import io.test.android.data.model.TesterInvitationData
import kotlinx.coroutines.launch

// AcceptedTestsActivity's ViewModel, written from the activity: the tester's invitations that the dashboard's
// accepted tests card shows (DashboardRepository), in two lists: running tests and locked (or archived) ones.
class AcceptedTestsViewModel(
    private val repository: DashboardRepository,
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {

    private val mutableActiveTests = MutableLiveData<List<TesterInvitationData>>()
    val activeTests: LiveData<List<TesterInvitationData>> = mutableActiveTests

    private val mutableLockedTests = MutableLiveData<List<TesterInvitationData>>()
    val lockedTests: LiveData<List<TesterInvitationData>> = mutableLockedTests

    /**
     * Each call starts its own coroutine, so overlapping refreshes each set the lists when they
     * finish.
     */
    fun loadTests() {
        viewModelScope.launch {
            loadingState.value = true
            when (val result = repository.fetchTesterInvitations()) {
                is ApiResult.Success -> {
                    // partition puts the invitations that match the predicate first. For example,
                    // 3 invitations with one locked or archived give 2 active and 1 locked.
                    val (locked, active) = result.data.invitations.partition { it.isTestLockedOrArchived }
                    mutableActiveTests.value = active
                    mutableLockedTests.value = locked
                }
                is ApiResult.Failure -> handleError(
                    ErrorType.NetworkError(result.error.code, result.error.message, retryAction = { loadTests() })
                )
            }
            // The flag is cleared after both outcomes. After a failure, the lists keep their
            // previous values, and the retry runs loadTests again.
            loadingState.value = false
        }
    }
}
