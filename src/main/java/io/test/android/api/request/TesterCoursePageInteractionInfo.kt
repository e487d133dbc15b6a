/*
 * Moshi body listing the answer options selected on a course page, defaulting to an empty list.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class TesterCoursePageInteractionInfo(
    @Json(name = "selected_answer_options")
    val selectedAnswerOptions: List<String>? = listOf()
)
