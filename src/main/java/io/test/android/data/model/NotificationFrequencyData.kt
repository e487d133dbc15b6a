/*
 * Holds one notification frequency choice built from an API response, with empty or false defaults
 * for missing fields, and parcels it by hand.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.NotificationFrequencyInfo

data class NotificationFrequencyData(
    val name: String = "",
    val label: String = "",
    val enabled: Boolean = false
) : Parcelable {
    constructor(info: NotificationFrequencyInfo?) : this(
        name = info?.name ?: "",
        label = info?.label ?: "",
        enabled = info?.enabled ?: false
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(label)
        // Boolean.compareTo(false) yields 1 for true and 0 for false, and createFromParcel turns
        // any nonzero value back into true.
        dest.writeInt(enabled.compareTo(false))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationFrequencyData> =
            object : Parcelable.Creator<NotificationFrequencyData> {
                // Reads the fields in the same order that writeToParcel writes them; the non-null
                // properties mean that both strings are written non-null.
                override fun createFromParcel(parcel: Parcel) = NotificationFrequencyData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )

                override fun newArray(size: Int) = arrayOfNulls<NotificationFrequencyData>(size)
            }
    }
}
