package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class CourseSummaryInfo(
    @e_2(name = "course")
    val course: AcademyCourseInfo? = null,
    @e_2(name = "status")
    val status: String? = null,
    @e_2(name = "icon_url")
    val iconUrl: String? = null,
    @e_2(name = "title")
    val title: String? = null,
    @e_2(name = "description")
    val description: String? = null,
    @e_2(name = "subdescription")
    val subDescription: String? = null,
    @e_2(name = "restart_allowed")
    val restartAllowed: Boolean? = null,
    @e_2(name = "available_courses_type")
    val availableCoursesType: String? = null,
    @e_2(name = "modules")
    val modules: List<AcademyCourseInfo>? = null,
    @e_2(name = "learning_materials")
    val learningMaterials: List<CoursePageResourceInfo>? = null,
    @e_2(name = "onboarding_submission")
    val submissionReport: CourseTaskReportInfo? = null,
    @e_2(name = "quiz_results")
    val quizResults: List<CourseQuizResultInfo>? = null,
)
