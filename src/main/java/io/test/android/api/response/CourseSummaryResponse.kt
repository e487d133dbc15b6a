package io.test.android.api.response

import D7.e_2

data class CourseSummaryResponse(
    @field:e_2(name = "course_summary")
    val courseSummary: CourseSummaryInfo? = null
)
