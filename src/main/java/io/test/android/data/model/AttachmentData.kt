/*
 * Carries an attachment's metadata and thumbnail map with non-null defaults, built from an
 * AttachmentInfo or an AttachmentItem and passed between Android components as a Parcel.
 * writeToParcel and createFromParcel must use the same order: six scalar fields, then the
 * thumbnail count, then that many key/value string pairs.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.AttachmentInfo

data class AttachmentData(
    var id: String = "",
    var contentType: String = "",
    var fileType: String = "",
    var fileSize: Long = 0,
    var url: String = "",
    var uuid: String = "",
    var thumbnailUrls: Map<String, String> = emptyMap()
) : Parcelable {

    // Largest available thumbnail first, empty when none exists
    fun getThumbnailUrl(): String {
        val size = "200x200"
        val size2 = "150x150"
        val size3 = "50x50"
        // For example, a map holding only 150x150 and 50x50 entries returns the 150x150 URL; the
        // lookups are exact key matches.
        return thumbnailUrls[size] ?: thumbnailUrls[size2] ?: thumbnailUrls[size3] ?: ""
    }
    /**
     * A null info, or any null field in it, falls back to an empty string, zero or an empty map,
     * so every property stays non-null.
     */
    constructor(info: AttachmentInfo?) : this(
            id = info?.id ?: "",
            fileType = info?.fileType ?: "",
            fileSize = info?.fileSize ?: 0,
            contentType = info?.contentType ?: "",
            thumbnailUrls = info?.thumbnailUrls ?: emptyMap<String, String>(),
            url = info?.url ?: "",
            uuid = info?.uuid ?: ""
    )

    /**
     * Only the id is copied; every other property keeps its default.
     */
    constructor(attachmentItem : AttachmentItem) : this(id = attachmentItem.id)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(contentType)
        dest.writeString(fileType)
        dest.writeLong(fileSize)
        dest.writeString(url)
        dest.writeString(uuid)
        // The count is written before the pairs so createFromParcel knows how many key/value reads
        // to make.
        dest.writeInt(thumbnailUrls.size)
        thumbnailUrls.entries.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttachmentData> {
        override fun createFromParcel(parcel: Parcel): AttachmentData {
            val id = parcel.readString()
            val contentType = parcel.readString()
            val fileType = parcel.readString()
            val fileSize = parcel.readLong()
            val url = parcel.readString()
            val uuid = parcel.readString()
            val size = parcel.readInt()
            // Reads follow the exact write order, and LinkedHashMap keeps the entries in that
            // order; any null string read here makes !! throw a NullPointerException.
            val thumbnailUrls = LinkedHashMap<String, String>(size).apply {
                for (index in 0 until size) {
                    val key = parcel.readString()
                    val value = parcel.readString()
                    set(key!!, value!!)
                }
            }
            return AttachmentData(
                    id = id!!,
                    contentType = contentType!!,
                    fileType = fileType!!,
                    fileSize = fileSize,
                    url = url!!,
                    uuid = uuid!!,
                    thumbnailUrls = thumbnailUrls
            )
        }

        override fun newArray(size: Int): Array<AttachmentData?> {
            return arrayOfNulls(size)
        }
    }

}
