package io.test.android.api.request

import com.squareup.moshi.Json

data class CourseTaskBugStepSubmissionInfo(
	@field:Json(name = "description")
	val description: String? = null
)
