/*
 * Converts a nullable course response into a parcelable, immutable model where every field has a
 * non-null default. An all-default instance stands for "no course". The secondary constructor
 * walks the response recursively: each child module becomes the same type, while parent, unlock
 * conditions, type and status go through their own converters. Computed getters then derive
 * progress text and status flags from statusType and the module counts.
 */
package io.test.android.data.model

import android.os.Parcelable
import io.test.android.api.response.AcademyCourseInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class AcademyCourseData(
    val id: String = "",
    val courseTitle: String = "",
    val courseSubTitle: String = "",
    val courseDescription: String = "",
    val courseIconName: String = "",
    val courseIconUrl: String = "",
    val totalCoursePageCount: Int = 0,
    val currentPageId: String = "",
    val courseStatus: String = "",
    val totalModules: Int = 0,
    val passedModules: Int = 0,
    val onboarding: Boolean = false,
    val parentCourse: AcademyCourseShortData = AcademyCourseShortData(),
    val modules: List<AcademyCourseData> = listOf(),
    val unlockConditions: CourseUnlockConditionsData = CourseUnlockConditionsData(),
    val courseType: AcademyCourseType = AcademyCourseType.UNKNOWN,
    val statusType: CourseStatusType = CourseStatusType.NONE
): Parcelable{

    /**
     * A null info gives the same values as the defaults. The icon name gets the "ic_" prefix only
     * when it is non-blank, so "star" becomes "ic_star" and "  " becomes "". courseStatus keeps
     * the status label, while statusType is looked up by the status name.
     */
    constructor(info: AcademyCourseInfo?): this(
        id = info?.id ?: "",
        courseTitle = info?.courseTitle ?: "",
        courseSubTitle = info?.courseSubTitle ?: "",
        courseDescription = info?.courseDescription ?: "",
        courseIconName = info?.courseIconName?.takeIf { !it.isBlank() }?.let { "ic_$it"} ?: "",
        courseIconUrl = info?.courseIconUrl ?: "",
        totalCoursePageCount = info?.totalCoursePageCount ?: 0,
        currentPageId = info?.currentPageId ?: "",
        courseStatus = info?.courseStatus?.label ?: "",
        totalModules = info?.courseProgress?.totalCount ?: 0,
        passedModules = info?.courseProgress?.passedCount ?: 0,
        onboarding = info?.onboarding ?: false,
        parentCourse = AcademyCourseShortData(info?.parentCourse),
        modules = info?.modules?.map{ AcademyCourseData(it) } ?: listOf(),
        unlockConditions = CourseUnlockConditionsData(info?.unlockConditions),
        courseType = AcademyCourseType.findType(info?.type),
        statusType = CourseStatusType.findStatusType(info?.courseStatus?.name)
    )

    /**
     * With 2 passed of 5 this gives "2/5 completed". A zero total gives "" whatever passedModules
     * holds.
     */
    val completedModulesText: String
        get() = if(this.totalModules > 0) "${this.passedModules}/${this.totalModules} completed" else ""

    val courseAvailable: Boolean
        get() = this.statusType == CourseStatusType.AVAILABLE

    val courseCompleted: Boolean
        get() = this.statusType == CourseStatusType.PASSED ||
            this.statusType == CourseStatusType.FAILED ||
            this.statusType == CourseStatusType.REVIEW

    val hasParentCourse: Boolean
        get() = this.parentCourse.isNotEmpty()

    /**
     * A blank id marks the model as empty, which includes the default instance.
     */
    val isNotEmpty: Boolean
        get() = !id.isBlank()

    val modulesProgress: String
        get() = if(this.totalModules > 0) "${this.passedModules}/${this.totalModules} modules completed" else ""

    /**
     * These are the same statuses as courseCompleted, plus LOCKED.
     */
    val showTaskStatus: Boolean
        get() = this.statusType == CourseStatusType.PASSED ||
                this.statusType == CourseStatusType.FAILED ||
                this.statusType == CourseStatusType.REVIEW ||
                this.statusType == CourseStatusType.LOCKED

    /**
     * LOCKED status alone is not enough; the unlock conditions must also be non-empty.
     */
    val isLocked: Boolean
        get() = this.statusType == CourseStatusType.LOCKED && this.unlockConditions.isNotEmpty()

}
