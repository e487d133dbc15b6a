/*
 * Describes one task submission as Moshi parses it; rejection_reasons arrives as a single string,
 * not a list, and every field defaults to null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class CourseTaskReportInfo(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "comment")
    val comment: String? = null,
    @Json(name = "rejection_reasons")
    val rejectionReasons: String? = null,
    @Json(name = "course_task_version")
    val courseTaskVersion: AcademyCourseTaskInfo? = null,
)
