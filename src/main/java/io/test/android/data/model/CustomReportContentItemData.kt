/*
 * Carries one custom report item's key, name, type, value and position, converted from API info or
 * from a Parcel. Missing info strings become empty, and a missing position becomes -1. Position is
 * the only property that can change after construction.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.CustomReportContentItemInfo

data class CustomReportContentItemData(
    val key: String = "",
    val name: String = "",
    val type: String = "",
    val value: String = "",
    var position: Int = -1
) : Parcelable {

    constructor(info: CustomReportContentItemInfo?) : this(
        key = info?.key.orEmpty(),
        name = info?.name.orEmpty(),
        type = info?.type.orEmpty(),
        value = info?.value.orEmpty(),
        position = info?.position ?: -1
    )

    constructor(parcel: Parcel) : this(
        key = parcel.readString()!!,
        name = parcel.readString()!!,
        type = parcel.readString()!!,
        value = parcel.readString()!!,
        position = parcel.readInt()
    )

    /**
     * The write order (key, name, type, value, position) must match the Parcel constructor's read
     * order. Because all four strings share a type, swapping two of them here would silently swap
     * their values on restore.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(key)
            writeString(name)
            writeString(type)
            writeString(value)
            writeInt(position)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomReportContentItemData> {
        override fun createFromParcel(parcel: Parcel): CustomReportContentItemData {
            return CustomReportContentItemData(parcel)
        }

        override fun newArray(size: Int): Array<CustomReportContentItemData?> {
            return arrayOfNulls(size)
        }
    }
}
