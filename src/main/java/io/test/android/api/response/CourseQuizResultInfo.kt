package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class CourseQuizResultInfo(
    @e_2(name = "question") val question: String? = null,
    @e_2(name = "your_answer") val testerAnswer: List<CoursePageAnswerOptionInfo>? = null,
    @e_2(name = "correct_answer") val correctAnswer: List<CoursePageAnswerOptionInfo>? = null
)
