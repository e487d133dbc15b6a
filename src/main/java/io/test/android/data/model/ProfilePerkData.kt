/*
 * Carries a profile perk's title, description, icon URL and academy URL, each defaulting to an
 * empty string when the API info object or its field is null. writeToParcel and
 * Creator.createFromParcel handle the four strings in one fixed order; changing one side alone
 * misaligns every later read.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable

import io.test.android.api.response.ProfilePerkInfo

data class ProfilePerkData(
    val title: String = "",
    val description: String = "",
    val iconUrl: String = "",
    val academyUrl: String = ""
) : Parcelable {

    constructor(info: ProfilePerkInfo?) : this(
        title = info?.title.orEmpty(),
        description = info?.description.orEmpty(),
        iconUrl = info?.iconUrl.orEmpty(),
        academyUrl = info?.academyUrl.orEmpty()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(iconUrl)
        dest.writeString(academyUrl)
    }

    class Creator : Parcelable.Creator<ProfilePerkData> {
        override fun createFromParcel(parcel: Parcel): ProfilePerkData = ProfilePerkData(
            title = parcel.readString()!!,
            description = parcel.readString()!!,
            iconUrl = parcel.readString()!!,
            academyUrl = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ProfilePerkData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfilePerkData> = Creator()
    }
}
