package io.test.android.api.response

import D7.e_2

data class CoursePageInteractionResponse(
    @field:e_2(name = "course_page_interaction") val pageInteraction: CoursePageInteractionInfo
)
