package zennelor

import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.repository.SimilarBugsRepository
import io.test.android.data.model.BugListData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The known bugs of a test cycle (ZenneLorFragment), written from the first commit's AppModules line
 * `ZenneLorViewModel(id, get(), get())` and its ZenneLorRepository binding, which builds SimilarBugsRepository:
 * the cycle's bugs matching the search query (all of them for an empty query).
 */
class ZenneLorViewModel(
    private val testCycleId: String,
    private val repository: SimilarBugsRepository,
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {

    private val mutableBugs = MutableStateFlow(BugListData())
    val bugs: StateFlow<BugListData> = mutableBugs

    private val mutableQuery = MutableStateFlow("")
    val query: StateFlow<String> = mutableQuery

    init {
        loadBugs()
    }

    fun search(query: String) {
        mutableQuery.value = query
        loadBugs()
    }

    private fun loadBugs() {
        val query = mutableQuery.value
        viewModelScope.launch {
            val result = repository.fetchSimilarBugs(testCycleId, query, null)
            if (query == mutableQuery.value) mutableBugs.value = result
        }
    }
}
