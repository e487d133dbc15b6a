/*
 * Holds the texts and notification-subscription settings for the paid-test description dialog,
 * built from an optional server response. The secondary constructor flattens the nested
 * notificationsInfo into top-level fields, substituting empty strings, false and 0 whenever the
 * response or its nested part is null. isNotEmpty reports whether title, description and the
 * subscription action text all contain non-whitespace characters; the label and info texts are not
 * checked.
 */
package io.test.android.data.model

import io.test.android.api.response.PaidTestDetailsInfo

/**
 * Every field has a default, so PaidTestDetailsData(null) equals PaidTestDetailsData(); a response
 * whose notificationsInfo is null keeps its title and description but gets empty notification
 * texts, value false and position 0.
 */
data class PaidTestDetailsData(
        val title: String = "",
        val description: String = "",
        val testNotificationsKey: String = "",
        val testNotificationsLabel: String = "",
        val notificationsSubscriptionActionText: String = "",
        val notificationsSubscriptionInfo: String = "",
        val testNotificationsValue: Boolean = false,
        val testNotificationsEditable: Boolean = false,
        val testNotificationsPosition: Int = 0
) {

    /** Конструктор данных для диалогового окна с описанием платного теста. */
    constructor(paidTestDetailsInfo: PaidTestDetailsInfo?) : this(
            title = paidTestDetailsInfo?.title.orEmpty(),
            description = paidTestDetailsInfo?.description.orEmpty(),
            testNotificationsKey = paidTestDetailsInfo?.notificationsInfo?.key.orEmpty(),
            testNotificationsLabel = paidTestDetailsInfo?.notificationsInfo?.label.orEmpty(),
            notificationsSubscriptionActionText = paidTestDetailsInfo?.notificationsInfo?.actionText.orEmpty(),
            notificationsSubscriptionInfo = paidTestDetailsInfo?.notificationsInfo?.info.orEmpty(),
            testNotificationsValue = paidTestDetailsInfo?.notificationsInfo?.value ?: false,
            testNotificationsEditable = paidTestDetailsInfo?.notificationsInfo?.editable ?: false,
            testNotificationsPosition = paidTestDetailsInfo?.notificationsInfo?.position ?: 0
    )

    /**
     * Проверяет, что в платном тесте заполнены все необходимые поля: заголовок,
     * основной текст описания, название и поясняющий текст для действий с подпиской
     */
    fun isNotEmpty(): Boolean = !title.isBlank() && !description.isBlank() && !notificationsSubscriptionActionText.isBlank()
}
