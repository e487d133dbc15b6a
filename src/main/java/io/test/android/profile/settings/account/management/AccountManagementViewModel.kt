/*
 * Holds the account settings and a loading flag as read-only StateFlows for the page. Loading
 * settings and changing the subscription both go through the same helper, which replaces the
 * settings with the server's reply.
 */
package io.test.android.profile.settings.account.management

import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.repository.AccountManagementRemoteDataSource
import io.test.android.data.model.AccountManagementData
import io.test.android.data.model.ErrorType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

// The account management page's ViewModel: the settings, and the paid-tests notification subscription.
class AccountManagementViewModel(
    private val repository: AccountManagementRemoteDataSource,
    analyticsTracker: AnalyticsTracker
) : BaseViewModel(analyticsTracker) {
    private val mutableLoading = MutableStateFlow(false)
    private val mutableSettings = MutableStateFlow(AccountManagementData())
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()
    val settings: StateFlow<AccountManagementData> = mutableSettings.asStateFlow()

    /**
     * Settings start loading as soon as the ViewModel is created, and the screen view is logged
     * once per ViewModel.
     */
    init {
        loadSettings()
        analytics.logScreenView("settings_account_management_accessed")
    }

    fun loadSettings() = load { repository.getAccountManagement() }

    fun updateSubscription(subscribe: Boolean) = load { repository.updateAccountManagement(subscribe) }

    /**
     * Loading is true for the length of the call; on failure the previous settings stay, and the
     * message goes to handleError as a network error.
     */
    private fun load(call: suspend () -> AccountManagementData) {
        viewModelScope.launch {
            mutableLoading.value = true
            runCatching { call() }
                .onSuccess { mutableSettings.value = it }
                .onFailure { handleError(ErrorType.NetworkError(null, it.message)) }
            mutableLoading.value = false
        }
    }
}
