/*
 * Carries one profile achievement (title, description, icon URL and count) built from an optional
 * API info object, with absent values turned into empty strings or zero. It is passed between
 * Android components as a Parcelable: writeToParcel writes the four fields in a fixed order, and
 * the nested Creator, exposed through CREATOR, reads them back in that order.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable

import io.test.android.api.response.ProfileAchievementInfo

data class ProfileAchievementData(
    val title: String = "",
    val description: String = "",
    val iconUrl: String = "",
    val count: Int = 0
) : Parcelable {

    constructor(info: ProfileAchievementInfo?) : this(
        title = info?.title.orEmpty(),
        description = info?.description.orEmpty(),
        iconUrl = info?.iconUrl.orEmpty(),
        count = info?.count ?: 0
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(iconUrl)
        dest.writeInt(count)
    }

    class Creator : Parcelable.Creator<ProfileAchievementData> {
        /**
         * Reads must follow writeToParcel's order exactly; the !! assertions hold because every
         * written property is a non-null String.
         */
        override fun createFromParcel(parcel: Parcel): ProfileAchievementData =
            ProfileAchievementData(
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                iconUrl = parcel.readString()!!,
                count = parcel.readInt()
            )

        override fun newArray(size: Int): Array<ProfileAchievementData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileAchievementData> = Creator()
    }
}
