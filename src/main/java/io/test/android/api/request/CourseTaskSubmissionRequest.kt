/*
 * Top-level request for a course task submission, built from CourseTaskSubmissionData. Blank ids
 * become null, and the submission body is built only when there are task fields.
 */
package io.test.android.api.request

import com.squareup.moshi.Json
import io.test.android.data.model.CourseTaskSubmissionData

data class CourseTaskSubmissionRequest(
    @Json(name = "course_page_id")
    val coursePageId: String? = null,

    @Json(name = "course_task_version_id")
    val courseTaskId: String? = null,

    @Json(name = "onboarding_submission")
    val taskSubmission: CourseTaskSubmissionInfo? = null
) {

    /**
     * An empty taskFields list gives a null taskSubmission, so the task type is never checked and
     * no attachment or bug is built.
     */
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
