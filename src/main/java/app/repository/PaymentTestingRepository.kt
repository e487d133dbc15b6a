package app.repository

import io.test.android.data.model.PaymentTestingDetailsData
import network.ApiResult
import network.safeApiCall
import tester.api.TesterApi

class PaymentTestingRepository(
    private val apiService: TesterApi,
) {
    suspend fun getPaymentTestingDetails(): ApiResult<PaymentTestingDetailsData> {
        return safeApiCall {
            val result = apiService.getPaymentTestingDetails()
            val data =
                result.paymentTestingSettingsDetails?.paymentTestingDetails
            PaymentTestingDetailsData(data)
        }
    }
}
