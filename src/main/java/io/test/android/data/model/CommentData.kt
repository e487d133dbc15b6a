/*
 * Holds one comment's id, body, creation timestamp and author as an immutable value. It can be
 * built from a nullable API Comment and passed between Android components as a Parcelable. Creator
 * must read values in the same order writeToParcel writes them: three strings, then the author's
 * fields, handled by AuthorData's own parceling.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import app.support.TimeFormatter
import io.test.android.api.request.Comment

data class CommentData(val id: String = "",
                       val body: String = "",
                       val created: String = "",
                       val author: AuthorData = AuthorData()) : Parcelable {
    /**
     * Any null along the chain becomes an empty string. A null comment therefore yields empty
     * fields plus whatever AuthorData builds from a null author.
     */
    constructor(comment: Comment?) : this(comment?.id?.toString() ?: "",
                                          comment?.body ?: "",
                                          comment?.created ?: "",
                                          AuthorData(comment?.author))

    val creationDateText: String
        get() = TimeFormatter.formatIsoDateTime(created)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(body)
        dest.writeString(created)
        // The author's data is appended after the three strings, and Creator reads it back at that
        // same position through AuthorData.CREATOR.
        author.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CommentData> {
        override fun createFromParcel(parcel: Parcel): CommentData {
            return CommentData(parcel.readString(),
                               parcel.readString(),
                               parcel.readString(),
                               AuthorData.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<CommentData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentData> = Creator()
    }
}
