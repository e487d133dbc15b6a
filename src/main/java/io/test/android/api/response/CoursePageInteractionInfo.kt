package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class CoursePageInteractionInfo(
    @e_2(name = "id") val id: String? = null,
    @e_2(name = "selected_answer_options") val answerOptions: List<CoursePageAnswerOptionInfo>? = null,
    @e_2(name = "next_course_page") val nextPage: CoursePageInfo? = null
)
