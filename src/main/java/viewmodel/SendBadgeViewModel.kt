/*
 * Sends one badge per call within the test cycle given at construction. sendBadge builds the
 * request from the grantee, the badge and the comment, and wraps the repository call in
 * safeApiCall. On success it sets sent to true. A failure goes to handleError and leaves sent
 * unchanged.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.safeApiCall
import app.network.ApiResult
import app.repository.BadgeRepository
import io.test.android.api.request.SendInTestBadgeRequest
import kotlinx.coroutines.launch

// GiveBadgeFragment's ViewModel: sends the picked badge with the comment (POST badges) in the test cycle it was opened for.
class SendBadgeViewModel(
    private val testCycleId: String,
    private val badgeRepository: BadgeRepository,
    analyticsManager: AnalyticsTracker,
) : BaseViewModel(analyticsManager) {

    private val sent = MutableLiveData<Boolean>()

    fun sentBadge(): LiveData<Boolean> = sent

    fun sendBadge(granteeId: String, badgeId: String, comment: String) {
        viewModelScope.launch {
            // The loading flag is cleared after either branch, so it drops back to false whether
            // the send worked or failed.
            loadingState.value = true
            when (val result = safeApiCall { badgeRepository.sendTestBadge(SendInTestBadgeRequest(testCycleId, granteeId, badgeId, comment)) }) {
                is ApiResult.Success -> sent.value = true
                is ApiResult.Failure -> handleError(result.error)
            }
            loadingState.value = false
        }
    }
}
