/*
 * Pairs a question with the answer options read from your_answer into testerAnswer, and the
 * correct options.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class CourseQuizResultInfo(
    @Json(name = "question") val question: String? = null,
    @Json(name = "your_answer") val testerAnswer: List<CoursePageAnswerOptionInfo>? = null,
    @Json(name = "correct_answer") val correctAnswer: List<CoursePageAnswerOptionInfo>? = null
)
