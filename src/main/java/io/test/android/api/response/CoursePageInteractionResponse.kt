package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class CoursePageInteractionResponse(
    @e_2(name = "course_page_interaction") val pageInteraction: CoursePageInteractionInfo
)
