package app.repository

import app.network.safeApiCall
import app.preferences.DevicePreferences
import app.preferences.UserPreferences
import io.test.android.api.request.DeleteAccountRequest
import io.test.android.data.model.DeleteAccountReasonData
import tester.api.TesterApi

class AccountDeletionRepository(
    private val apiService: TesterApi,
    private val preferences: UserPreferences,
    private val devicePreferences: DevicePreferences,
) {
    fun clearPreferences() {
        preferences.clear()
        devicePreferences.clear()
    }

    suspend fun deleteAccount(reasons: List<String>) =
        safeApiCall {
            apiService.deleteTester(token = preferences.getAuthToken(),
                body = DeleteAccountRequest(reasons = reasons))
        }

    suspend fun fetchDeleteAccountReasons() =
        safeApiCall {
            val result = apiService.getDeleteAccountReasons().map { DeleteAccountReasonData(it) }
            result
        }

    fun getUserToken() = preferences.getUserToken()
}
