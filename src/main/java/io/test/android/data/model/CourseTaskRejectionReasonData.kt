/*
 * Holds a task's rejection description, comment and rejections text and moves them through an
 * Android Parcel; writeToParcel and CREATOR handle the three strings in one fixed order, so both
 * must change together.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable

import io.test.android.api.response.CourseTaskRejectionReasonInfo

data class CourseTaskRejectionReasonData(val description: String = "",
                                         val comment: String = "",
                                         val rejectionsContent: String = "") : Parcelable {

    /**
     * A null info gives empty strings, and rejectionsContent is never taken from info, so it stays
     * at its empty default.
     */
    constructor(info: CourseTaskRejectionReasonInfo?) : this(info?.description ?: "", info?.comment ?: "")

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(comment)
        dest.writeString(rejectionsContent)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CourseTaskRejectionReasonData> = object : Parcelable.Creator<CourseTaskRejectionReasonData> {
            override fun createFromParcel(source: Parcel): CourseTaskRejectionReasonData =
                    CourseTaskRejectionReasonData(source.readString(), source.readString(), source.readString())

            override fun newArray(size: Int): Array<CourseTaskRejectionReasonData?> = arrayOfNulls(size)
        }
    }

    /**
     * Only description and comment are checked, so an object with just rejectionsContent set
     * counts as empty.
     */
    fun isNotEmpty(): Boolean {
        return !description.isNullOrBlank() || !comment.isNullOrBlank()
    }

}
