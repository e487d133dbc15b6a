/*
 * Holds one browser entry, built from an API BrowserInfo or field by field, and passes it between
 * Android components as a Parcelable whose writer and CREATOR must keep the same field order.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.BrowserInfo

data class BrowserData(
    val id: String = "",
    val key: String = "",
    val name: String = "",
    var browserId: String = "",
    var deviceId: String = "",
    var selected: Boolean = false
) : Parcelable {

    /**
     * A null info gives empty strings for every copied field, and selected keeps its default of
     * false.
     */
    constructor(info: BrowserInfo?, deviceId: String = "") : this(
        id = info?.id ?: "",
        key = info?.key ?: "",
        name = info?.name ?: "",
        browserId = info?.browserId ?: "",
        deviceId = deviceId
    )

    /**
     * A key of x yields the name ic_browsers_x.
     */
    fun getIconName() = "ic_browsers_$key"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(key)
            writeString(name)
            writeString(browserId)
            writeString(deviceId)
            // selected is written as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (selected) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<BrowserData> {
        /**
         * Reads fields in writeToParcel's order; each !! holds because every string written came
         * from a non-null property.
         */
        override fun createFromParcel(parcel: Parcel) = BrowserData(
            id = parcel.readString()!!,
            key = parcel.readString()!!,
            name = parcel.readString()!!,
            browserId = parcel.readString()!!,
            deviceId = parcel.readString()!!,
            selected = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<BrowserData?> = arrayOfNulls(size)
    }
}
