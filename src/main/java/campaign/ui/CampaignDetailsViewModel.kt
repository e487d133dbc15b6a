/*
 * Loads one tester campaign into a StateFlow, with a refreshing flow that is true while a load
 * runs or when the activity asks for one. shouldLoadCampaign decides whether to load: either a
 * refresh was requested or no campaign has been loaded yet. openAction logs the tapped action and
 * sends its URL through events.
 */
package campaign.ui

import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.event.SingleLiveEvent
import app.repository.TesterCampaignRepository
import io.test.android.data.model.ErrorType
import io.test.android.data.model.TesterCampaignData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// The campaign of CampaignDetailsActivity; events carry the configuration page a missing requirement opens,
// after which the activity asks for a reload (setRefreshing) when it comes back.
class CampaignDetailsViewModel(
    private val campaignId: String,
    private val repository: TesterCampaignRepository,
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {

    val events = SingleLiveEvent<String>()
    private val _refreshing = MutableStateFlow(false)
    val refreshing: StateFlow<Boolean> = _refreshing
    private val _campaignData = MutableStateFlow(TesterCampaignData())
    val campaignData: StateFlow<TesterCampaignData> = _campaignData

    /**
     * For example, after the activity calls setRefreshing(true) on returning, this is true even
     * with a campaign loaded; with refreshing false and a campaign loaded, it is false.
     */
    fun shouldLoadCampaign(): Boolean = _refreshing.value || !_campaignData.value.isNotEmpty

    fun setRefreshing(refreshing: Boolean) {
        _refreshing.value = refreshing
    }

    /**
     * Loads this ViewModel's own campaign by default; another id can be loaded in its place.
     */
    fun loadCampaign(id: String = campaignId) {
        _refreshing.value = true
        viewModelScope.launch {
            try {
                _campaignData.value = repository.getTesterCampaign(id)
            } catch (e: Exception) {
                // The retry loads the same id again.
                handleError(ErrorType.NetworkError(null, e.message) { loadCampaign(id) })
            }
            // Cleared after success and after failure alike.
            _refreshing.value = false
        }
    }

    fun openAction(actionPurpose: String, url: String) {
        // The event takes its name from actionPurpose and is tagged with this ViewModel's campaign
        // id.
        analytics.logEvent(actionPurpose, mapOf("campaign_id" to campaignId))
        events.value = url
    }
}
