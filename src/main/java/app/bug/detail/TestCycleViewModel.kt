/*
 * Loads a batch of test cycles by id from the remote data source and publishes them as a list of
 * TestSessionData through testCyclesLiveData, raising the inherited loading flag for the length of
 * the request. A failed request goes to the inherited error handler together with a retry action
 * that repeats the same load with the same ids.
 */
package app.bug.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.repository.BatchRemoteDataSource
import io.test.android.data.model.ErrorType
import io.test.android.data.model.TestSessionData
import kotlinx.coroutines.launch

class TestCycleViewModel(
    private val repository: BatchRemoteDataSource,
    analyticsManager: AnalyticsTracker,
) : BaseViewModel(analyticsManager) {

    private val testCyclesData = MutableLiveData<List<TestSessionData>>()
    val testCyclesLiveData: LiveData<List<TestSessionData>> = testCyclesData

    fun loadTestCycles(testCycleIds: List<String>) {
        viewModelScope.launch {
            loadingState.value = true
            // Only the first id is logged, and first() throws on an empty list, so callers must
            // pass at least one id.
            trackTestCycleAccessed(testCycleIds.first())
            when (val result = repository.submitDevices(testCycleIds)) {
                is ApiResult.Success -> {
                    // Each session in the response is wrapped one to one, so the published list
                    // keeps the response order and length.
                    testCyclesData.value = result.value.testSessions.map {
                        TestSessionData(it)
                    }
                }
                is ApiResult.Failure -> {
                    handleError(ErrorType.NetworkError(result.error.code, result.error.message) {
                        loadTestCycles(testCycleIds)
                    })
                }
            }
            // This runs after both branches, so the loading flag clears on success and on failure
            // alike.
            loadingState.value = false
        }
    }

    private fun trackTestCycleAccessed(testId: String) {
        analytics.logEvent("test_cycle_list_accessed", mapOf("test_id" to testId))
    }
}
