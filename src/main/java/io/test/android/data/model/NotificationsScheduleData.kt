/*
 * Reduces the API push schedule to resume seconds and display texts, defaulting to 0 and empty
 * strings when the schedule or info is missing.
 */
package io.test.android.data.model

import io.test.android.api.response.NotificationScheduleInfo

data class NotificationsScheduleData(
        val pushNotificationResumeSeconds: Long = 0,
        val pausedForText: String = "",
        val description: String = ""
) {
    constructor(info: NotificationScheduleInfo?) : this(
            pushNotificationResumeSeconds = info?.pushNotificationSchedule?.secondsToResume ?: 0,
            pausedForText = info?.pushNotificationSchedule?.pausedForText ?: "",
            description = info?.pushNotificationSchedule?.description ?: "")

    /**
     * Any positive resume count means paused; 0, which is also the missing-data default, or a
     * negative value means not paused.
     */
    val isPaused: Boolean
        get() = pushNotificationResumeSeconds > 0
}
