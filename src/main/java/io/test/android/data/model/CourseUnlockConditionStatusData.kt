/*
 * Pairs an unlock condition's description with whether that condition is filled, converting from
 * an API info object or from a Parcel. Missing info or missing values become an empty description
 * and false.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.CourseUnlockConditionStatusInfo

data class CourseUnlockConditionStatusData(
    val description: String = "",
    val filled: Boolean = false
) : Parcelable {

    constructor(info: CourseUnlockConditionStatusInfo?) : this(
        description = info?.description.orEmpty(),
        filled = info?.filled ?: false
    )

    constructor(parcel: Parcel) : this(
        description = parcel.readString()!!,
        filled = parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(description)
            // The boolean is stored as an int, with true as 1 and false as 0. The Parcel
            // constructor treats any nonzero value as true and reads it right after the
            // description, so both sides must keep this order.
            writeInt(if (filled) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseUnlockConditionStatusData> {
        override fun createFromParcel(parcel: Parcel): CourseUnlockConditionStatusData {
            return CourseUnlockConditionStatusData(parcel)
        }

        override fun newArray(size: Int): Array<CourseUnlockConditionStatusData?> {
            return arrayOfNulls(size)
        }
    }
}
