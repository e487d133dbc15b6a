/*
 * Holds the team ranking for a single test cycle, whose id is fixed at construction, and fetches
 * through TesterRankingsRepository in viewModelScope. Badges are published through a
 * SingleLiveEvent, paired with the tester they were fetched for, so the observer knows whose
 * badges they are.
 */
package app.rankings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.event.SingleLiveEvent
import app.network.ApiResult
import app.repository.TesterRankingsRepository
import io.test.android.data.model.ErrorType
import io.test.android.data.model.InTestRankingsData
import io.test.android.data.model.TesterBadgeData
import io.test.android.data.model.TesterRankingData
import kotlinx.coroutines.launch

// The team tab's ViewModel (team.TeamFragment), written from the first commit's AppModules line
// (`TesterRankingsViewModel(id, get(), get())`) and TesterRankingsRepository: the test cycle's team ranking, and the
// badges a co-tester can be given before the give-badge screen opens.
class TesterRankingsViewModel(
    private val testCycleId: String,
    private val repository: TesterRankingsRepository,
    analyticsManager: AnalyticsTracker,
) : BaseViewModel(analyticsManager) {

    private val _rankings = MutableLiveData<InTestRankingsData>()
    val rankings: LiveData<InTestRankingsData> = _rankings

    /**
     * A loading flag of its own, separate from the base class's loadingState. Only loadRankings
     * sets it.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _badges = SingleLiveEvent<Pair<TesterRankingData, List<TesterBadgeData>>>()
    val badges: LiveData<Pair<TesterRankingData, List<TesterBadgeData>>> = _badges

    fun loadRankings() {
        viewModelScope.launch {
            _loading.value = true
            when (val result = repository.fetchTestTeamRankings(testCycleId)) {
                is ApiResult.Success -> _rankings.value = result.data
                is ApiResult.Failure -> handleError(ErrorType.NetworkError(result.error.code, result.error.message) { loadRankings() })
            }
            _loading.value = false
        }
    }

    fun loadBadges(tester: TesterRankingData) {
        viewModelScope.launch {
            // No loading flag is set here, and a failure carries no retry. On success, the tester
            // is paired with the returned badges.
            when (val result = repository.fetchBadges(tester.testerId, testCycleId)) {
                is ApiResult.Success -> _badges.value = tester to result.data
                is ApiResult.Failure -> handleError(ErrorType.NetworkError(result.error.code, result.error.message))
            }
        }
    }
}
