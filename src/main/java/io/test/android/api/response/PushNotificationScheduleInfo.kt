/*
 * Holds a push notification pause schedule. The "resumes_in" value is kept as a Long, beside
 * display texts for the pause and its description.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class PushNotificationScheduleInfo(
    @SerializedName(name = "resumes_in") val secondsToResume: Long? = null,
    @SerializedName(name = "paused_for") val pausedForText: String? = null,
    @SerializedName(name = "description") val description: String? = null
)
