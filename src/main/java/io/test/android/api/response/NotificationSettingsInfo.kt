/*
 * Holds the "groups" JSON array as a list, or null when absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonKey

data class NotificationSettingsInfo(
    @JsonKey(name = "groups") val notificationGroups: List<NotificationGroupInfo>? = null
)
