/*
 * Keeps its values in private shared preferences, so they survive the process between opening the
 * login page and the deep link coming back. The code verifier is created on first use and then
 * reused. That links the challenge in the login URL to the verifier that the token requests send
 * later.
 */
package auth

import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.core.content.edit
import app.di.ApiSettings
import java.security.MessageDigest
import java.security.SecureRandom

// What the login screens keep between the web login and the code deep link: the PKCE verifier of the
// Cirro authorization request, and the campaign a referral link named.
class PreferencesStore(context: Context) {
    private val prefs = context.getSharedPreferences("AuthPreferences", Context.MODE_PRIVATE)

    fun getCampaignId(): String = prefs.getString(KEY_CAMPAIGN_ID, "").orEmpty()

    /**
     * 32 random bytes, encoded as URL-safe Base64 without padding or line breaks, give a
     * 43-character verifier; it is stored at once, so every later call returns the same value.
     */
    fun getCodeVerifier(): String = prefs.getString(KEY_CODE_VERIFIER, null) ?: ByteArray(32)
        .also { SecureRandom().nextBytes(it) }
        .let { Base64.encodeToString(it, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) }
        .also { prefs.edit { putString(KEY_CODE_VERIFIER, it) } }

    fun cirroLoginUrl(): String {
        // S256 challenge: the Base64url form of the SHA-256 of the verifier's bytes, sent in place
        // of the verifier itself.
        val challenge = Base64.encodeToString(
            MessageDigest.getInstance("SHA-256").digest(getCodeVerifier().toByteArray()),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )
        // Uri.Builder encodes each query value.
        return Uri.parse(ApiSettings.baseUrl + "oauth/authorize").buildUpon()
            .appendQueryParameter("client_id", CLIENT_ID)
            .appendQueryParameter("redirect_uri", REDIRECT_URI)
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("code_challenge", challenge)
            .appendQueryParameter("code_challenge_method", "S256")
            .build().toString()
    }

    fun signUpUrl(): String = ApiSettings.baseUrl + "sign_up"

    companion object {
        const val CLIENT_ID = "YOUR_CLIENT_ID"
        const val CLIENT_SECRET = "YOUR_CLIENT_SECRET"
        /**
         * OAuth requires the same redirect URI in the authorize URL and in the token requests.
         */
        const val REDIRECT_URI = "io.testio.android://oauth"
        private const val KEY_CAMPAIGN_ID = "campaign_id"
        private const val KEY_CODE_VERIFIER = "code_verifier"
    }
}
