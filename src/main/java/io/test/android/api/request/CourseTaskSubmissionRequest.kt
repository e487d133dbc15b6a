package io.test.android.api.request

import com.squareup.moshi.Json as e_2
import io.test.android.data.model.CourseTaskSubmissionData

data class CourseTaskSubmissionRequest(
    @e_2(name = "course_page_id")
    val coursePageId: String? = null,

    @e_2(name = "course_task_version_id")
    val courseTaskId: String? = null,

    @e_2(name = "onboarding_submission")
    val taskSubmission: CourseTaskSubmissionInfo? = null
) {

    constructor(taskSubmissionData: CourseTaskSubmissionData): this(
        coursePageId = taskSubmissionData.coursePageId.takeIf { it.isNotBlank() },
        courseTaskId = taskSubmissionData.courseTaskId.takeIf { it.isNotBlank() },
        taskSubmission = if (taskSubmissionData.taskFields.isNotEmpty()) {
            CourseTaskSubmissionInfo(
                taskSubmissionData.taskFields,
                taskSubmissionData.courseTaskType
            )
        } else null
    )

}
