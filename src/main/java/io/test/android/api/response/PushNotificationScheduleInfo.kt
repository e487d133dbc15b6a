package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class PushNotificationScheduleInfo(
    @field:SerializedName(name = "resumes_in") val secondsToResume: Long? = null,
    @field:SerializedName(name = "paused_for") val pausedForText: String? = null,
    @field:SerializedName(name = "description") val description: String? = null
)
