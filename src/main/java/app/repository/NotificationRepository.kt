/*
 * Wraps the tester API's notification endpoints, running each call through safeCall. Parameter
 * responses become NotificationParametersData built from the settings info plus the optional
 * academy URL, and schedule responses become NotificationsScheduleData. The two item methods scan
 * the parameter groups by name and fall back to a default NotificationItemData when nothing
 * matches.
 */
package app.repository

import io.test.android.api.request.PauseNotificationsRequest
import io.test.android.api.request.ToggleNotificationItemSettingsRequest
import io.test.android.data.model.NotificationDeliveryOptionData
import io.test.android.data.model.NotificationItemData
import io.test.android.data.model.NotificationParametersData
import io.test.android.data.model.NotificationsScheduleData
import tester.api.TesterApi
import app.network.safeApiCall as safeCall

internal class NotificationRepository(private val apiService: TesterApi) {
    /**
     * Fetches the full parameter set and picks the item whose name equals data.name; only the
     * argument's name is compared.
     */
    suspend fun fetchNotificationItem(data: NotificationItemData) = safeCall {
        val response = apiService.getNotificationParameters()
        val parameters = NotificationParametersData(
            response.notificationSettingsInfo,
            response.notificationSettingsMeta?.academyUrl,
        )
        // The first match within a group is taken; a match in a later group replaces it
        var notificationItem = NotificationItemData()
        parameters.notificationGroups.forEach { group ->
            for (item in group.notificationItems) {
                if (data.name == item.name) {
                    notificationItem = item
                    break
                }
            }
        }
        // When no item matched, this is the freshly constructed default, not null.
        notificationItem
    }

    suspend fun fetchNotificationParameters() = safeCall {
        val response = apiService.getNotificationParameters()
        NotificationParametersData(
            response.notificationSettingsInfo,
            response.notificationSettingsMeta?.academyUrl,
        )
    }

    suspend fun fetchNotificationSchedule() = safeCall {
        val response = apiService.getNotificationsSchedule()
        NotificationsScheduleData(response.notificationSchedule)
    }

    /**
     * Returns the schedule carried by the pause response itself rather than fetching it
     * separately.
     */
    suspend fun pauseNotifications(pauseItem: String, channelType: Long) = safeCall {
        val request = PauseNotificationsRequest(pauseItem, channelType)
        val response = apiService.pauseNotifications(request)
        NotificationsScheduleData(response.notificationSchedule)
    }

    /**
     * Sends the new delivery options for the named item, then looks that name up in the settings
     * returned by the toggle response, using the same last-group-wins scan as
     * fetchNotificationItem.
     */
    suspend fun toggleNotificationItem(name: String, data: NotificationDeliveryOptionData) = safeCall {
        val request = ToggleNotificationItemSettingsRequest(name, data)
        val response = apiService.toggleNotificationParameters(request)
        var notificationItem = NotificationItemData()
        NotificationParametersData(
            response.notificationSettingsInfo,
            response.notificationSettingsMeta?.academyUrl
        ).notificationGroups.forEach { group ->
            for (item in group.notificationItems) {
                if (name == item.name) {
                    notificationItem = item
                    break
                }
            }
        }
        notificationItem
    }
}
