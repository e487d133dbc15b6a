/*
 * Holds a referred tester's identity, avatar image, activity status and referral steps, built from
 * API info or passed through a Parcel. The four strings are written first, then the step count,
 * then each step's own fields, and createFromParcel reads them back in exactly that sequence.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.ReferredTesterInfo

data class ReferredTesterData(
    val id: String = "",
    val name: String = "",
    val image: String = "",
    val activityStatus: String = "",
    val steps: List<ReferralStepsData> = emptyList()
) : Parcelable {

    /**
     * The API's avatar field becomes image, and a null info yields all-empty values.
     */
    constructor(info: ReferredTesterInfo?) : this(
        info?.id.orEmpty(),
        info?.name.orEmpty(),
        info?.avatar.orEmpty(),
        info?.activityStatus.orEmpty(),
        info?.activities?.map {
            ReferralStepsData(it)
        } ?: emptyList()
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferredTesterData> = Creator()
    }

    class Creator : Parcelable.Creator<ReferredTesterData> {
        override fun createFromParcel(parcel: Parcel): ReferredTesterData {
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            val image = parcel.readString()!!
            val activityStatus = parcel.readString()!!
            // The count written ahead of the steps says how many step records follow. Each loop
            // pass below consumes one step's string, int and flag.
            val size = parcel.readInt()
            val steps = ArrayList<ReferralStepsData>(size)
            for (i in 0 until size) {
                steps.add(ReferralStepsData.CREATOR.createFromParcel(parcel))
            }
            return ReferredTesterData(id, name, image, activityStatus, steps)
        }

        override fun newArray(size: Int): Array<ReferredTesterData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeString(image)
        writeString(activityStatus)
        writeInt(steps.size)
        steps.forEach {
            it.writeToParcel(this, flags)
        }
    }
}
