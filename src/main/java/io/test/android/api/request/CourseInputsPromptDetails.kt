/*
 * Wraps an optional bug report under the JSON key onboarding_submission.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class CourseInputsPromptDetails(
	@Json(name = "onboarding_submission")
	val courseBug: CourseBugDetailsToOptimize? = null
)
