/*
 * Holds a bug report's fields under Moshi JSON keys, all nullable with null defaults, and can be
 * built from CourseTaskSubmissionData.
 */
package io.test.android.api.request

import com.squareup.moshi.Json
import io.test.android.data.model.CourseTaskSubmissionData

data class CourseBugDetailsToOptimize(
	@Json(name = "course_page_id")
	val coursePageId: String? = null,
	@Json(name = "input_language")
	val inputLanguage: String? = null,
	@Json(name = "severity")
	val severity: String? = null,
	@Json(name = "bug_type")
	val bugType: String? = null,
	@Json(name = "title")
	val title: String? = null,
	@Json(name = "expected_result")
	val expectedResult: String? = null,
	@Json(name = "actual_result")
	val actualResult: String? = null,
	@Json(name = "location")
	val location: String? = null,
	@Json(name = "steps")
	val steps: List<String>? = null
) {
	/**
	 * Copies each selected value from the submission data in parameter order, with location taken
	 * from getSelectedUrl; a null data argument yields an object whose every field is null.
	 */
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
