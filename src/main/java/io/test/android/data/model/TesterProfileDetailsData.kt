/*
 * Combines a tester profile's avatar, bio and screen name into one Parcelable value built from an
 * API response. The nested objects are parcelled by calling their own write and create methods
 * directly. The parcel therefore holds the avatar URL, the avatar flag, the bio fields and then
 * the screen name fields in sequence.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable

import io.test.android.api.response.TesterProfileDetailsInfo

data class TesterProfileDetailsData(
    val avatarUrl: String = "",
    val isDefaultAvatar: Boolean = false,
    val profileBio: TesterProfileBioData = TesterProfileBioData(),
    val screenName: TesterProfileScreenNameData = TesterProfileScreenNameData()
) : Parcelable {
    /**
     * A missing avatar gives an empty URL and false. A null bio or screen name still yields a
     * nested object filled with defaults.
     */
    constructor(info: TesterProfileDetailsInfo?) : this(
      info?.avatar?.url ?: "",
      info?.avatar?.default == true,
      TesterProfileBioData(info?.bio),
      TesterProfileScreenNameData(info?.screenName)
    )

    // Nested data is written inline, without class names
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        TesterProfileBioData.CREATOR.createFromParcel(parcel),
        TesterProfileScreenNameData.CREATOR.createFromParcel(parcel)
    )

    /**
     * The write order must mirror the Parcel constructor, because reordering either side misaligns
     * every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatarUrl)
        parcel.writeInt(if (isDefaultAvatar) 1 else 0)
        profileBio.writeToParcel(parcel, flags)
        screenName.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TesterProfileDetailsData> {
        override fun createFromParcel(parcel: Parcel): TesterProfileDetailsData {
            return TesterProfileDetailsData(parcel)
        }

        override fun newArray(size: Int): Array<TesterProfileDetailsData?> {
            return arrayOfNulls(size)
        }
    }
}
