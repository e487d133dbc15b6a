/*
 * Fetches bugs similar to a given bug for a test cycle and publishes them as LiveData for
 * observers. Each fetch launches in viewModelScope, raises the shared loading flag, and lowers it
 * again after success or failure. A failure goes to handleError with a retry action that runs the
 * same fetch again.
 */
package app.brivevik

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.network.ApiResult
import app.dialog.BaseViewModel
import app.repository.SimilarBugsRepository
import io.test.android.api.request.SimilarBugsRequest
import io.test.android.data.model.BugData
import io.test.android.data.model.BugDetails
import io.test.android.data.model.ErrorType
import kotlinx.coroutines.launch

class SimilarBugsViewModel(
    testCycleId: String,
    private val repository: SimilarBugsRepository,
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {

    /**
     * The mutable backing list is private, so only this class writes bugs.
     */
    private val _bugs = MutableLiveData<List<BugData>>()
    var bugs: LiveData<List<BugData>> = _bugs
        private set

    /**
     * Logs one access event with the test id each time the view model is created.
     */
    init {
        val params = mapOf("test_id" to testCycleId)
        analyticsManager.logEvent("similar_bugs_accessed", params)
    }

    fun loadSimilarBugs(testCycleId: String, bugDetails: BugDetails) {
        fetchSimilarBugs(testCycleId, SimilarBugsRequest(bugDetails))
    }

    private fun fetchSimilarBugs(testCycleId: String, request: SimilarBugsRequest) {
        viewModelScope.launch {
            loadingState.value = true
            // Only the bug's title goes to the repository from the request.
            when (val result = repository.getSimilarBugs(testCycleId, request.bug.title, null)) {
                is ApiResult.Success -> {
                    // A null bug list becomes an empty list, so observers still get a value.
                    _bugs.value = result.data.bugs.orEmpty().map { BugData(it) }
                }

                is ApiResult.Failure -> handleError(
                    errorType = ErrorType.NetworkError(result.error.code, result.error.message) {
                        // The retry launches a new coroutine with the same cycle id and request.
                        fetchSimilarBugs(testCycleId, request)
                    }
                )
            }
            // This is reached after either branch, so loading never stays raised after a result.
            loadingState.value = false
        }
    }
}
