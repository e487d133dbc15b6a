/*
 * Parcelable notification delivery option built from an API info object: its name is mapped to an
 * option type, and each frequency info is wrapped as NotificationFrequencyData.
 */
package io.test.android.data.model

import android.os.Parcelable
import io.test.android.api.response.NotificationDeliveryOptionInfo
import kotlinx.parcelize.Parcelize

/**
 * A notification delivery option with its label, description, allowed frequencies and
 * enabled state.
 *
 */
@Parcelize
data class NotificationDeliveryOptionData(val optionType: NotificationDeliveryOptionType = NotificationDeliveryOptionType.UNKNOWN,
                                           val label: String = "",
                                           val description: String = "",
                                           val frequencies: List<NotificationFrequencyData> = listOf(),
                                           val enabled: Boolean = false) : Parcelable {
  /**
   * A null info gives an all-default option, a null frequency list gives an empty list, and a null
   * enabled flag means disabled; findOption receives null when info is null.
   */
  constructor(info: NotificationDeliveryOptionInfo?) : this(NotificationDeliveryOptionType.findOption(info?.name),
                                                            info?.label ?: "",
                                                            info?.description ?: "",
                                                            info?.frequencies?.map { fInfo -> NotificationFrequencyData(fInfo) } ?: listOf(),
                                                            info?.enabled ?: false)
}
