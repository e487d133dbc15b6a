/*
 * Groups a description with a list of unlock condition statuses, built from API info or from a
 * Parcel. A null info or a null condition list gives an empty description and an empty list. Each
 * condition is written and read inline through its own writeToParcel and CREATOR, so no class name
 * is stored in the Parcel.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.CourseUnlockConditionsInfo

data class CourseUnlockConditionsData(
    val description: String = "",
    val conditions: List<CourseUnlockConditionStatusData> = listOf()
) : Parcelable {

    constructor(info: CourseUnlockConditionsInfo?) : this(
        description = info?.description.orEmpty(),
        conditions = info?.conditions?.map { CourseUnlockConditionStatusData(it) } ?: listOf()
    )

    constructor(parcel: Parcel) : this(
        description = parcel.readString()!!,
        conditions = mutableListOf<CourseUnlockConditionStatusData>().apply {
            repeat(parcel.readInt()) {
                add(CourseUnlockConditionStatusData.createFromParcel(parcel))
            }
        }
    )

    /**
     * Checks only the conditions list, so a non-empty description with no conditions still counts
     * as empty.
     */
    fun isNotEmpty(): Boolean = conditions.isNotEmpty()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(description)
            // The count goes first so that the Parcel constructor knows how many conditions to
            // read back.
            writeInt(conditions.count())
            conditions.forEach { condition -> condition.writeToParcel(this, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseUnlockConditionsData> {
        override fun createFromParcel(parcel: Parcel): CourseUnlockConditionsData {
            return CourseUnlockConditionsData(parcel)
        }

        override fun newArray(size: Int): Array<CourseUnlockConditionsData?> {
            return arrayOfNulls(size)
        }
    }
}
