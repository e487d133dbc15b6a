package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class CourseTaskSubmissionResponse(
    @e_2(name = "onboarding_submission")
    val taskInfo: CourseTaskReportInfo? = null
)
