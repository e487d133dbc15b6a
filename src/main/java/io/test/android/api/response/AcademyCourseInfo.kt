package io.test.android.api.response

import com.squareup.moshi.Json

/**
 * Holds Academy Course information
 */
data class AcademyCourseInfo(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "title")
    val courseTitle: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "onboarding")
    val onboarding: Boolean? = null,
    @Json(name = "subtitle")
    val courseSubTitle: String? = null,
    @Json(name = "description")
    val courseDescription: String? = null,
    @Json(name = "icon_name")
    val courseIconName: String? = null,
    @Json(name = "icon_url")
    val courseIconUrl: String? = null,
    @Json(name = "course_pages_count")
    val totalCoursePageCount: Int? = null,
    @Json(name = "current_course_page_id")
    val currentPageId: String? = null,
    @Json(name = "status")
    val courseStatus: NameAndLabelFieldInfo? = null,
    @Json(name = "modules_progress")
    val courseProgress: ModuleProgressInfo? = null,
    @Json(name = "parent_course")
    val parentCourse: AcademyCourseInfo? = null,
    @Json(name = "modules")
    val modules: List<AcademyCourseInfo>? = null,
    @Json(name = "unlock_info")
    val unlockConditions: CourseUnlockConditionsInfo? = null,
)
