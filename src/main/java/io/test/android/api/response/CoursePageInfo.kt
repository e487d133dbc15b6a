package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class CoursePageInfo(
    @e_2(name = "id") val id: String? = null,
    @e_2(name = "page_type") val pageType: String? = null,
    @e_2(name = "position") val position: Int? = null,
    @e_2(name = "content") val content: String? = null,
    @e_2(name = "previous_course_page") val previousPage: CoursePageInfo? = null,
    @e_2(name = "next_course_page") val nextPage: CoursePageInfo? = null,
    @e_2(name = "course_page_interaction") val pageInteraction: CoursePageInteractionInfo? = null,
    @e_2(name = "resources") val resources: List<CoursePageResourceInfo>? = null,
    @e_2(name = "course") val course: AcademyCourseInfo? = null,
    @e_2(name = "course_task_version") val courseTask: AcademyCourseTaskInfo? = null,
    @e_2(name = "rejection_reason") val rejectionReason: CourseTaskRejectionReasonInfo? = null,
    @e_2(name = "answer_type") val answerType: String? = null,
    @e_2(name = "answer_options") val answerOptions: List<CoursePageAnswerOptionInfo>? = null
)
