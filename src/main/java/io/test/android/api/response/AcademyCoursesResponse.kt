package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class AcademyCoursesResponse(
    @e_2(name = "meta")
    val meta: AcademyCoursesMeta? = null,

    @e_2(name = "courses")
    val courses: List<AcademyCourseInfo>? = null
)
