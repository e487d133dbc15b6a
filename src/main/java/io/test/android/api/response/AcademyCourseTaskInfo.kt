package io.test.android.api.response

import com.squareup.moshi.Json

/**
 * Holds all information about Academy Course Task
 */
data class AcademyCourseTaskInfo(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "course_task_name")
    val name: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "notes_and_tips")
    val notesAndTips: List<String?>? = null,
    @Json(name = "steps")
    val steps: String? = null,
    @Json(name = "attempts")
    val attempts: String? = null,
    @Json(name = "resources")
    val resources: List<CoursePageResourceInfo?>? = null,
    @Json(name = "submittable")
    val taskSubmittables: CourseTaskSubmittableInfo? = null,
)
