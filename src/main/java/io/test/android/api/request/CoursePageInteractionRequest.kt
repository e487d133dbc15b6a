/*
 * Wraps page interaction info under course_page_interaction for Moshi serialization.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class CoursePageInteractionRequest(
	@Json(name = "course_page_interaction")
	val pageInteraction: TesterCoursePageInteractionInfo
) {
	/**
	 * A null list becomes an empty one, so the info is never built from null.
	 */
	constructor(interactions: List<String>?) : this(TesterCoursePageInteractionInfo(interactions.orEmpty()))
}
