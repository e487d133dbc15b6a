/*
 * Loads bug reports for a test cycle, either as a paged stream or as one filtered list.
 * refreshBugs merges the stored test cycle id, reportId, search text and current filter selection
 * into a BugsRequest. It passes the request to fetchBugs, which streams PagingData into uiState.
 * applyFilters and setSearchText change that state and then rerun refreshBugs, but only once a
 * test cycle id has been stored. loadFilteredBugs sends a non-paged search result into bugs, and
 * loadFilterOptions fills filterOptions.
 */
package app.bug.detail

import androidx.paging.PagingData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.repository.BugRepository
import io.test.android.api.response.BugReport
import io.test.android.data.model.BugData
import io.test.android.data.model.BugListFilter
import io.test.android.data.model.FensaTraAvailable
import io.test.android.data.model.BugsOrder
import io.test.android.data.model.BugsOwner
import io.test.android.data.model.BugsRequest
import io.test.android.data.model.ErrorType
import io.test.android.data.model.FilterData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BugListViewModel(private val repository: BugRepository,analyticsManager:AnalyticsTracker) :
    BaseViewModel(analyticsManager) {

    /**
     * Set only by the first refreshBugs call; until then applyFilters and setSearchText store
     * their input but trigger no fetch.
     */
    private var testCycleId:String? = null
    private var reportId:String? = null

    private var searchText:String? = null

    private val _filterOptions = MutableLiveData<FilterData?>()
    var filterOptions: LiveData<FilterData?> = _filterOptions
        private set

    private val _selectedFilters = MutableLiveData<BugListFilter?>()
    val selectedFilters = _selectedFilters as LiveData<BugListFilter?>

    private val _state = MutableStateFlow<PagingData<BugData>?>(null)
    val uiState: StateFlow<PagingData<BugData>?> = _state.asStateFlow()

    private val _bugs = MutableLiveData<List<BugData>?>()
    val bugs = _bugs as LiveData<List<BugData>?>

    /**
     * Tracks the collection of the current pager so that a new request can stop the previous one.
     */
    private var fetchJob: Job? = null

    private fun fetchBugs(q: BugsRequest) {
        // Cancelling first stops an older pager from writing into _state after a newer request has
        // started.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            repository.getBugPager(q).collect { _state.value = it }
        }
    }

    val testCycleInfo get() = repository.getBugs()

    private fun trackBugListAccessed() {
        analytics.logEvent("bug_list_accessed", mapOf("test_id" to (testCycleId ?: "")))
    }

    fun clearFilters() {
        // Only clears the selection and runs no refresh, so uiState keeps the last filtered pages
        // until the next refresh.
        _selectedFilters.postValue(null)
    }

    fun applyFilters(selectedFilters: BugListFilter?){
        this._selectedFilters.value = selectedFilters // set, not posted: the refresh below reads it
        testCycleId?.let {
            refreshBugs(it, reportId)
        }
    }

    fun loadFilteredBugs(selectedFilters:BugListFilter){
        viewModelScope.launch {
            val features = selectedFilters.features.map { it.key }
            val types = selectedFilters.types.map { it.key }
            val owner = selectedFilters.owner.key
            val order = selectedFilters.order.key
            val availableForReproduction = selectedFilters.availableForReproduction.key.toBoolean()
            // Uses the current search text, but the results go straight into bugs as a whole list
            // rather than through the pager.
            val response = repository.searchBugs(testCycleId ?: "", features, types, owner, order, searchText, null, null, availableForReproduction, null)
            // On failure the error carries a retry lambda that reruns this same search with the
            // same filters.
            when (response) {
                is ApiResult.Success -> _bugs.postValue(response.data?.map { BugData(BugReport(it)) } ?: emptyList())
                is ApiResult.Failure -> handleError(ErrorType.NetworkError(response.error.code, response.error.message) { loadFilteredBugs(selectedFilters)})
            }
        }
    }

    fun loadFilterOptions(testCycleId: String) {
        viewModelScope.launch {
            val response = repository.fetchBugTotal(testCycleId)
            // Any other response is ignored, which leaves filterOptions at its previous value.
            if (response is ApiResult.Success) {
                _filterOptions.postValue(FilterData(response.data.filterOptions))
            }
        }
    }

    fun refreshBugs(testCycleId: String, language: String?) {
        // Later calls with a different id fetch that id this once, but filter and search refreshes
        // keep using the first stored id.
        if (this.testCycleId == null) {
            this.testCycleId = testCycleId
        }
        trackBugListAccessed()
        this.reportId = language

        val selectedFilters = _selectedFilters.value
        // With no selection, each field falls back to an empty list or the ALL, NEWEST and
        // ALL_REPORTS defaults, so the unfiltered list is requested.
        val features = selectedFilters?.features?.map { it.key } ?: emptyList()
        val types = selectedFilters?.types?.map { it.key } ?: emptyList()
        val owner = selectedFilters?.owner?.key ?: BugsOwner.ALL.value
        val order = selectedFilters?.order?.key ?: BugsOrder.NEWEST.value
        val availableForReproduction = selectedFilters?.availableForReproduction?.key?.toBoolean() ?: FensaTraAvailable.ALL_REPORTS.value

        fetchBugs(BugsRequest(testCycleId, features, types, owner, availableForReproduction, order, searchText, reportId))
    }

    fun setSearchText(text: String) {
        // A blank search clears the search filter
        searchText = if (text.isBlank()) null else text

        // Without a stored test cycle id, the text is kept and only applied by the next
        // refreshBugs call.
        testCycleId?.let {
            refreshBugs(it, reportId)
        }
    }
}
