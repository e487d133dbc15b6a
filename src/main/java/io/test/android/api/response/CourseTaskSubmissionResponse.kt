package io.test.android.api.response

import D7.e_2

data class CourseTaskSubmissionResponse(
    @field:e_2(name = "onboarding_submission")
    val taskInfo: CourseTaskReportInfo? = null
)
