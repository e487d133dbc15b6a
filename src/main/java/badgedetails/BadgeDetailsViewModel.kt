/*
 * Fetches one badge for a given grantee and publishes it along with a refreshing flag that is true
 * only while the request runs. Failures go to handleError and leave the last badge in place.
 */
package badgedetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.repository.TesterBadgeRepository
import io.test.android.data.model.TesterBadgeData
import kotlinx.coroutines.launch

// The badges grid's and the badge details' ViewModel (BadgesFragment, BadgeDetailsFragment): GET badges/{id}.
class BadgeDetailsViewModel(
    private val badgeRepository: TesterBadgeRepository,
    analyticsManager: AnalyticsTracker,
) : BaseViewModel(analyticsManager) {

    private val refreshingState = MutableLiveData(false)
    val refreshing: LiveData<Boolean> = refreshingState
    private val badge = MutableLiveData<TesterBadgeData>()
    val badgeDetails: LiveData<TesterBadgeData> = badge

    fun fetchBadgeDetails(badgeId: String, granteeId: String) {
        viewModelScope.launch {
            // Raised before the request and lowered after either result.
            refreshingState.value = true
            when (val result = badgeRepository.fetchBadge(badgeId, granteeId)) {
                is ApiResult.Success -> badge.value = result.data
                is ApiResult.Failure -> handleError(result.error)
            }
            refreshingState.value = false
        }
    }

    /**
     * Passes the event on to the base class's analytics.
     */
    fun logEvent(eventName: String) = analytics.logEvent(eventName)
}
