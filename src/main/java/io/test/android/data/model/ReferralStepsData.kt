/*
 * Holds one referral step's description, points and done flag, built from an API activity record
 * or restored from a Parcel. writeToParcel and Creator.createFromParcel must handle the same three
 * fields in the same order: the string, the int, then the flag stored as an int.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.ReferredTesterActivityInfo

data class ReferralStepsData(
    val description: String = "",
    val points: Int = 0,
    val isDone: Boolean = false
) : Parcelable {

    constructor(info: ReferredTesterActivityInfo?) : this(
        info?.description.orEmpty(),
        info?.points ?: 0,
        info?.done ?: false
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferralStepsData> = Creator()
    }

    class Creator : Parcelable.Creator<ReferralStepsData> {
        /**
         * The read order mirrors writeToParcel, and any nonzero int restores isDone as true.
         */
        override fun createFromParcel(parcel: Parcel): ReferralStepsData =
            ReferralStepsData(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
            )

        override fun newArray(size: Int): Array<ReferralStepsData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(description).run {
        dest.writeInt(points)
        dest.writeInt((if (isDone) 1 else 0))
    }
}
