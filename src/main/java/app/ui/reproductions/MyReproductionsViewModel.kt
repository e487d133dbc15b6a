/*
 * Fetches the test cycle's bug reproductions from the repository in viewModelScope and publishes
 * each outcome as a new immutable state through a read-only StateFlow. A separate Compose state
 * flag tracks whether a fetch is running. The init block starts the first fetch on construction,
 * and later calls repeat it.
 */
package app.ui.reproductions

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.repository.FensaTraRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class MyReproductionsViewModel(
    private val testCycleId: String,
    private val repository: FensaTraRepository,
    analyticsManager: AnalyticsTracker,
) : BaseViewModel(analyticsManager) {

    private val mutableState = MutableStateFlow(MyReproductionsViewState())
    val state: StateFlow<MyReproductionsViewState> = mutableState

    /**
     * Held as Compose snapshot state rather than in the flow, so the refresh indicator observes it
     * directly. Only this class can set it.
     */
    var isLoading by mutableStateOf(false)
        private set

    private fun applyLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    init {
        loadReproductions()
    }

    fun loadReproductions() {
        viewModelScope.launch {
            applyLoading(true)
            // Both outcomes set reproductionsFetched and keep other fields via copy. A failure
            // clears the list and sets error so the empty state shows the error texts.
            when (val result = repository.fetchBugReproductions(testCycleId)) {
                is ApiResult.Failure ->
                    mutableState.value = mutableState.value
                        .copy(reproductions = emptyList(),
                            error = true,
                            reproductionsFetched = true)
                is ApiResult.Success ->
                    mutableState.value = mutableState.value
                        .copy(reproductions = result.data,
                            error = false,
                            reproductionsFetched = true)
            }
            applyLoading(false)
        }
    }

}
