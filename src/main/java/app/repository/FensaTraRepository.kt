/*
 * Fetches a user's reproduction activities via safeCall, converting each entry, with an empty list
 * when the response has none.
 */
package app.repository

import tester.api.TesterApi
import app.network.safeApiCall as safeCall

internal class FensaTraRepository(private val apiService: TesterApi) {
    suspend fun fetchBugReproductions(userId: String) = safeCall {
        val response = apiService.getMyReproductions(userId).activities
        response?.map { info -> info.convert() } ?: emptyList()
    }
}
