package app.repository

import tester.api.TesterApi
import network.safeCall

internal class FensaTraRepository(private val apiService: TesterApi) {
    suspend fun fetchBugReproductions(userId: String) = safeCall {
        val response = apiService.getMyReproductions(userId).reproductions
        response?.map { info -> info.convert() } ?: emptyList()
    }
}
