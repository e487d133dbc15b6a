package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class NotificationGroupInfo(
    @field:SerializedName(name = "name") val name: String? = null,
    @field:SerializedName(name = "label") val label: String? = null,
    @field:SerializedName(name = "notifications") val notificationItems: List<NotificationItemInfo>? = null
)
