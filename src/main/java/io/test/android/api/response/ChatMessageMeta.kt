package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class ChatMessageMeta (
    @e_2(name = "unread_count") val unreadCount : Int? = null,
    @e_2(name = "announcements_count") val announcementsCount : Int? = null
)
