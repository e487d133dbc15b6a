/*
 * Top of the notification tree: a named, labelled group whose notifications key holds the item
 * list.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class NotificationGroupInfo(
    @SerializedName(name = "name") val name: String? = null,
    @SerializedName(name = "label") val label: String? = null,
    @SerializedName(name = "notifications") val notificationItems: List<NotificationItemInfo>? = null
)
