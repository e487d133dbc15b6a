/*
 * Moshi maps a course summary JSON object onto this data class. Every property is nullable and
 * defaults to null, so a key missing from the payload leaves that property null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

/**
 * The key onboarding_submission fills submissionReport, and each entry in modules uses the same
 * type as the top-level course.
 */
data class CourseSummaryInfo(
    @Json(name = "course")
    val course: AcademyCourseInfo? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "icon_url")
    val iconUrl: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "subdescription")
    val subDescription: String? = null,
    @Json(name = "restart_allowed")
    val restartAllowed: Boolean? = null,
    @Json(name = "available_courses_type")
    val availableCoursesType: String? = null,
    @Json(name = "modules")
    val modules: List<AcademyCourseInfo>? = null,
    @Json(name = "learning_materials")
    val learningMaterials: List<CoursePageResourceInfo>? = null,
    @Json(name = "onboarding_submission")
    val submissionReport: CourseTaskReportInfo? = null,
    @Json(name = "quiz_results")
    val quizResults: List<CourseQuizResultInfo>? = null,
)
