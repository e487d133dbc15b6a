/*
 * Wraps the tester API's account management endpoints in apiCall and turns each response's
 * accountManagementDetails into AccountManagementData. The update path writes the subscription
 * choice first and then rereads the settings.
 */
package app.repository

import io.test.android.data.model.AccountManagementData
import app.network.apiCall
import tester.api.TesterApi

class AccountManagementRemoteDataSource(private val apiService: TesterApi) {
    // Fetch the account management settings.
    suspend fun getAccountManagement(): AccountManagementData = apiCall {
        apiService.getAccountManagementSettings().accountManagementDetails.let {
            AccountManagementData(it)
        }
    }

    // Update the subscription first, then return the account management settings.
    suspend fun updateAccountManagement(hasSubscription: Boolean): AccountManagementData = apiCall {
        // True calls subscribePaidTests and false calls unsubscribePaidTests, so the settings read
        // below happens only after that call returns.
        if (hasSubscription) {
            apiService.subscribePaidTests()
        } else {
            apiService.unsubscribePaidTests()
        }

        apiService.getAccountManagementSettings().accountManagementDetails.let {
            AccountManagementData(it)
        }
    }
}
