/*
 * Holds an interaction with a page: the answer options selected there and the page nested as next.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class CoursePageInteractionInfo(
    @Json(name = "id") val id: String? = null,
    @Json(name = "selected_answer_options") val answerOptions: List<CoursePageAnswerOptionInfo>? = null,
    @Json(name = "next_course_page") val nextPage: CoursePageInfo? = null
)
