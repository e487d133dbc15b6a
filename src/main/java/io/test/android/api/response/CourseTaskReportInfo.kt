package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class CourseTaskReportInfo(
    @field:e_2(name = "id")
    val id: String? = null,
    @field:e_2(name = "status")
    val status: String? = null,
    @field:e_2(name = "comment")
    val comment: String? = null,
    @field:e_2(name = "rejection_reasons")
    val rejectionReasons: String? = null,
    @field:e_2(name = "course_task_version")
    val courseTaskVersion: AcademyCourseTaskInfo? = null,
)
