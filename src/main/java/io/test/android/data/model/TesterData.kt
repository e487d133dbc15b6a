/*
 * Maps a possibly null tester response to a screen name and avatar URL, left blank when missing,
 * and parcels them as two strings that Creator reads back in the same order.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable

import io.test.android.api.response.TesterInfo

data class TesterData(
    val screenName: String = "",
    val avatarUrl: String = ""
) : Parcelable {
    constructor(info: TesterInfo?) : this(
        info?.screenName ?: "", info?.avatarUrl ?: ""
    )

    /**
     * Counts as non-empty if either field has non-whitespace text, so a tester with only an avatar
     * still counts.
     */
    val isNotEmpty: Boolean get() = screenName.isBlank().not() || avatarUrl.isBlank().not()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(screenName)
        dest.writeString(avatarUrl)
    }

    class Creator : Parcelable.Creator<TesterData> {
        override fun createFromParcel(parcel: Parcel): TesterData = TesterData(parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int): Array<TesterData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TesterData> = Creator()
    }
}
