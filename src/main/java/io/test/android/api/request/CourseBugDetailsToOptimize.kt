package io.test.android.api.request

import com.squareup.moshi.Json
import io.test.android.data.model.CourseTaskSubmissionData

data class CourseBugDetailsToOptimize(
	@field:Json(name = "course_page_id")
	val coursePageId: String? = null,
	@field:Json(name = "input_language")
	val inputLanguage: String? = null,
	@field:Json(name = "severity")
	val severity: String? = null,
	@field:Json(name = "bug_type")
	val bugType: String? = null,
	@field:Json(name = "title")
	val title: String? = null,
	@field:Json(name = "expected_result")
	val expectedResult: String? = null,
	@field:Json(name = "actual_result")
	val actualResult: String? = null,
	@field:Json(name = "location")
	val location: String? = null,
	@field:Json(name = "steps")
	val steps: List<String>? = null
) {
	constructor(data: CourseTaskSubmissionData?) : this(
		data?.coursePageId,
		data?.getSelectedLanguage(),
		data?.getSelectedSeverity(),
		data?.getSelectedBugType(),
		data?.getSelectedTitle(),
		data?.getSelectedExpectedResult(),
		data?.getSelectedActualResult(),
		data?.getSelectedUrl(),
		data?.getSelectedSteps()
	)
}
