/*
 * Holds one learning resource of a course page, built from an API CoursePageResourceInfo and sent
 * through Parcels. Most fields are read-only, but videoPlayerPosition and videoPlayerState are
 * mutable and are carried in the parcel too. The info constructor never sets those two fields, so
 * they start at 0f and UNKNOWN. resourceType comes from CoursePageResourceType.findType, so text
 * it cannot match becomes UNKNOWN.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.CoursePageResourceInfo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState as VideoPlayerState

data class CoursePageResourceData(
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val url: String = "",
    val youtubeVideoId: String,
    val resourceType: CoursePageResourceType = CoursePageResourceType.UNKNOWN,
    var videoPlayerPosition: Float = 0f,
    var videoPlayerState: VideoPlayerState = VideoPlayerState.UNKNOWN,
) : Parcelable {

    constructor(info: CoursePageResourceInfo?) : this(
        id = info?.id ?: "",
        title = info?.title ?: "",
        description = info?.description ?: "",
        url = info?.sourceUrl ?: "",
        youtubeVideoId = info?.youtubeVideoId ?: "",
        resourceType = CoursePageResourceType.findType(info?.resourceType),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(title)
            writeString(description)
            writeString(url)
            writeString(youtubeVideoId)
            // Both enums are written by name and read back with valueOf, which throws
            // IllegalArgumentException for a name that matches no constant.
            writeString(resourceType.name)
            writeFloat(videoPlayerPosition)
            writeString(videoPlayerState.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<CoursePageResourceData> {
        override fun createFromParcel(parcel: Parcel): CoursePageResourceData {
            // Kotlin evaluates named arguments in the order they are written, so this list must
            // follow the order of the writes in writeToParcel.
            return CoursePageResourceData(
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                url = parcel.readString()!!,
                youtubeVideoId = parcel.readString()!!,
                resourceType = CoursePageResourceType.valueOf(parcel.readString()!!),
                videoPlayerPosition = parcel.readFloat(),
                videoPlayerState = VideoPlayerState.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<CoursePageResourceData?> {
            return arrayOfNulls(size)
        }
    }
}
