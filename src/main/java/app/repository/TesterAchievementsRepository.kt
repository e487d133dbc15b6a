/*
 * Fetches learning progress and the course list from the tester API through safeCall, wrapping
 * each response in its data model, and reads the company-tester flag from user preferences.
 */
package app.repository

import io.test.android.data.model.AcademyLearningData
import io.test.android.data.model.TesterAchievementsData
import tester.api.TesterApi
import app.network.safeApiCall as safeCall
import app.prefs.UserPreferences

internal class TesterAchievementsRepository(
    private val apiService: TesterApi,
    private val userPreferences: UserPreferences
) {
    suspend fun fetchTesterAchievements() = safeCall {
        val response = apiService.getLearnProgress()
        TesterAchievementsData(response)
    }

    suspend fun fetchAcademyLearning() = safeCall {
        val response = apiService.getCourses()
        AcademyLearningData(response)
    }

    /**
     * Reads stored preferences only, with no network call.
     */
    fun isPreferenceEnabled() = userPreferences.isCompanyTester()
}
