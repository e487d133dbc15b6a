/*
 * Loads payment testing details from TesterApi and returns them wrapped in an ApiResult.
 */
package app.repository

import io.test.android.data.model.PaymentTestingDetailsData
import app.network.ApiResult
import app.network.safeApiCall
import tester.api.TesterApi

class PaymentTestingRepository(
    private val apiService: TesterApi,
) {
    suspend fun getPaymentTestingDetails(): ApiResult<PaymentTestingDetailsData> {
        return safeApiCall {
            val result = apiService.getPaymentTestingDetails()
            // If paymentTestingSettingsDetails is missing, this is null, and that null is still
            // passed into PaymentTestingDetailsData rather than causing a failure.
            val data =
                result.paymentTestingSettingsDetails?.paymentTestingDetails
            PaymentTestingDetailsData(data)
        }
    }
}
