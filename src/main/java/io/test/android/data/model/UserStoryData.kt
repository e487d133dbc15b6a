/*
 * Holds a user story's version id, title and optional status, built from a UserStoryResponse and
 * passed through Android's Parcel. writeToParcel and Creator.createFromParcel must keep the same
 * field order: two strings, then a flag int, then the enum name only when the flag is nonzero.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable

import io.test.android.api.response.UserStoryResponse

data class UserStoryData(
    val versionId: String,
    val title: String,
    val status: UserStoryStatus?,
) : Parcelable {

    constructor(story: UserStoryResponse) : this(
        versionId = story.id,
        title = story.title ?: "",
        status = UserStoryStatus.findStatus(story.execution?.status ?: story.status ?: ""),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(versionId)
        dest.writeString(title)
        // 0 marks a missing status, 1 is followed by the status name
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(status.name)
        }
    }

    override fun describeContents(): Int {
        // Returning 0 declares that no file descriptors are written into the parcel.
        return 0
    }

    class Creator : Parcelable.Creator<UserStoryData> {
        override fun createFromParcel(parcel: Parcel): UserStoryData {
            return UserStoryData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().takeIf { it != 0 }?.let {
                    // valueOf throws if the stored name matches no current UserStoryStatus
                    // constant.
                    UserStoryStatus.valueOf(parcel.readString()!!)
                },
            )
        }

        override fun newArray(size: Int): Array<UserStoryData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserStoryData> = Creator()
    }
}
