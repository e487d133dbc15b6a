/*
 * loadActivities picks its request by whether a filter is selected: with none, it fetches the
 * filters and activities together, and otherwise only the activities for the selected filter. Each
 * failure goes to handleError with loadActivities as the retry, so a retry uses whichever filter
 * is selected then.
 */
package history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.repository.TesterActivityRepository
import io.test.android.data.model.SingleSelectionData
import io.test.android.data.model.TesterActivityData
import kotlinx.coroutines.launch

// The dashboard's history page (ActivityHistoryFragment): the tester's activity counts over the selected time filter
// (TesterActivityRepository; the filters come with the first load, the default one selected).
class ActivityHistoryViewModel(
    private val repository: TesterActivityRepository,
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {

    private val _timeFilters = MutableLiveData<List<SingleSelectionData>>()
    val timeFilters: LiveData<List<SingleSelectionData>> = _timeFilters
    private val _activities = MutableLiveData<List<TesterActivityData>>()
    val activities: LiveData<List<TesterActivityData>> = _activities

    fun loadActivities() {
        // Taken before the coroutine starts, so a selection made during the request applies only
        // to the next load.
        val selected = _timeFilters.value?.firstOrNull { it.selected }
        viewModelScope.launch {
            loadingState.value = true
            if (selected == null) {
                when (val result = repository.fetchActivityFilters("")) {
                    is ApiResult.Success -> {
                        val default = result.data.first.defaultTimeFilter().key
                        // Only the filter whose key equals the default's is marked. If none does,
                        // nothing is selected, and the next load fetches the filters again.
                        _timeFilters.value = result.data.first.timeFilters.map { SingleSelectionData(it.key, it.name, selected = it.key == default) }
                        _activities.value = result.data.second
                    }
                    is ApiResult.Failure -> handleError(result.error.copy(retryAction = ::loadActivities))
                }
            } else {
                when (val result = repository.fetchActivities(selected.id)) {
                    is ApiResult.Success -> _activities.value = result.data
                    is ApiResult.Failure -> handleError(result.error.copy(retryAction = ::loadActivities))
                }
            }
            loadingState.value = false
        }
    }

    fun selectFilter(filter: SingleSelectionData) {
        // Each filter is copied with selected set only where its id matches. For example, picking
        // B from A (selected) and B leaves only B selected, and then the activities reload.
        _timeFilters.value = _timeFilters.value.orEmpty().map { it.copy(selected = it.id == filter.id) }
        loadActivities()
    }
}
