/*
 * Wraps the notification groups from the API settings together with an academy URL, mapping null
 * inputs to empty values.
 */
package io.test.android.data.model

import io.test.android.api.response.NotificationSettingsInfo

data class NotificationParametersData(
    val notificationGroups: List<NotificationGroupData> = emptyList(),
    val notificationsAcademyUrl: String = ""
) {
    constructor(notificationSettingsInfo: NotificationSettingsInfo?, notificationsAcademyUrl: String?) : this(
        notificationGroups = notificationSettingsInfo?.notificationGroups
            ?.map { NotificationGroupData(it) }
            ?: emptyList(),
        notificationsAcademyUrl = notificationsAcademyUrl ?: ""
    )

    /**
     * This is true when there are no groups, whether or not the URL is set.
     */
    val isEmpty: Boolean
        get() = notificationGroups.isEmpty()
}
