/*
 * Loads the open bugs of one test cycle, filtered by feature IDs and an optional query, through
 * the repository, and publishes them as LiveData. A failed search is passed to the base class's
 * error handling, together with a retry action that runs the same load again.
 */
package app.bug.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.repository.BugRepository
import app.network.ApiResult
import io.test.android.api.response.BugReport
import io.test.android.data.model.BugData
import io.test.android.data.model.ErrorType
import kotlinx.coroutines.launch

class BugsListViewModel(
    private val bugsListRepository: BugRepository,
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {

    /**
     * Stays null until the first successful search. It also becomes null again whenever a search
     * succeeds without returning a list.
     */
    private val mutableBugs = MutableLiveData<Collection<BugData>?>()
    val bugs: LiveData<Collection<BugData>?> = mutableBugs

    fun loadBugs(
        testFeatureIds: List<String>,
        testCycleId: String,
        query: String? = null
    ) {
        // The coroutine belongs to viewModelScope, so a search still in flight is cancelled when
        // the view model is cleared.
        viewModelScope.launch {
            // Closed bugs are excluded and no sort order is requested. On failure, the retry
            // lambda reuses these same three arguments.
            when (val result =
                bugsListRepository.searchBugs(
                    testCycleId,
                    testFeatureIds,
                    query = query,
                    includeClosed = false,
                    sortOrder = null
                )) {
                // A missing list is published as null, not as an empty one.
                is ApiResult.Success ->
                    mutableBugs.value = result.value?.map { BugData(report = BugReport(it)) }
                is ApiResult.Failure -> handleError(
                    ErrorType.NetworkError(
                        code = result.error.code,
                        message = result.error.message
                    ) { loadBugs(testFeatureIds, testCycleId, query) })
            }
        }
    }
}
