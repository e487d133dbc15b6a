/*
 * Carries a course task report (id, status, comment, rejection reasons) plus its nested
 * AcademyCourseTaskData, and packs it into an Android Parcel. The four strings are written first
 * and the nested object after them through its own writeToParcel. CREATOR reads in the same order
 * and hands the remaining data to AcademyCourseTaskData.CREATOR, so field order must stay matched
 * on both sides.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable

import io.test.android.api.response.CourseTaskReportInfo

data class CourseTaskReportData(val id: String = "",
                                val status: String = "",
                                val comment: String = "",
                                val rejectionReasons: String = "",
                                val courseTaskData: AcademyCourseTaskData = AcademyCourseTaskData()) : Parcelable {
  /**
   * A null info yields four empty strings, while the nested task data is still built from
   * info?.courseTaskVersion, which is null in that case.
   */
  constructor(info: CourseTaskReportInfo?) : this(info?.id ?: "",
                                                  info?.status ?: "",
                                                  info?.comment ?: "",
                                                  info?.rejectionReasons ?: "",
                                                  AcademyCourseTaskData(info?.courseTaskVersion))

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(status)
    dest.writeString(comment)
    dest.writeString(rejectionReasons)
    // Must stay after the four strings, because createFromParcel reads the nested object only once
    // they have been consumed.
    courseTaskData.writeToParcel(dest, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CourseTaskReportData> =
        object : Parcelable.Creator<CourseTaskReportData> {
          override fun createFromParcel(source: Parcel): CourseTaskReportData =
              CourseTaskReportData(
                  source.readString(),
                  source.readString(),
                  source.readString(),
                  source.readString(),
                  AcademyCourseTaskData.CREATOR.createFromParcel(source))

          override fun newArray(size: Int): Array<CourseTaskReportData?> = arrayOfNulls(size)
        }
  }
}
