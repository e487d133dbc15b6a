/*
 * Carries a profile level's title, description and icon URL, built from an optional API info
 * object with every absent value turned into an empty string. Parcelling writes the three strings
 * in order, and Creator, exposed as the static CREATOR field, reads them back in the same order,
 * so both sides must change together.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable

import io.test.android.api.response.ProfileLevelInfo

data class ProfileLevelData(
    val title: String = "",
    val description: String = "",
    val iconUrl: String = ""
) : Parcelable {

    constructor(info: ProfileLevelInfo?) : this(
        title = info?.title.orEmpty(),
        description = info?.description.orEmpty(),
        iconUrl = info?.iconUrl.orEmpty()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(iconUrl)
    }

    class Creator : Parcelable.Creator<ProfileLevelData> {
        override fun createFromParcel(parcel: Parcel): ProfileLevelData = ProfileLevelData(
            title = parcel.readString()!!,
            description = parcel.readString()!!,
            iconUrl = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ProfileLevelData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileLevelData> = Creator()
    }
}
