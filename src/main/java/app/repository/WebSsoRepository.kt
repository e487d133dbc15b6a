/*
 * Exchanges a code for an access token through the tester API, passing the code as the request's
 * purpose.
 */
package app.repository

import app.network.safeApiCall
import io.test.android.api.request.WebSsoTokenRequest
import tester.api.TesterApi

class WebSsoRepository(private val apiService: TesterApi) {
    suspend fun fetchWebSsoToken(code: String) = safeApiCall {
        val request = WebSsoTokenRequest(
            clientId = "YOUR_CLIENT_ID",
            purpose = code
        )
        (apiService.createAccessToken(request).token) ?: ""
    }
}
