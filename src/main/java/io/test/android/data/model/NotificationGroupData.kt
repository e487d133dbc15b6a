/*
 * Converts an API notification group into a model, turning null info or fields into empty defaults
 * and wrapping each item as NotificationItemData.
 */
package io.test.android.data.model

import io.test.android.api.response.NotificationGroupInfo

data class NotificationGroupData(
    val name: String = "",
    val label: String = "",
    val notificationItems: List<NotificationItemData> = emptyList()
) {
    constructor(info: NotificationGroupInfo?) : this(
        name = info?.name ?: "",
        label = info?.label ?: "",
        notificationItems = info?.notificationItems?.map { NotificationItemData(it) }
            ?: emptyList()
    )
}
