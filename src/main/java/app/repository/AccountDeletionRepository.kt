/*
 * Sends account deletion and the loading of deletion reasons to the tester API inside safeApiCall,
 * and clears both the user and device preference stores.
 */
package app.repository

import app.network.safeApiCall
import app.prefs.DevicePreferences
import app.prefs.UserPreferences
import io.test.android.api.request.DeleteAccountRequest
import io.test.android.data.model.DeleteAccountReasonData
import tester.api.TesterApi

class AccountDeletionRepository(
    private val apiService: TesterApi,
    private val preferences: UserPreferences,
    private val devicePreferences: DevicePreferences,
) {
    fun clearPreferences() {
        preferences.clearAll()
        devicePreferences.clearAll()
    }

    suspend fun deleteAccount(reasons: List<String>) =
        safeApiCall {
            // The token is read from preferences each time deleteAccount runs, not when the
            // repository is built, so it depends on what the store holds at that moment.
            apiService.deleteTester(token = preferences.getApiToken(),
                body = DeleteAccountRequest(reasons = reasons))
        }

    suspend fun fetchDeleteAccountReasons() =
        safeApiCall {
            // Each reason returned by the API is wrapped as DeleteAccountReasonData.
            val result = apiService.getDeleteAccountReasons().map { DeleteAccountReasonData(it) }
            result
        }

    fun getUserToken() = preferences.getApiToken()
}
