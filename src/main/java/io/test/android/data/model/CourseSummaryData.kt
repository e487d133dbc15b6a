/*
 * Holds one course summary, built from a nullable API response with empty defaults and copied
 * through an Android Parcel by hand. The secondary constructor converts nested response objects
 * and maps the status and type strings to enums. writeToParcel and Creator.createFromParcel must
 * stay in lockstep: the same field order, lists as a count then their elements, and the nullable
 * type as a presence flag then its name.
 */
package io.test.android.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.CourseSummaryInfo

data class CourseSummaryData(
    val course: AcademyCourseData = AcademyCourseData(),
    val status: CourseSummaryStatusType = CourseSummaryStatusType.NONE,
    val iconUrl: String = "",
    val title: String = "",
    val description: String = "",
    val subDescription: String = "",
    val restartAllowed: Boolean = true,
    val availableCoursesType: CourseSummaryAvailableCoursesType? = null,
    val modules: List<AcademyCourseData> = listOf(),
    val submissionReport: CourseTaskReportData = CourseTaskReportData(),
    val quizResults: List<CourseQuizResultData> = listOf(),
    val learningMaterials: List<CoursePageResourceData> = listOf(),
) : Parcelable {

    val courseId: String get() = course.id

    /**
     * Counts as filled only when the course id has a non-whitespace character.
     */
    val isNotEmpty get() = courseId.isNotBlank()

    /**
     * Needs both a non-empty list and the MODULE type, so with TASK or a null type it stays false.
     */
    val showMoreModules get() = modules.isNotEmpty() && availableCoursesType == CourseSummaryAvailableCoursesType.MODULE

    /**
     * Mirrors showMoreModules for TASK, so the two are never true together.
     */
    val showNextTasks get() = modules.isNotEmpty() && availableCoursesType == CourseSummaryAvailableCoursesType.TASK

    /**
     * Each missing field falls back to an empty string or list. restartAllowed falls back to false
     * here, unlike the true default of the primary constructor.
     */
    constructor(courseSummary: CourseSummaryInfo?) : this(
        course = AcademyCourseData(courseSummary?.course),
        status = CourseSummaryStatusType.findStatusType(courseSummary?.status),
        iconUrl = courseSummary?.iconUrl ?: "",
        title = courseSummary?.title ?: "",
        description = courseSummary?.description ?: "",
        subDescription = courseSummary?.subDescription ?: "",
        restartAllowed = courseSummary?.restartAllowed ?: false,
        availableCoursesType = CourseSummaryAvailableCoursesType.findCourseType(courseSummary?.availableCoursesType),
        modules = courseSummary?.modules?.map { AcademyCourseData(it) } ?: listOf(),
        submissionReport = CourseTaskReportData(courseSummary?.submissionReport),
        quizResults = courseSummary?.quizResults?.map { CourseQuizResultData(it) } ?: listOf(),
        learningMaterials = courseSummary?.learningMaterials?.map { CoursePageResourceData(it) } ?: listOf()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        course.writeToParcel(dest, flags)
        // Enums travel by name and come back through valueOf, which throws if the name matches no
        // constant.
        dest.writeString(status.name)
        dest.writeString(iconUrl)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(subDescription)
        // Written as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (restartAllowed) 1 else 0)
        // A 0 flag alone means null, while 1 is followed by the name, and the reader branches on
        // the same flag.
        if (availableCoursesType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(availableCoursesType.name)
        }

        // The count goes first so the reader knows how many records follow; for example, two
        // modules write 2 and then two course records.
        dest.writeInt(modules.size)
        for (module in modules) {
            module.writeToParcel(dest, flags)
        }

        submissionReport.writeToParcel(dest, flags)

        dest.writeInt(quizResults.size)
        for (quizResult in quizResults) {
            quizResult.writeToParcel(dest, flags)
        }

        dest.writeInt(learningMaterials.size)
        for (learningMaterial in learningMaterials) {
            learningMaterial.writeToParcel(dest, flags)
        }
    }

    /**
     * Reads fields in exactly the write order, so a field added or moved on one side only shifts
     * every later read.
     */
    class Creator : Parcelable.Creator<CourseSummaryData> {

        override fun createFromParcel(source: Parcel): CourseSummaryData {
            val course = parcelableCreator<AcademyCourseData>().createFromParcel(source)
            // The casts rely on the writer never emitting null strings, which holds because every
            // written string comes from a non-null property.
            val status = CourseSummaryStatusType.valueOf(source.readString() as String)
            val iconUrl = source.readString() as String
            val title = source.readString() as String
            val description = source.readString() as String
            val subDescription = source.readString() as String
            val restartAllowed = source.readInt() != 0

            val availableCoursesType: CourseSummaryAvailableCoursesType?
            if (source.readInt() == 0) {
                availableCoursesType = null
            } else {
                availableCoursesType = CourseSummaryAvailableCoursesType.valueOf(source.readString() as String)
            }

            val numberOfModules = source.readInt()
            val modulesList = ArrayList<AcademyCourseData>(numberOfModules)
            for (i in 0 until numberOfModules) {
                modulesList.add(parcelableCreator<AcademyCourseData>().createFromParcel(source))
            }

            val submissionReport = CourseTaskReportData.CREATOR.createFromParcel(source)

            val numberOfQuizResults = source.readInt()
            val quizResults = ArrayList<CourseQuizResultData>(numberOfQuizResults)
            for (i in 0 until numberOfQuizResults) {
                quizResults.add(CourseQuizResultData.CREATOR.createFromParcel(source))
            }

            val numberOfLearningMaterials = source.readInt()
            val learningMaterials = ArrayList<CoursePageResourceData>(numberOfLearningMaterials)
            for (i in 0 until numberOfLearningMaterials) {
                learningMaterials.add(CoursePageResourceData.CREATOR.createFromParcel(source))
            }

            return CourseSummaryData(course, status, iconUrl, title, description, subDescription,
                    restartAllowed, availableCoursesType, modulesList, submissionReport, quizResults,
                    learningMaterials)
        }

        override fun newArray(size: Int): Array<CourseSummaryData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * JvmField makes CREATOR a static field, where Android's Parcelable machinery looks it up
         * by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CourseSummaryData> = Creator()
    }
}
