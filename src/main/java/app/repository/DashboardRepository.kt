package app.repository

import app.network.safeApiCall
import app.prefs.DevicePreferences
import app.prefs.UserPreferences
import io.test.android.data.model.TesterCampaignData
import io.test.android.data.model.TesterInvitationsData
import tester.api.TesterApi

/**
 * Repository for the tester's invitations, campaigns and bugs with unread comments.
 */
class DashboardRepository(
    private val apiService: TesterApi,
    private val userPreferences: UserPreferences,
    private val devicePreferences: DevicePreferences,
) {
    /**
     * Fetches the tester's invitations from the backend API.
     */
    suspend fun fetchTesterInvitations() =
        safeApiCall {
            TesterInvitationsData(
                apiService.getTesterInvitations(),
            )
        }

    /**
     * Fetches the tester's campaigns; an empty list is returned when the response has none.
     */
    suspend fun fetchTesterCampaigns() =
        safeApiCall {
            apiService.getCampaigns().campaigns?.map { TesterCampaignData(it) }
                ?: emptyList()
        }

    suspend fun fetchBugsWithUnreadComments() =
        safeApiCall {
            apiService.getBugsWithNewComments().bugs
        }

    fun getDeviceString() = devicePreferences.getOrCreateDeviceUniqueId(false)

    fun hasDeviceFlag() = devicePreferences.hasDeviceUniqueId()
}
