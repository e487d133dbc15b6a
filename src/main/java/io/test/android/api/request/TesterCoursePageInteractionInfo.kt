package io.test.android.api.request

import com.squareup.moshi.Json as e_2

data class TesterCoursePageInteractionInfo(
    @e_2(name = "selected_answer_options")
    val selectedAnswerOptions: List<String>? = listOf()
)
