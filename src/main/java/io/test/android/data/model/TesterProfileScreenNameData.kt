/*
 * Holds a tester profile's screen name field, with a warning title and message, as a Parcelable
 * built from an API response. Seven values are written and read in the same fixed order, with the
 * flag last as an int.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable

import io.test.android.api.response.TesterProfileScreenNameInfo

data class TesterProfileScreenNameData(
    val key: String = "",
    val label: String = "",
    val value: String = "",
    val hint: String = "",
    val warningTitle: String = "",
    val warningMessage: String = "",
    val editable: Boolean = false
) : Parcelable {
    /**
     * The nested warning's title and description fill warningTitle and warningMessage. A null info
     * or a null warning leaves both empty.
     */
    constructor(info: TesterProfileScreenNameInfo?) : this(
      info?.key ?: "",
      info?.label ?: "",
      info?.value ?: "",
      info?.hint ?: "",
      info?.warning?.title ?: "",
      info?.warning?.description ?: "",
      info?.editable == true
    )

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    /**
     * Whitespace counts as blank, so key " " with value "" is empty, while key "name" with a blank
     * value is not.
     */
    fun isEmpty() = key.isBlank() && value.isBlank()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeString(hint)
        parcel.writeString(warningTitle)
        parcel.writeString(warningMessage)
        parcel.writeInt(if (editable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TesterProfileScreenNameData> {
        override fun createFromParcel(parcel: Parcel): TesterProfileScreenNameData {
            return TesterProfileScreenNameData(parcel)
        }

        override fun newArray(size: Int): Array<TesterProfileScreenNameData?> {
            return arrayOfNulls(size)
        }
    }
}
