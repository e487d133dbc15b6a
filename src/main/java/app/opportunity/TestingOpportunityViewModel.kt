/*
 * Keeps the opportunities list as LiveData and loads or rejects through
 * TestingOpportunityRepository inside viewModelScope, setting loadingState around each call.
 */
package app.opportunity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.repository.TestingOpportunityRepository
import io.test.android.data.model.ErrorType
import io.test.android.data.model.TestingOpportunityData
import kotlinx.coroutines.launch

// The opportunities page's ViewModel (registered in the first commit's AppModules as TestingOpportunityViewModel(get(), get())):
// the tester's testing opportunity invitations of `me/opportunities`; a rejected one leaves the list.
class TestingOpportunityViewModel(
    private val repository: TestingOpportunityRepository,
    analyticsManager: AnalyticsTracker,
) : BaseViewModel(analyticsManager) {

    private val _opportunities = MutableLiveData<List<TestingOpportunityData>>()
    val opportunities: LiveData<List<TestingOpportunityData>> = _opportunities

    fun loadOpportunities() {
        viewModelScope.launch {
            loadingState.value = true
            // A failure goes to handleError with a retry action that runs this load again. The
            // previous list stays as it was.
            when (val result = repository.fetchInvitations()) {
                is ApiResult.Success -> _opportunities.value = result.data
                is ApiResult.Failure -> handleError(ErrorType.NetworkError(result.error.code, result.error.message, retryAction = { loadOpportunities() }))
            }
            // Reached after either branch, so the spinner stops on both success and failure.
            loadingState.value = false
        }
    }

    fun rejectOpportunity(invitationId: String) {
        viewModelScope.launch {
            loadingState.value = true
            // The repository returns a Boolean. Only true removes the card and logs the rejection
            // event; false changes nothing and shows no error.
            when (val result = repository.fetchInvitationStatus(invitationId)) {
                is ApiResult.Success -> if (result.data) {
                    analyticsManager.logEvent("testing_opportunity_rejected", mapOf("opportunity_invitation_id" to invitationId))
                    // Filters the current value and treats a not-yet-loaded list as empty. For
                    // example, rejecting "a" from [a, b] leaves [b].
                    _opportunities.value = _opportunities.value.orEmpty().filter { it.invitationId != invitationId }
                }
                is ApiResult.Failure -> handleError(ErrorType.NetworkError(result.error.code, result.error.message))
            }
            loadingState.value = false
        }
    }
}
