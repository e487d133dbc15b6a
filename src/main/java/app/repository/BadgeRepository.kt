/*
 * Sends an in-test badge request through the tester API inside callApi and returns the response's
 * status code.
 */
package app.repository

import io.test.android.api.request.SendInTestBadgeRequest
import app.network.apiCall as callApi
import tester.api.TesterApi

/**
 * Repository for in-test badge API calls.
 */
class BadgeRepository(private val apiService: TesterApi) {

    suspend fun sendTestBadge(request: SendInTestBadgeRequest): Int {
        return callApi {
            val response = apiService.sendInTestBadge(request)
            // A null status code becomes 0, so callers always receive an Int.
            response.statusCode ?: 0
        }
    }
}
