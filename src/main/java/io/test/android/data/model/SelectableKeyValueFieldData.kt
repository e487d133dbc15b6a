/*
 * Holds a key/label option with a selected flag, built from API info with null fields defaulted,
 * and made Parcelable by hand.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.SkillsAndExperienceFieldValueInfo

data class SelectableKeyValueFieldData(
    val key: String = "",
    val label: String = "",
    val selected: Boolean = false
) : Parcelable {

    constructor(info: SkillsAndExperienceFieldValueInfo?) : this(
        info?.key ?: "",
        info?.label ?: "",
        info?.selected ?: false
    )

    /**
     * Both key and label must contain non-whitespace characters.
     */
    fun isNotEmpty(): Boolean = !key.isBlank() && !label.isBlank()

    /**
     * The write order must match createFromParcel's reads; the Boolean travels as an Int, 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(label)
        dest.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<SelectableKeyValueFieldData> {
        /**
         * The !! calls hold because key and label are non-null strings when written.
         */
        override fun createFromParcel(parcel: Parcel) =
            SelectableKeyValueFieldData(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)

        override fun newArray(i: Int) = arrayOfNulls<SelectableKeyValueFieldData>(i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectableKeyValueFieldData> = Creator()
    }

}
