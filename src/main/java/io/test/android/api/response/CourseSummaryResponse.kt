package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class CourseSummaryResponse(
    @e_2(name = "course_summary")
    val courseSummary: CourseSummaryInfo? = null
)
