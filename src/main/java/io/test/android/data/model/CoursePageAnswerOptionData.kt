/*
 * Models one selectable answer option on a course page, filled from an API info object or from
 * defaults, and carried between Android components as a Parcelable. Writing and reading must keep
 * the same field order.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.CoursePageAnswerOptionInfo

data class CoursePageAnswerOptionData(
    val id: String = "",
    val answerText: String = "",
    val answerImageUrl: String = "",
    val answerOptionType: CoursePageAnswerOptionType = CoursePageAnswerOptionType.TEXT,
    var selected: Boolean = false,
): Parcelable {
    /**
     * Null info or null fields become empty strings. A missing type defaults to "text" and so maps
     * to TEXT, while an unmatched type maps to UNKNOWN.
     */
    constructor(info: CoursePageAnswerOptionInfo?): this (
        id = info?.id ?: "",
        answerText = info?.answerText ?: "",
        answerImageUrl = info?.answerImageUrl ?: "",
        answerOptionType = CoursePageAnswerOptionType.findType(info?.answerType ?: "text"),
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(answerText)
        dest.writeString(answerImageUrl)
        dest.writeString(answerOptionType.name)
        // Stored as 1 or 0, and any nonzero value reads back as true.
        dest.writeInt(if (selected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoursePageAnswerOptionData> {
            override fun createFromParcel(parcel: Parcel) = CoursePageAnswerOptionData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                CoursePageAnswerOptionType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
            )
            override fun newArray(size: Int): Array<CoursePageAnswerOptionData?> = arrayOfNulls(size)
        }
    }
}
