/*
 * Stores the signed-in user's profile, session token and related flags in a private
 * SharedPreferences file, and treats a non-empty API token as the sign-in state. saveUser writes
 * all profile fields in one edit, and the other methods read or update single keys. clearAll wipes
 * everything, which makes hasApiToken and isPushEnabled false.
 */
package app.prefs

import android.content.Context
import androidx.core.content.edit
import app.support.ResponseStatus
import io.test.android.data.model.UserData

private const val PREFS_NAME = "UserPreferences"
private const val TEST_CYCLE_IDS = "test_cycle_ids"
private const val TEST_CYCLES_MAX = 1000
private const val INTERCOM_USER_HASH = "key_intercom_user_hash"

private const val API_TOKEN = "api_token"
private const val USER_ID = "user_id"
private const val DISPLAY_NAME = "display_name"
private const val AVATAR_URL = "avatar_url"
private const val USER_EMAIL = "user_email"
private const val IN_APP_REVIEW_STATUS = "key_in_app_review"

private const val USER_COMPANY_TESTER = "key_epam_tester"
private const val USER_STATUS = "key_user_status"

private const val AVAILABLE_JOBS_DISMISSED = "explore_available_jobs_dismissed"

private const val SIGN_OUT_URL = "https://portal.example/sign_out"

private const val INTERCOM_USER_LOGIN_STATE = "key_intercom_user_login_state"
private const val DEVICE_REGISTRATION_TOKEN = "device_registration_token"

class UserPreferences(context: Context) {

    companion object

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun clearAll() = prefs.edit { clear() }

    fun saveUser(user: UserData) = prefs.edit {
        putString(API_TOKEN, user.apiToken)
        putString(USER_ID, user.id)
        putString(DISPLAY_NAME, user.displayName)
        putString(AVATAR_URL, user.avatarUrl)
        putString(USER_EMAIL, user.email)
        putString(INTERCOM_USER_HASH, user.intercomHash)
        putString(USER_STATUS, user.testerStatus.statusName)
        putBoolean(USER_COMPANY_TESTER, user.epamTester)
    }

    fun setExploreAvailableJobsDismissed() = prefs.edit { putBoolean(AVAILABLE_JOBS_DISMISSED, true) }

    fun getApiToken() = prefs.getString(API_TOKEN, null)
    fun hasApiToken() = getApiToken().isNullOrEmpty().not()

    fun containsTestCycleId(testCycleId: String) = prefs.getStringSet(TEST_CYCLE_IDS, setOf())?.contains(testCycleId) ?: false
    /**
     * Builds a fresh set instead of changing the one returned by getStringSet, which
     * SharedPreferences says must not be modified. When 1000 or more ids are already stored, the
     * old ones are dropped, so the saved set restarts with just the new id.
     */
    fun addTestCycleId(testCycleId: String) {
        if (containsTestCycleId(testCycleId)) return
        val ids = mutableSetOf<String>()
        prefs.getStringSet(TEST_CYCLE_IDS, setOf())?.run {
            if (this.size < TEST_CYCLES_MAX) ids.addAll(this)
        }
        ids.add(testCycleId)
        prefs.edit { putStringSet(TEST_CYCLE_IDS, ids) }
    }

    /**
     * True whenever no token is stored, so any id matches while signed out. Otherwise the given id
     * must equal the stored one.
     */
    fun matchesCurrentUser(userId: String) = getApiToken().isNullOrEmpty() || userId == getUserId()

    fun getUserId() = prefs.getString(USER_ID, "") ?: ""

    fun getDisplayName() = prefs.getString(DISPLAY_NAME, "") ?: ""

    fun getEmail() = prefs.getString(USER_EMAIL, "") ?: ""

    fun isCompanyTester() = prefs.getBoolean(USER_COMPANY_TESTER, false)

    /**
     * Appends the uid query parameter only for a non-blank id: id 42 appends ?uid=42, and a blank
     * id returns the bare constant.
     */
    fun getSignOutUrl() = SIGN_OUT_URL + (getUserId().takeUnless { it.isBlank() }?.let { "?uid=$it" } ?: "")

    /**
     * UNKNOWN and ACCEPTED answers clear the stored key instead of saving it. Any other status is
     * stored as the raw answer string.
     */
    fun saveInAppReviewAnswer(inAppReviewAnswer: String) {
        val status = ResponseStatus.fromApiValue(inAppReviewAnswer)
        prefs.edit {
            if (status == ResponseStatus.UNKNOWN || status == ResponseStatus.ACCEPTED)
                remove(IN_APP_REVIEW_STATUS) else putString(IN_APP_REVIEW_STATUS, inAppReviewAnswer)
        }
    }

    fun getInAppReviewAnswer() = ResponseStatus.fromApiValue(prefs.getString(IN_APP_REVIEW_STATUS, ""))

    fun setIntercomLoggedIn(isLoggedIn: Boolean) = prefs.edit { putBoolean(INTERCOM_USER_LOGIN_STATE, isLoggedIn) }

    fun isIntercomLoggedIn() = prefs.getBoolean(INTERCOM_USER_LOGIN_STATE, false)

    fun setDeviceRegistrationToken(token: String) = prefs.edit { putString(DEVICE_REGISTRATION_TOKEN, token) }

    val deviceToken get() = prefs.getString(DEVICE_REGISTRATION_TOKEN, "") ?: ""

    // Push tokens are registered for a signed-in tester only.
    val isPushEnabled get() = hasApiToken()

    fun getIntercomHash() = prefs.getString(INTERCOM_USER_HASH, "") ?: ""

    /**
     * A blank hash removes the key, so getIntercomHash then falls back to its empty default.
     */
    fun saveIntercomHash(intercomHash: String) {
        prefs.edit {
            if (intercomHash.isBlank()) remove(INTERCOM_USER_HASH) else putString(INTERCOM_USER_HASH, intercomHash)
        }
    }
}
