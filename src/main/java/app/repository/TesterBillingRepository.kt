/*
 * Fetches billing info in one call inside safeApiCall and wraps it in TesterBillingData.
 */
package app.repository

import app.network.safeApiCall
import io.test.android.data.model.TesterBillingData
import tester.api.TesterApi

class TesterBillingRepository(private val baseApiService: TesterApi) {

    suspend fun fetchBillingDetails() = safeApiCall {
        baseApiService.getBillingInfo().run {
            TesterBillingData(billingInfo)
        }
    }
}
