/*
 * Loads the deletion reasons and sends the deletion with the chosen reason strings, reporting both
 * through LiveData with loading set around each call. A failure from either call is turned into a
 * NetworkError with the response code and message before handleError. On success, the sign-out URL
 * is read before the stored preferences are cleared, then openUrlEvent turns true; the fragment
 * calls onRedirectHandled to set it back to false.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.prefs.UserPreferences
import app.repository.AccountDeletionRepository
import io.test.android.data.model.DeleteAccountReasonData
import io.test.android.data.model.ErrorType
import kotlinx.coroutines.launch

// DeleteAccountFragment's ViewModel: the reasons to choose from, and the deletion. Once the account is deleted the
// stored session is cleared, the sign-out link is opened (openUrlEvent true) and then the login screen (false).
class DeleteAccountViewModel(
    private val repository: AccountDeletionRepository,
    private val userPreferences: UserPreferences,
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {
    private val reasonList = MutableLiveData<List<DeleteAccountReasonData>>()
    private val openUrl = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = loadingState
    val reasons: LiveData<List<DeleteAccountReasonData>> get() = reasonList
    val openUrlEvent: LiveData<Boolean> get() = openUrl
    /**
     * redirectUrl stays empty until a deletion succeeds, and only this class can set it.
     */
    var redirectUrl = ""
        private set

    fun loadReasons() {
        loadingState.value = true
        viewModelScope.launch {
            when (val result = repository.fetchDeleteAccountReasons()) {
                is ApiResult.Success -> reasonList.value = result.data
                is ApiResult.Failure -> handleError(ErrorType.NetworkError(result.error.code, result.error.message))
            }
            loadingState.value = false
        }
    }

    fun deleteAccount(reasons: List<String>) {
        loadingState.value = true
        viewModelScope.launch {
            when (val result = repository.deleteAccount(reasons)) {
                is ApiResult.Success -> {
                    analyticsManager.logEvent("account_deleted")
                    redirectUrl = userPreferences.getSignOutUrl()
                    repository.clearPreferences()
                    openUrl.value = true
                }
                is ApiResult.Failure -> handleError(ErrorType.NetworkError(result.error.code, result.error.message))
            }
            loadingState.value = false
        }
    }

    fun onRedirectHandled() {
        // Setting false keeps the event from firing again when an observer resubscribes, for
        // example after rotation, because LiveData replays its last value to new observers.
        openUrl.value = false
    }
}
