/*
 * Loads one activity's details by type and exposes them through LiveData. load picks the
 * repository call that matches the SingleJobInvitationType, then sets either activityData or
 * emptyState, with loading set true before the call and false after it.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.repository.BugJobRepository
import io.test.android.data.model.SingleJobActivityData
import io.test.android.data.model.SingleJobInvitationType
import kotlinx.coroutines.launch

// One past single job of TaskActivityDetailsActivity: a bug report confirmation, a bug fix confirmation or a reproduction.
class ActivityDetailsViewModel(
    private val repository: BugJobRepository,
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {

    val loading: LiveData<Boolean> = loadingState
    private val _emptyState = MutableLiveData<Boolean>()
    val emptyState: LiveData<Boolean> = _emptyState
    private val _activityData = MutableLiveData<SingleJobActivityData>()
    val activityData: LiveData<SingleJobActivityData> = _activityData

    fun load(activityId: String, type: SingleJobInvitationType?) {
        viewModelScope.launch {
            loadingState.value = true
            // A null type, or any type not listed, makes result null; null is not a Success, so it
            // ends in emptyState without any request.
            val result = when (type) {
                SingleJobInvitationType.BUG_REPORT_CONFIRMATION -> repository.getBugReportConfirmation(activityId)
                SingleJobInvitationType.BUGFIX_CONFIRMATION_INVITATION -> repository.getBugFixConfirmation(activityId)
                SingleJobInvitationType.BUG_REPRODUCTION_INVITATION -> repository.getFensaTra(activityId)
                else -> null
            }
            // Every result that is not a Success, null included, sets emptyState to true. Nothing
            // sets it back to false, so a later success leaves it true.
            if (result is ApiResult.Success) _activityData.value = result.data else _emptyState.value = true
            loadingState.value = false
        }
    }
}
