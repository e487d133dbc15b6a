/*
 * Holds one course task version (title, attempts text, notes, HTML steps, resources and
 * submittable data), built from an API task info object and passed between components through a
 * Parcel. Missing API fields become empty strings or lists. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: the plain strings, then the notes list,
 * then a resource count followed by each resource, then the nested submittable data.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.AcademyCourseTaskInfo

data class AcademyCourseTaskData(
    val id: String = "",
    val taskVersionName: String = "",
    val title: String = "",
    val attemptsText: String = "",
    val notesAndTips: List<String> = emptyList(),
    val stepsHtml: String = "",
    val resources: List<CoursePageResourceData> = emptyList(),
    val taskSubmittableData: CourseTaskSubmittableData = CourseTaskSubmittableData(),
) : Parcelable {
    constructor(info: AcademyCourseTaskInfo?) : this(
        id = info?.id ?: "",
        taskVersionName = info?.name ?: "",
        title = info?.title ?: "",
        attemptsText = info?.attempts ?: "",
        notesAndTips = info?.notesAndTips?.filterNotNull() ?: emptyList(),
        stepsHtml = info?.steps ?: "",
        resources = info?.resources?.map { CoursePageResourceData(it) } ?: emptyList(),
        taskSubmittableData = CourseTaskSubmittableData(info?.taskSubmittables),
    )

    val notesAndTipsText: String get() {
        // A single note is returned as is, with no dash. Two or more notes become a dashed list,
        // so ["a", "b"] gives "- a\n- b". No notes give an empty string.
        return when (notesAndTips.size) {
            0, 1 -> notesAndTips.firstOrNull() ?: ""
            else -> notesAndTips.joinToString(separator = "\n- ", prefix = "- ")
        }
    }

    val taskVersionType: CourseTaskVersionType?
        get() {
            return CourseTaskVersionType.findType(taskVersionName)
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(taskVersionName)
        dest.writeString(title)
        dest.writeString(attemptsText)
        dest.writeStringList(notesAndTips)
        dest.writeString(stepsHtml)
        // The count tells createFromParcel how many resources to read back before it reads the
        // submittable data.
        dest.writeInt(resources.size)
        resources.forEach { it.writeToParcel(dest, flags) }
        taskSubmittableData.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<AcademyCourseTaskData> {
        override fun createFromParcel(parcel: Parcel): AcademyCourseTaskData = AcademyCourseTaskData(
            id = parcel.readString()!!,
            taskVersionName = parcel.readString()!!,
            title = parcel.readString()!!,
            attemptsText = parcel.readString()!!,
            notesAndTips = parcel.createStringArrayList()!!,
            stepsHtml = parcel.readString()!!,
            resources = (parcel.let {
                val size = it.readInt()
                // Reads exactly size resources in order; a count of 0 yields an empty list.
                if (size != 0) List(size) { _ -> CoursePageResourceData.CREATOR.createFromParcel(parcel) } else emptyList()
            }),
            taskSubmittableData = CourseTaskSubmittableData.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<AcademyCourseTaskData?> = arrayOfNulls(size)
    }
}
