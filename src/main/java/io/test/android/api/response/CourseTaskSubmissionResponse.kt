/*
 * Moshi unwraps the onboarding_submission key into taskInfo, which stays null when the key is
 * absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class CourseTaskSubmissionResponse(
    @Json(name = "onboarding_submission")
    val taskInfo: CourseTaskReportInfo? = null
)
