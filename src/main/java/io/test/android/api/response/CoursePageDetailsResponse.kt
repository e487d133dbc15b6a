/*
 * Top-level course page payload holding a meta block and the page itself, each optional.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class CoursePageDetailsResponse(
    @Json(name = "meta") val meta: BugReportAISuggestionMeta? = null,
    @Json(name = "course_page") val coursePage: CoursePageInfo? = null,
)
