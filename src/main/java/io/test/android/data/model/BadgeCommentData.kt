/*
 * Holds one badge comment as four non-null strings taken from a possibly null BadgeCommentInfo,
 * and passes it between Android components as a Parcelable. writeToParcel and createFromParcel
 * must use the same field order.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import app.support.TimeFormatter
import io.test.android.api.response.BadgeCommentInfo

data class BadgeCommentData(
    val authorName: String = "",
    val authorAvatarUrl: String = "",
    val commentBody: kotlin.String = "",
    val createdAt: String = ""
) : Parcelable {

    /**
     * A null response or any null field becomes an empty string, so no property is ever null.
     */
    constructor(badgeCommentInfo: BadgeCommentInfo?) : this(
        badgeCommentInfo?.author ?: "",
        badgeCommentInfo?.avatarUrl ?: "",
        badgeCommentInfo?.body ?: "",
        badgeCommentInfo?.createdAt ?: ""
    )

    /**
     * This is recomputed on each read from the raw createdAt, which stays unformatted so it
     * survives a parcel round trip unchanged.
     */
    val commentDate: String
        get() = TimeFormatter.formatIsoDate(createdAt, "")

    companion object CREATOR : Parcelable.Creator<BadgeCommentData> {
        override fun createFromParcel(parcel: Parcel): BadgeCommentData {
            return BadgeCommentData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BadgeCommentData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(authorName)
        writeString(authorAvatarUrl)
        writeString(commentBody)
        writeString(createdAt)
    }
}
