/*
 * Persists device-scoped values in a private SharedPreferences file: a device id generated on
 * request, timestamps that throttle the notification permission dialog, and the name of the last
 * promoted feature. Setters write through an edit block. Getters read with empty or zero defaults,
 * so absent keys look empty rather than null.
 */
package app.prefs

import android.content.Context
import androidx.core.content.edit
import io.test.android.data.model.FeatureIncrementType
import java.util.UUID

private const val PREFS_NAME = "DevicePreferences"

private const val NOTIFICATION_PERMISSION_REQUEST_DATE = "notification_permission_request_date"
private const val NOTIFICATION_PERMISSION_DIALOG_DISPLAY_DATE = "notification_permission_dialog_display_date"

private const val PROMO_FEATURE = "promo_feature"
private val promoFeatureName = FeatureIncrementType.PROMO_CUSTOM_SINGLE_TASKS.featureName.toString()

/**
 * Thirty days in milliseconds. The trailing L makes the last multiplication Long, which matters
 * because 2,592,000,000 exceeds the Int maximum of 2,147,483,647.
 */
private const val ONE_MONTH = 1000 * 60 * 60 * 24 * 30L

class DevicePreferences(context: Context) {

    companion object {
        private const val DEVICE_UNIQUE_ID = "device_unique_id"
    }

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun clearAll() = prefs.edit { clear() }

    /**
     * A UUID is generated and stored only when the stored id is blank and create is true.
     * Otherwise the stored value is returned unchanged, and it may be empty.
     */
    fun getOrCreateDeviceUniqueId(create: Boolean) = deviceUniqueId.let {
        when {
            it.isBlank() && create -> UUID.randomUUID()
                .toString()
                .also(::setDeviceUniqueId)
            else -> it
        }
    }

    val deviceUniqueId get() = prefs.getString(DEVICE_UNIQUE_ID, "") ?: ""

    fun hasDeviceUniqueId() = deviceUniqueId.isBlank().not()

    private fun setDeviceUniqueId(deviceUniqueId: String) =
        prefs.edit { putString(DEVICE_UNIQUE_ID, deviceUniqueId) }

    // Check if permission window should be displayed and if permission was requested
    // returns Pair(showPermissionWindow, permissionWasRequested)
    fun getNotificationPermissionStatus(): Pair<Boolean, Boolean> {
        val lastPermissionDialogDisplayTime = prefs.getLong(NOTIFICATION_PERMISSION_DIALOG_DISPLAY_DATE, 0)

        val lastPermissionRequestedTime = prefs.getLong(NOTIFICATION_PERMISSION_REQUEST_DATE, 0)
        val oneMonthHasPassedSinceLastPermissionRequest = lastPermissionRequestedTime > ONE_MONTH

        val currentTime = System.currentTimeMillis()
        // With no stored display time the default 0 makes the difference equal the whole current
        // epoch time, so the first call ever reports that the dialog should show.
        val showNotificationPermissionDialog = currentTime - lastPermissionDialogDisplayTime > ONE_MONTH
        if (showNotificationPermissionDialog) {
            // Recording the display time here makes the method change state: a second call within
            // thirty days returns false as the first element.
            prefs.edit { putLong(NOTIFICATION_PERMISSION_DIALOG_DISPLAY_DATE, currentTime)}
            return Pair(true, oneMonthHasPassedSinceLastPermissionRequest)
        } else {
            return Pair(false, oneMonthHasPassedSinceLastPermissionRequest)
        }
    }

    /**
     * Stores the current time under the request key that getNotificationPermissionStatus reads for
     * its second element.
     */
    fun setNotificationPermissionRequestDate() {
        prefs.edit { putLong(NOTIFICATION_PERMISSION_REQUEST_DATE, System.currentTimeMillis())}
    }

    // stored locally to track the name of the promoted feature
    private fun getPromoFeature() = prefs.getString(PROMO_FEATURE, "") ?: ""

    // sets the current promo feature name
    fun savePromoFeature() = prefs.edit { putString(PROMO_FEATURE, promoFeatureName) }

    /**
     * True when the stored name is empty or differs from the current promo name, for example
     * before savePromoFeature has ever run.
     */
    fun promoFeatureChanged() =  getPromoFeature() != promoFeatureName
}
