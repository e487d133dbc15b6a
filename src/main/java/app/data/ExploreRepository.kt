package app.data

import app.network.safeApiCall
import app.prefs.DevicePreferences
import io.test.android.data.model.TestingOpportunityData
import tester.api.TesterApi

// The jobs that the explore tab offers the tester; the tab's notification prompt and feature announcement (DevicePreferences).
class ExploreRepository(private val apiService: TesterApi, private val devicePreferences: DevicePreferences) {

    suspend fun fetchOpportunities() = safeApiCall {
        apiService.getOpportunityInvitations().invitations.orEmpty().map { TestingOpportunityData(it) }
    }

    fun getNotificationPermissionStatus() = devicePreferences.getNotificationPermissionStatus()

    fun setNotificationPermissionRequestDate() = devicePreferences.setNotificationPermissionRequestDate()

    fun promoFeatureChanged() = devicePreferences.promoFeatureChanged()

    fun savePromoFeature() = devicePreferences.savePromoFeature()
}
