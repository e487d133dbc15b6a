package io.test.android.api.request

import com.squareup.moshi.Json as e_2
import io.test.android.data.model.TestFeedbackQuestionData

data class TestFeedbackRequestAnswerInfo(
        @e_2(name = "id")
        val answerId: String? = null,
        @e_2(name = "feedback_question_id")
        val questionId: String? = null,
        @e_2(name = "rating")
        val rating: Int? = null,
        @e_2(name = "answer")
        val answer: String? = null
) {
    constructor(question: TestFeedbackQuestionData) : this(
            answerId = if (question.testerAnswerId.isBlank()) null else question.testerAnswerId,
            questionId = question.id,
            rating = if (question.hasRatingField) question.ratingValue else null,
            answer = if (question.testerAnswer.isBlank()) "" else question.testerAnswer
    )
}
