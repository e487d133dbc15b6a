/*
 * Counts sent with a message list; each stays null when the response omits it.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class ChatMessageMeta (
    @Json(name = "unread_count") val unreadCount : Int? = null,
    @Json(name = "announcements_count") val announcementsCount : Int? = null
)
