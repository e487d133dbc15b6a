/*
 * Holds one profile bio field for display and editing, built from an API response object and
 * passed between Android components as a Parcelable. The five strings and the flag are written to
 * and read from a Parcel in one fixed order, which both sides must share.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable

import io.test.android.api.response.TesterProfileBioInfo

data class TesterProfileBioData(
    val key: String = "",
    val label: String = "",
    val value: String = "",
    val placeholder: String = "",
    val hint: String = "",
    val editable: Boolean = false
) : Parcelable {
    /**
     * A null info or any null member falls back to an empty string. Editable is true only when
     * info is present and its flag equals true.
     */
    constructor(info: TesterProfileBioInfo?) : this(
        info?.key ?: "",
        info?.label ?: "",
        info?.value ?: "",
        info?.placeholder ?: "",
        info?.hint ?: "",
        info?.editable == true 
    )

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeString(placeholder)
        parcel.writeString(hint)
        // The flag travels as an int, 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (editable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TesterProfileBioData> {
        override fun createFromParcel(parcel: Parcel): TesterProfileBioData {
            return TesterProfileBioData(parcel)
        }

        override fun newArray(size: Int): Array<TesterProfileBioData?> {
            return arrayOfNulls(size)
        }
    }
}
