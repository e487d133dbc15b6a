/*
 * Moshi model for one bug step's optional description, null by default.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class CourseTaskBugStepSubmissionInfo(
	@Json(name = "description")
	val description: String? = null
)
