package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class CourseSummaryInfo(
    @field:e_2(name = "course")
    val course: AcademyCourseInfo? = null,
    @field:e_2(name = "status")
    val status: String? = null,
    @field:e_2(name = "icon_url")
    val iconUrl: String? = null,
    @field:e_2(name = "title")
    val title: String? = null,
    @field:e_2(name = "description")
    val description: String? = null,
    @field:e_2(name = "subdescription")
    val subDescription: String? = null,
    @field:e_2(name = "restart_allowed")
    val restartAllowed: Boolean? = null,
    @field:e_2(name = "available_courses_type")
    val availableCoursesType: String? = null,
    @field:e_2(name = "modules")
    val modules: List<AcademyCourseInfo>? = null,
    @field:e_2(name = "learning_materials")
    val learningMaterials: List<CoursePageResourceInfo>? = null,
    @field:e_2(name = "onboarding_submission")
    val submissionReport: CourseTaskReportInfo? = null,
    @field:e_2(name = "quiz_results")
    val quizResults: List<CourseQuizResultInfo>? = null,
)
