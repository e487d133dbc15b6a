/*
 * Fetches the Firebase messaging token on the IO dispatcher and registers a non-blank token with
 * the API. Two listener objects resume a suspended coroutine from the Task callbacks. Registration
 * only happens while push is enabled. A successful call stores the token in preferences; a failure
 * is logged as an analytics event.
 */
package app.repository

import app.analytics2.AnalyticsTracker
import app.network.ApiResult
import app.network.safeApiCall as runApiCall
import app.prefs.UserPreferences
import com.google.firebase.messaging.FirebaseMessaging
import io.test.android.api.request.DeviceTokenRegistrationRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tester.api.TesterApi
import kotlin.coroutines.suspendCoroutine

class DeviceTokenRegistrar(
    private val apiService: TesterApi,
    private val preferences: UserPreferences,
    internal val analyticsManager: AnalyticsTracker
) {
    suspend fun fetchAndStoreToken() = withContext(Dispatchers.IO) {
        // Both listeners resume with an empty string on failure or cancellation, and the blank
        // check below turns that into no registration.
        val token = suspendCoroutine { c ->
            val task = FirebaseMessaging.getInstance().token
                .addOnCompleteListener(TokenCompleteListener(this@DeviceTokenRegistrar, c))
            task.addOnCanceledListener(TokenCanceledListener(c))
        }
        if (token.isBlank().not()) {
            registerDeviceToken(token)
        }
    }

    fun getDeviceToken(): String = preferences.deviceToken

    fun isPushEnabled(): Boolean = preferences.isPushEnabled

    suspend fun registerDeviceToken(token: String) {
        if (preferences.isPushEnabled.not() || token.isBlank()) return
        val result = runApiCall {
            apiService.registerDeviceToken(DeviceTokenRegistrationRequest(token))
        }
        // Only a non-Failure result stores the token; a failure whose message is null is logged
        // with an empty ERROR value.
        if (result is ApiResult.Failure) {
            analyticsManager.logEvent("FailedToStoreFirebaseInstanceId", mapOf("ERROR" to (result.throwable.message ?: "")))
        } else {
            preferences.setDeviceRegistrationToken(token)
        }
    }
}
