/*
 * Holds a tester badge and its comments, built from a nullable BadgeInfo and passed through a
 * Parcel. writeToParcel writes id, name and imageUrl, then the comment count, then each comment's
 * own parcel data, then createdAt and count. createFromParcel reads everything back in exactly
 * that order and hands each comment to BadgeCommentData.CREATOR. Because of this,
 * BadgeCommentData's write and read sides must consume the same bytes, or every field after the
 * comments is read from the wrong position.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.BadgeInfo
import app.support.TimeFormatter

data class TesterBadgeData(
    val id: String = "",
    val name: String = "",
    val imageUrl: String = "",
    val comments: List<BadgeCommentData> = emptyList(),
    val createdAt: String = "",
    val count: Int = 0,
) : Parcelable {

    /**
     * A null info, or a null comment list, gives an empty list. Each comment info is wrapped in a
     * BadgeCommentData.
     */
    constructor(info: BadgeInfo?) : this(
        info?.id ?: "",
        info?.name ?: "",
        info?.imageUrl ?: "",
        info?.comments?.map { m -> BadgeCommentData(m) } ?: emptyList<BadgeCommentData>(),
        info?.createdAt ?: "",
        info?.count ?: 0,
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(this.id)
        dest.writeString(this.name)
        dest.writeString(this.imageUrl)
        // The count comes before the comments so the reader knows how many comment records to take
        // before it reads createdAt.
        dest.writeInt(this.comments.size)
        this.comments.forEach { m ->
            m.writeToParcel(dest, flags)
        }
        dest.writeString(this.createdAt)
        dest.writeInt(this.count)
    }

    companion object CREATOR : Parcelable.Creator<TesterBadgeData> {

        override fun createFromParcel(parcel: Parcel): TesterBadgeData {

            val id = parcel.readString()!!
            val name = parcel.readString()!!
            val imageUrl = parcel.readString()!!
            val commentSize = parcel.readInt()
            val comments = mutableListOf<BadgeCommentData>()
            // The range 0..commentSize - 1 is empty when commentSize is 0, so nothing is read. A
            // count of 2 reads two comments.
            for (i in 0..commentSize - 1) {
                val comment = BadgeCommentData.CREATOR.createFromParcel(parcel)
                comments.add(comment)
            }
            val createdAt = parcel.readString()!!
            val count = parcel.readInt()

            return TesterBadgeData(
                id,
                name,
                imageUrl,
                comments,
                createdAt,
                count
            )
        }

        override fun newArray(size: Int): Array<TesterBadgeData?> {
            return kotlin.arrayOfNulls(size)
        }
    }

    /**
     * Computed again on every access from the raw createdAt string through
     * TimeFormatter.formatIsoDate.
     */
    val dateCreated: String get() = TimeFormatter.formatIsoDate(createdAt, "")
}
