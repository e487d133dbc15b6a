package io.test.android.api.response

import com.squareup.moshi.Json as e_2

/**
 * Holds all information about Academy Course Task
 */
data class AcademyCourseTaskInfo(
    @e_2(name = "id")
    val id: String? = null,
    @e_2(name = "course_task_name")
    val name: String? = null,
    @e_2(name = "title")
    val title: String? = null,
    @e_2(name = "notes_and_tips")
    val notesAndTips: List<String?>? = null,
    @e_2(name = "steps")
    val steps: String? = null,
    @e_2(name = "attempts")
    val attempts: String? = null,
    @e_2(name = "resources")
    val resources: List<CoursePageResourceInfo?>? = null,
    @e_2(name = "submittable")
    val taskSubmittables: CourseTaskSubmittableInfo? = null,
)
