/*
 * Describes one course page as parsed from JSON. Moshi's @Json names map the snake_case keys onto
 * these properties. The interaction, course, task, resources and answer options are further
 * response types nested inside it.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

/**
 * The type is recursive: previousPage and nextPage are CoursePageInfo themselves, so neighbours
 * can carry their own links. The JSON key course_task_version fills courseTask.
 */
data class CoursePageInfo(
    @Json(name = "id") val id: String? = null,
    @Json(name = "page_type") val pageType: String? = null,
    @Json(name = "position") val position: Int? = null,
    @Json(name = "content") val content: String? = null,
    @Json(name = "previous_course_page") val previousPage: CoursePageInfo? = null,
    @Json(name = "next_course_page") val nextPage: CoursePageInfo? = null,
    @Json(name = "course_page_interaction") val pageInteraction: CoursePageInteractionInfo? = null,
    @Json(name = "resources") val resources: List<CoursePageResourceInfo>? = null,
    @Json(name = "course") val course: AcademyCourseInfo? = null,
    @Json(name = "course_task_version") val courseTask: AcademyCourseTaskInfo? = null,
    @Json(name = "rejection_reason") val rejectionReason: CourseTaskRejectionReasonInfo? = null,
    @Json(name = "answer_type") val answerType: String? = null,
    @Json(name = "answer_options") val answerOptions: List<CoursePageAnswerOptionInfo>? = null
)
