package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class CoursePageDetailsResponse(
    @e_2(name = "meta") val meta: BugReportAISuggestionMeta? = null,
    @e_2(name = "course_page") val coursePage: CoursePageInfo? = null,
)
