/*
 * Fetches the current user's data and profile permissions from TesterApi, running each call inside
 * safeApiCall so callers get an ApiResult. It also reads two stored user values from
 * UserPreferences without any network call.
 */
package app.repository

import io.test.android.data.model.MeData
import io.test.android.data.model.ProfilePermissionData
import app.network.ApiResult
import app.network.safeApiCall
import app.prefs.UserPreferences
import tester.api.TesterApi

class MeRepository(
    private val apiService: TesterApi,
    private val userPreferences: UserPreferences,
) {
    suspend fun getMe(): ApiResult<MeData> {
        return safeApiCall {
            val response = apiService.getMe()
            val data = MeData(response)
            data
        }
    }

    suspend fun getProfilePermission2(): ApiResult<ProfilePermissionData> {
        return safeApiCall {
            // Only the profilePermission field of the permissions response is kept in the result.
            val response = apiService.getMePermissions()
            val returnValue = ProfilePermissionData(
                response.profilePermission
            )
            returnValue
        }
    }

    fun getStoredUserKey(): String = userPreferences.getUserId()

    fun isUserFlagSet(): Boolean = userPreferences.isIntercomLoggedIn()
}
