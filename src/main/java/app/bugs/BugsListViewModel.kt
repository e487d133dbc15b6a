/*
 * Loads the bug reports for a test cycle, optionally narrowed to one test case, and publishes them
 * through the bugs LiveData. Each load raises loadingState, asks the repository for the bugs and
 * then lowers loadingState. On success each result item is wrapped in a BugData. On failure the
 * error goes to the shared error handling, along with a retry action that repeats the same load.
 */
package app.bugs

import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.repository.BugRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.test.android.api.response.BugReport
import io.test.android.data.model.BugData
import io.test.android.data.model.ErrorType
import kotlinx.coroutines.launch

class BugsListViewModel(
    private val bugsListRepository: BugRepository,
    analyticsManager: AnalyticsTracker,
) : BaseViewModel(analyticsManager) {

    private val _bugs = MutableLiveData<List<BugData>?>()
    val bugs: LiveData<List<BugData>?> = _bugs

    fun loadBugs(testCycleId: String, testCaseId: String? = null) {
        viewModelScope.launch {
            loadingState.value = true
            when (val result = bugsListRepository.searchBugs(
                testCycleId,
                listOf(),
                testCaseId = testCaseId,
                daysAgo = true,
                withTestCases = true,
            )) {
                is ApiResult.Success -> {
                    // When the successful result carries null data, the safe call leaves bugs
                    // null, and null is published rather than an empty list.
                    val bugs = result.data?.map { BugData(BugReport(it)) }
                    _bugs.value = bugs
                }
                is ApiResult.Failure -> {
                    handleError(
                        ErrorType.NetworkError(
                            result.error.code,
                            result.error.message,
                        ) {
                            // The retry action calls loadBugs again with the same cycle and case
                            // ids, which starts a new coroutine and a new loading cycle.
                            loadBugs(testCycleId, testCaseId)
                        },
                    )
                }
            }
            // This runs after either branch, so the loading flag is cleared on success and on
            // failure alike.
            loadingState.value = false
        }
    }
}
