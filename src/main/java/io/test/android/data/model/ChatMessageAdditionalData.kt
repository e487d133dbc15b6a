/*
 * Chat unread and announcement counters, taken from API meta, with zero for missing values.
 */
package io.test.android.data.model

import io.test.android.api.response.ChatMessageMeta

data class ChatMessageAdditionalData(
    val unreadMessagesCount: Int = 0,
    val announcementsCount: Int = 0
) {

    constructor(meta: ChatMessageMeta?) : this(
        meta?.unreadCount ?: 0,
        meta?.announcementsCount ?: 0
    )

    /**
     * For example, 3 gives " (3)", while zero or a negative count gives no suffix.
     */
    val announcementsCountText: String
        get() = if (announcementsCount > 0) " ($announcementsCount)" else ""
}
