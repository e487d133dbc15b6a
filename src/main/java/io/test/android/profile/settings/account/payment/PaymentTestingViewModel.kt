/*
 * Loads payment testing details from the repository and exposes them as a UI state flow plus a
 * separate loading flag. Construction starts one load and logs a screen view. Each
 * loadPaymentDetails call launches a coroutine in viewModelScope that raises the flag, maps the
 * ApiResult to Success or Error, and then lowers it.
 */
package io.test.android.profile.settings.account.payment

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.dialog.BaseViewModel
import app.analytics2.AnalyticsTracker
import app.network.ApiResult
import app.repository.PaymentTestingRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PaymentTestingViewModel(
    private val repository: PaymentTestingRepository,
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {

    /**
     * Held as Compose state rather than a flow, so the fragment can read isLoading as a plain
     * Boolean and still recompose.
     */
    private val isLoadingState = mutableStateOf(false)
    private val mutableUiState =
        MutableStateFlow<PaymentTestingUiState>(PaymentTestingUiState.Loading)

    /**
     * Read-only view, which stays at Loading until the first result arrives.
     */
    val uiState: StateFlow<PaymentTestingUiState> = mutableUiState.asStateFlow()

    val isLoading: Boolean
        get() = isLoadingState.value

    init {
        loadPaymentDetails()
        trackScreenAccess()
    }

    private fun setLoading(value: Boolean) {
        isLoadingState.value = value
    }

    private fun trackScreenAccess() {
        analytics.logScreenView("settings_payment_testing_accessed")
    }

    fun loadPaymentDetails() {
        viewModelScope.launch {
            setLoading(true)
            // During a refresh the previous state stays visible, because only the result replaces
            // it.
            when (val result = repository.getPaymentTestingDetails()) {
                is ApiResult.Success -> {
                    mutableUiState.value = PaymentTestingUiState.Success(result.data)
                }

                is ApiResult.Failure -> {
                    // A null exception message becomes an empty string.
                    mutableUiState.value =
                        PaymentTestingUiState.Error(result.exception.message.orEmpty())
                }
            }
            setLoading(false)
        }
    }
}
