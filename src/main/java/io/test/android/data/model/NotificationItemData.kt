/*
 * Models one notification setting and its delivery options, built from API data with empty
 * defaults. It parcels itself by writing the option count and then each option, so that the
 * creator can rebuild the list.
 */
package io.test.android.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.NotificationItemInfo

data class NotificationItemData(
    val name: String = "",
    val label: String = "",
    val notificationDeliveryOptions: List<NotificationDeliveryOptionData> = emptyList()
) : Parcelable {
    constructor(info: NotificationItemInfo?) : this(
        name = info?.name ?: "",
        label = info?.label ?: "",
        notificationDeliveryOptions = info?.notificationDeliveryOptions
            ?.map { NotificationDeliveryOptionData(it) }
            ?: emptyList()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(label)
        // The count must come before the options because createFromParcel reads it to size the
        // list; for example, 2 is followed by two option records.
        dest.writeInt(notificationDeliveryOptions.size)
        for (option: NotificationDeliveryOptionData in notificationDeliveryOptions) {
            option.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationItemData> =
            object : Parcelable.Creator<NotificationItemData> {
                override fun createFromParcel(parcel: Parcel) = NotificationItemData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    MutableList(parcel.readInt()) {
                        // Each option is read through parcelableCreator, which must consume
                        // exactly what option.writeToParcel wrote, or every later read would be
                        // misaligned.
                        parcelableCreator<NotificationDeliveryOptionData>().createFromParcel(parcel)
                    })

                override fun newArray(size: Int) = arrayOfNulls<NotificationItemData>(size)
            }
    }
}
