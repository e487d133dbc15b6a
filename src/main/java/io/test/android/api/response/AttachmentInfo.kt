/*
 * Holds attachment fields read from JSON and lets them travel as a Parcelable. writeToParcel
 * flattens the fields in a fixed order, and Creator.createFromParcel rebuilds an instance by
 * reading the same values in that same order, so any field added or moved must change in both
 * places.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName
import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

/**
 * Data related to an attachment.
 */
data class AttachmentInfo(
    @JsonName(name = "id")
    val id: String? = null,

    @JsonName(name = "content_type")
    val contentType: String? = null,

    @JsonName(name = "file_type")
    val fileType: String? = null,

    @JsonName(name = "file_size")
    val fileSize: Long? = null,

    @JsonName(name = "url")
    val url: String? = null,

    @JsonName(name = "uuid")
    val uuid: String? = null,

    @JsonName(name = "thumbnail_urls")
    val thumbnailUrls: Map<String, String>? = null
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android Parcelable
         * machinery looks for the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AttachmentInfo> = Creator()
    }

    class Creator : Parcelable.Creator<AttachmentInfo> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): AttachmentInfo {
            // Each read must match the write order in writeToParcel; reading one field out of
            // place shifts every later value.
            return AttachmentInfo(
                id = parcel.readString(),
                contentType = parcel.readString(),
                fileType = parcel.readString(),
                fileSize = if (parcel.readInt() == 0) null else parcel.readLong(),
                url = parcel.readString(),
                uuid = parcel.readString(),
                thumbnailUrls = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val map = LinkedHashMap<String?, String?>(size)
                    var i = 0
                    // Kotlin evaluates the key before the assigned value, so each pass reads the
                    // key and then the value, as they were written.
                    while (i != size) {
                        map[parcel.readString()] = parcel.readString()
                        i++
                    }
                    map as Map<String, String>
                }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<AttachmentInfo>(size)
    }

    override fun describeContents() = 0

    // Nullable values are preceded by a flag: 0 for null, 1 for present.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(contentType)
        dest.writeString(fileType)
        if (fileSize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(fileSize)
        }
        dest.writeString(url)
        dest.writeString(uuid)
        if (thumbnailUrls == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(thumbnailUrls.size)
            for ((key, value) in thumbnailUrls) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }
    }
}
