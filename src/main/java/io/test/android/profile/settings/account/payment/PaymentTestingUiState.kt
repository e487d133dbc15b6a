/*
 * The payment-testing screen is loading, has loaded details, or shows an error message.
 */
package io.test.android.profile.settings.account.payment

import io.test.android.data.model.PaymentTestingDetailsData

// The payment-testing screen's states (PaymentTestingViewModel.uiState).
sealed interface PaymentTestingUiState {
    data object Loading : PaymentTestingUiState
    data class Success(val details: PaymentTestingDetailsData) : PaymentTestingUiState
    data class Error(val message: String) : PaymentTestingUiState
}
