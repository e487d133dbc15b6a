/*
 * Fetches one badge's details by id and an optional second value, then wraps the returned badge in
 * TesterBadgeData inside executeApiCall.
 */
package app.repository

import tester.api.TesterApi
import io.test.android.data.model.TesterBadgeData
import app.network.safeApiCall as executeApiCall

class TesterBadgeRepository(
    private val baseApiService: TesterApi
) {
    // A blank second value is sent as null.
    suspend fun fetchBadge(id: String, second: String) =
        executeApiCall {
            with(baseApiService) {
                TesterBadgeData(
                    getBadgeDetails(id, second.takeIf { !it.isBlank() }).badge
                )
            }
        }
}
