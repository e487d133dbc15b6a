/*
 * Keeps the last fetched activity list in memory and derives the shown list from it.
 * loadActivities fetches with the current sortColumn, selectFilter changes that column and
 * refetches, and searchActivities only refilters the kept list by the trimmed query. The same
 * filtered step runs after each fetch, so a query typed earlier still applies to fresh data.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.repository.TesterActivityListRepository
import io.test.android.api.response.TesterActivityInfoType
import io.test.android.data.model.SingleSelectionData
import kotlinx.coroutines.launch

// The activity history list of ActivityListFragment: one activity type, sorted by the selected time filter, searched locally.
class ActivityListViewModel(
    private val repository: TesterActivityListRepository,
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {

    private val _titleCount = MutableLiveData<Int>()
    val titleCount: LiveData<Int> = _titleCount
    private val _activities = MutableLiveData<List<TesterActivityInfoType>>()
    val activities: LiveData<List<TesterActivityInfoType>> = _activities

    private var loaded: List<TesterActivityInfoType> = emptyList()
    private var sortColumn = ""
    private var query = ""

    fun selectFilter(activityId: String, filter: SingleSelectionData) {
        sortColumn = filter.id
        loadActivities(activityId)
    }

    fun searchActivities(activityId: String, query: String) {
        // Because the query is trimmed, a query of only spaces counts as empty and shows the whole
        // list.
        this.query = query.trim()
        _activities.value = filtered()
    }

    fun loadActivities(activityId: String) {
        viewModelScope.launch {
            loadingState.value = true
            // The second argument is an empty string on every call here; the result's data pair
            // holds the count first and the list second.
            when (val result = repository.fetchActivityList(activityId, "", sortColumn)) {
                is ApiResult.Success -> {
                    loaded = result.data.second
                    _titleCount.value = result.data.first
                    _activities.value = filtered()
                }
                is ApiResult.Failure -> handleError(result.error.copy(retryAction = { loadActivities(activityId) }))
            }
            loadingState.value = false
        }
    }

    /**
     * Each converted item is matched, ignoring case, against its name, header and subtitle; for
     * the query "bug", an item whose header is "Bug report" stays.
     */
    private fun filtered() = if (query.isEmpty()) loaded else loaded.filter { info ->
        info.convert().let { listOf(it.activityName, it.activityHeader, it.activitySubTitle) }
            .any { it.contains(query, ignoreCase = true) }
    }
}
