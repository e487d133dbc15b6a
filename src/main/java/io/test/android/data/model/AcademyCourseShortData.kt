/*
 * Carries a minimal reference to an academy course (id, current page and type) and moves it
 * through a Parcel. It is built from an API course info object, where null fields become empty
 * strings or UNKNOWN. CREATOR reads the three strings back in the same order that writeToParcel
 * writes them, and the type is stored by its enum name.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.AcademyCourseInfo

data class AcademyCourseShortData(
    val id: String = "",
    val currentPageId: String = "",
    val courseType: AcademyCourseType = AcademyCourseType.UNKNOWN,
) : Parcelable {

    constructor(info: AcademyCourseInfo?) : this(
        id = info?.id ?: "",
        currentPageId = info?.currentPageId ?: "",
        courseType = AcademyCourseType.findType(info?.type),
    )

    /**
     * True only when both id and current page id hold non-blank text; courseType is not checked.
     */
    fun isNotEmpty(): Boolean = id.isNotBlank() && currentPageId.isNotBlank()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(currentPageId)
        dest.writeString(courseType.name)
    }

    companion object CREATOR : Parcelable.Creator<AcademyCourseShortData> {
        override fun createFromParcel(parcel: Parcel): AcademyCourseShortData = AcademyCourseShortData(
            id = parcel.readString()!!,
            currentPageId = parcel.readString()!!,
            courseType = AcademyCourseType.valueOf(parcel.readString()!!),
        )

        override fun newArray(size: Int): Array<AcademyCourseShortData?> = arrayOfNulls(size)
    }
}
