/*
 * Fetches a tester's badges and co-tester profile from TesterApi through safeApiCall, turning a
 * null badge list into an empty list and wrapping responses in TesterBadgeData and
 * CoTesterProfileData.
 */
package app.repository

import app.network.safeApiCall
import io.test.android.data.model.CoTesterProfileData
import io.test.android.data.model.TesterBadgeData
import tester.api.TesterApi

class TesterRepository(private val apiService: TesterApi) {

  suspend fun getTesterBadges(testerId: String) =
    safeApiCall {
      apiService.getBadges(null, ofTester = testerId)
        .badges?.map { TesterBadgeData(it) } ?: emptyList()
    }

  suspend fun getCoTesterProfile2(testerId: String) =
    safeApiCall { CoTesterProfileData(apiService.getCoTesterProfile(testerId).coTesterProfile) }
}
