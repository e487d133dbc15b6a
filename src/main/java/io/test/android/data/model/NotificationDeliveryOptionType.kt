/*
 * Maps a delivery option name to its enum entry and drawable; findOption returns UNKNOWN for a
 * null or unmatched name.
 */
package io.test.android.data.model

import io.test.android.R

enum class NotificationDeliveryOptionType(
    val optionName: String,
    val iconId: Int
) {
    UNKNOWN("", 0),
    PUSH("push", R.drawable.ic_notification_on),
    EMAIL("email", R.drawable.ic_email_notification);

    companion object {
        fun findOption(name: String?) =
            entries.firstOrNull { it.optionName == name } ?: UNKNOWN
    }
}
