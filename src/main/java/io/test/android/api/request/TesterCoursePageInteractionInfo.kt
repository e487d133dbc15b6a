package io.test.android.api.request

import D7.e_2

data class TesterCoursePageInteractionInfo(
    @e_2(name = "selected_answer_options")
    val selectedAnswerOptions: List<String>? = listOf()
)
