/*
 * Holds one course page as a parcelable value, built either from defaults or from a nullable
 * CoursePageInfo plus AI suggestion metadata, where each missing source field falls back to an
 * empty string, zero, empty list or a default type. Getters derive the answer selection state,
 * module or task lists and a page counter from the stored fields. writeToParcel and CREATOR must
 * handle the fields in the same order: each list is written as its size followed by its elements,
 * and each enum is written by its name.
 */
package io.test.android.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.BugReportAISuggestionMeta
import io.test.android.api.response.CoursePageInfo

data class CoursePageData(
    val id: String = "",
    val pageType: CoursePageType = CoursePageType.UNKNOWN,
    val position: Int = 0,
    val pageContent: String = "",
    val previousPageId: String = "",
    val nextPageId: String = "",
    val quizStartPage: Boolean = false,
    val pageInteraction: CoursePageInteractionData = CoursePageInteractionData(),
    val resources: List<CoursePageResourceData> = emptyList(),
    val course: AcademyCourseData = AcademyCourseData(),
    val courseTask: AcademyCourseTaskData = AcademyCourseTaskData(),
    val rejectionReason: CourseTaskRejectionReasonData = CourseTaskRejectionReasonData(),
    val answerSelectionType: CoursePageAnswerSelectionType = CoursePageAnswerSelectionType.SINGLE,
    val answerOptions: List<CoursePageAnswerOptionData> = emptyList(),
    val aiSuggestionsMeta: AISuggestionsMetaData = AISuggestionsMetaData()
): Parcelable {

    /**
     * Builds the page from API data. A null coursePageInfo still yields a full object made of
     * defaults, and quizStartPage is then false because the type comparison fails.
     */
    constructor(coursePageInfo: CoursePageInfo?, aiSuggestionsMeta: BugReportAISuggestionMeta?): this(
        id = coursePageInfo?.id ?: "",
        pageType = CoursePageType.findType(coursePageInfo?.pageType),
        position = coursePageInfo?.position ?: 0,
        pageContent = coursePageInfo?.content ?: "",
        previousPageId = coursePageInfo?.previousPage?.id ?: "",
        nextPageId = coursePageInfo?.nextPage?.id ?: "",
        // A description page directly followed by a quiz page starts the quiz
        quizStartPage = CoursePageType.DESCRIPTION.pageTypeText == coursePageInfo?.pageType
                && CoursePageType.QUIZ.pageTypeText == coursePageInfo.nextPage?.pageType,
        pageInteraction = CoursePageInteractionData(coursePageInfo?.pageInteraction),
        resources = coursePageInfo?.resources?.map { CoursePageResourceData(it) } ?: emptyList(),
        course = AcademyCourseData(coursePageInfo?.course),
        courseTask = AcademyCourseTaskData(coursePageInfo?.courseTask),
        rejectionReason = CourseTaskRejectionReasonData(coursePageInfo?.rejectionReason),
        answerSelectionType = CoursePageAnswerSelectionType.findType(coursePageInfo?.answerType),
        answerOptions = coursePageInfo?.answerOptions?.map { CoursePageAnswerOptionData(it) } ?: emptyList(),
        aiSuggestionsMeta = AISuggestionsMetaData(aiSuggestionsMeta)
    )

    /**
     * A page is treated as present only when it has an id and a recognised type, so a
     * default-constructed instance returns false.
     */
    fun isNotEmpty(): Boolean {
        return id.isNotEmpty() && pageType != CoursePageType.UNKNOWN
    }

    val answersWithSelections: List<CoursePageAnswerOptionData> get() {
        // Marks an option as selected when its id appears among the interaction's selected options
        // and returns copies, so answerOptions itself is left unchanged. For example, options A, B
        // and C with B selected give false, true, false.
        val selectedAnswerIds = pageInteraction.selectedAnswerOptions.map { it.id }
        return answerOptions.map { it.copy(selected = selectedAnswerIds.contains(it.id)) }
    }

    /**
     * hasModules and hasTasks both require totalCoursePageCount to be exactly 1 and differ only in
     * the course type they accept.
     */
    private val hasModules: Boolean
        get() = course.totalCoursePageCount == 1 && course.courseType == AcademyCourseType.MODULAR

    private val hasTasks: Boolean
        get() = course.totalCoursePageCount == 1 && course.courseType == AcademyCourseType.TASK

    val modules: List<AcademyCourseData> get() {
        return if (hasModules) {
            course.modules
        } else emptyList()
    }

    /**
     * Reads the same course.modules list as modules, but returns it only for TASK courses.
     */
    val tasks: List<AcademyCourseData> get() {
        return if (hasTasks) {
            course.modules
        } else emptyList()
    }

    val totalPageCount: Int get() {
        return course.totalCoursePageCount
    }

    val pageCounterText: String get() {
        // The counter appears only when the course has more than one page and the position is
        // positive. Position 3 of 5 gives "Page 3/5", while position 0 or a one-page course gives
        // an empty string.
        if (totalPageCount > 1 && position > 0) {
            return "Page ${position}/${totalPageCount}"
        }
        return ""
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoursePageData> = object : Parcelable.Creator<CoursePageData> {
            override fun createFromParcel(parcel: Parcel): CoursePageData {
                // The arguments follow writeToParcel's write order. valueOf throws on an enum name
                // it does not know, and each list is rebuilt by reading a count and then creating
                // that many elements.
                return CoursePageData(
                    parcel.readString()!!,
                    CoursePageType.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    CoursePageInteractionData.CREATOR.createFromParcel(parcel),
                    List(parcel.readInt()) { CoursePageResourceData.CREATOR.createFromParcel(parcel) },
                    parcelableCreator<AcademyCourseData>().createFromParcel(parcel),
                    AcademyCourseTaskData.CREATOR.createFromParcel(parcel),
                    CourseTaskRejectionReasonData.CREATOR.createFromParcel(parcel),
                    CoursePageAnswerSelectionType.valueOf(parcel.readString()!!),
                    List(parcel.readInt()) { CoursePageAnswerOptionData.CREATOR.createFromParcel(parcel) },
                    parcelableCreator<AISuggestionsMetaData>().createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<CoursePageData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(pageType.name)
        parcel.writeInt(position)
        parcel.writeString(pageContent)
        parcel.writeString(previousPageId)
        parcel.writeString(nextPageId)
        // The boolean is stored as 1 or 0 and read back by comparing against 0.
        parcel.writeInt(if (quizStartPage) 1 else 0)
        pageInteraction.writeToParcel(parcel, flags)
        parcel.writeInt(resources.size)
        resources.forEach { it.writeToParcel(parcel, flags) }
        course.writeToParcel(parcel, flags)
        courseTask.writeToParcel(parcel, flags)
        rejectionReason.writeToParcel(parcel, flags)
        parcel.writeString(answerSelectionType.name)
        parcel.writeInt(answerOptions.size)
        answerOptions.forEach { it.writeToParcel(parcel, flags) }
        aiSuggestionsMeta.writeToParcel(parcel, flags)
    }

    /**
     * 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
