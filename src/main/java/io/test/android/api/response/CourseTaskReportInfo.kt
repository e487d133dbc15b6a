package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class CourseTaskReportInfo(
    @e_2(name = "id")
    val id: String? = null,
    @e_2(name = "status")
    val status: String? = null,
    @e_2(name = "comment")
    val comment: String? = null,
    @e_2(name = "rejection_reasons")
    val rejectionReasons: String? = null,
    @e_2(name = "course_task_version")
    val courseTaskVersion: AcademyCourseTaskInfo? = null,
)
