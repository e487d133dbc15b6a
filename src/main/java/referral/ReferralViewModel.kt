/*
 * Backs the three invite friends tabs with one LiveData each: activity, referrals and leaderboard.
 * Each is filled by the private load helper. All three share BaseViewModel's single loadingState,
 * so the flag shows whichever load changed it last. When one load finishes it sets false even if
 * another is still running.
 */
package referral

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.network.safeApiCall
import app.repository.ReferralRepository
import io.test.android.data.model.ReferralActivityData
import io.test.android.data.model.ReferralLeaderBoardData
import io.test.android.data.model.ReferralsData
import kotlinx.coroutines.launch

// The invite friends tabs' ViewModel (InviteTabFragment, QuizPageFragment, LeaderboardFragment): ReferralRepository.
class ReferralViewModel(
    private val repository: ReferralRepository,
    analyticsManager: AnalyticsTracker,
) : BaseViewModel(analyticsManager) {

    private val activityData = MutableLiveData<ReferralActivityData>()
    /**
     * Exposed read-only; only load writes the backing MutableLiveData.
     */
    val activity: LiveData<ReferralActivityData> = activityData
    private val referralsData = MutableLiveData<ReferralsData>()
    val referrals: LiveData<ReferralsData> = referralsData
    private val leaderBoardData = MutableLiveData<ReferralLeaderBoardData>()
    val leaderBoard: LiveData<ReferralLeaderBoardData> = leaderBoardData

    fun loadActivity() = load(activityData) { repository.fetchReferralActivity() }

    fun loadReferrals() = load(referralsData) { repository.fetchReferralUsers() }

    fun loadLeaderBoard() = load(leaderBoardData) { repository.fetchReferralLeaderBoard() }

    /**
     * Wraps the call in safeApiCall to get an ApiResult. Success sets the target; a failure goes
     * to handleError and leaves the target's earlier value.
     */
    private fun <T> load(target: MutableLiveData<T>, call: suspend () -> T) {
        viewModelScope.launch {
            loadingState.value = true
            when (val result = safeApiCall { call() }) {
                is ApiResult.Success -> target.value = result.data
                is ApiResult.Failure -> handleError(result.error)
            }
            // Runs after either branch, so the shared flag always ends false when this load ends.
            loadingState.value = false
        }
    }
}
