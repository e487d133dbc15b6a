/*
 * Wraps the course_summary key; a missing key gives a null summary.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class CourseSummaryResponse(
    @Json(name = "course_summary")
    val courseSummary: CourseSummaryInfo? = null
)
