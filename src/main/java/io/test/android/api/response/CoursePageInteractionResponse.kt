/*
 * Top-level body wrapping one interaction. Unlike the nested types' fields, its field is
 * non-nullable with no default.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class CoursePageInteractionResponse(
    @Json(name = "course_page_interaction") val pageInteraction: CoursePageInteractionInfo
)
