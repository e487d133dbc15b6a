/*
 * Sends Firebase Analytics events. Generic events carry the stored tester id when there is one,
 * and the sign-in event records whether login used a QR code or a password.
 */
package app.analytics2

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import app.prefs.UserPreferences

class AnalyticsTracker(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val userPreferences: UserPreferences
) {
    fun logEvent(eventName: String, data: Map<String, String> = emptyMap()) {
        val testerId = userPreferences.getUserId()

        val parcelable = Bundle().apply {
            // A blank stored id adds no tester_id. Because data is copied after this, a data entry
            // keyed tester_id replaces the stored value.
            if (!testerId.isBlank()) {
                putString("tester_id", testerId)
            }

            data.forEach {
                putString(it.key, it.value)
            }
        }

        firebaseAnalytics.logEvent(eventName, parcelable)
    }

    fun logScreenView(screenName: String) {
        logEvent("screen_view", mapOf("screen_name" to screenName))
    }

    fun logTesterLogin(userId: String, qrCodeLogin: Boolean) {
        // Uses the userId passed in rather than the stored one, and sets it as the Firebase user
        // id before logging the login event.
        firebaseAnalytics.setUserId(userId)

        val parcelable = bundleOf(
            "tester_id" to userId,
            "login" to if (qrCodeLogin) "qr-code" else "password"
        )

        firebaseAnalytics.logEvent("tester_login_performed", parcelable)
    }
}
