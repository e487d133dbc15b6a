/*
 * Holds a submittable task's name and its bug fields, built either from an API info object or from
 * a Parcel. A null info gives an empty name and no fields, and any info field that convert turns
 * into null is dropped. writeToParcel and the Parcel constructor share one layout: the name, then
 * the field count, then each field as a parcelable.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.CourseTaskSubmittableInfo

data class CourseTaskSubmittableData(
    val name: String = "",
    val fields: List<CourseBugFieldData> = listOf()
) : Parcelable {

    constructor(info: CourseTaskSubmittableInfo?) : this(
        name = info?.name.orEmpty(),
        fields = info?.fields?.mapNotNull { CourseBugFieldData.convert(it) } ?: listOf()
    )

    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        name = parcel.readString()!!,
        fields = mutableListOf<CourseBugFieldData?>().apply {
            // The count that writeToParcel wrote sets how many parcelable entries are read here;
            // for example, a stored count of 2 reads exactly two entries.
            repeat(parcel.readInt()) {
                @Suppress("DEPRECATION")
                add(parcel.readParcelable(CourseTaskSubmittableData::class.java.classLoader))
            }
        } as List<CourseBugFieldData>
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeInt(fields.count())
            fields.forEach { field -> writeParcelable(field, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseTaskSubmittableData> {
        override fun createFromParcel(parcel: Parcel): CourseTaskSubmittableData {
            return CourseTaskSubmittableData(parcel)
        }

        override fun newArray(size: Int): Array<CourseTaskSubmittableData?> {
            return arrayOfNulls(size)
        }
    }
}
