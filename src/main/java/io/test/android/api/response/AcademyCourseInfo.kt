package io.test.android.api.response

import com.squareup.moshi.Json as e_2

/**
 * Holds Academy Course information
 */
data class AcademyCourseInfo(
    @e_2(name = "id")
    val id: String? = null,
    @e_2(name = "title")
    val courseTitle: String? = null,
    @e_2(name = "name")
    val name: String? = null,
    @e_2(name = "type")
    val type: String? = null,
    @e_2(name = "onboarding")
    val onboarding: Boolean? = null,
    @e_2(name = "subtitle")
    val courseSubTitle: String? = null,
    @e_2(name = "description")
    val courseDescription: String? = null,
    @e_2(name = "icon_name")
    val courseIconName: String? = null,
    @e_2(name = "icon_url")
    val courseIconUrl: String? = null,
    @e_2(name = "course_pages_count")
    val totalCoursePageCount: Int? = null,
    @e_2(name = "current_course_page_id")
    val currentPageId: String? = null,
    @e_2(name = "status")
    val courseStatus: NameAndLabelFieldInfo? = null,
    @e_2(name = "modules_progress")
    val courseProgress: ModuleProgressInfo? = null,
    @e_2(name = "parent_course")
    val parentCourse: AcademyCourseInfo? = null,
    @e_2(name = "modules")
    val modules: List<AcademyCourseInfo>? = null,
    @e_2(name = "unlock_info")
    val unlockConditions: CourseUnlockConditionsInfo? = null,
)
