/*
 * Moshi model of academy courses JSON; an omitted meta or courses stays null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class AcademyCoursesResponse(
    @Json(name = "meta")
    val meta: AcademyCoursesMeta? = null,

    @Json(name = "courses")
    val courses: List<AcademyCourseInfo>? = null
)
