package io.test.android.api.response

import D7.e_2

data class AcademyCoursesResponse(
    @field:e_2(name = "meta")
    val meta: AcademyCoursesMeta? = null,

    @field:e_2(name = "courses")
    val courses: List<AcademyCourseInfo>? = null
)
