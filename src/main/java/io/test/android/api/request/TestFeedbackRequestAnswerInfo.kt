/*
 * Holds the feedback answer for one question, keyed by the question id and by the tester's earlier
 * answer id when one exists.
 */
package io.test.android.api.request

import com.squareup.moshi.Json
import io.test.android.data.model.TestFeedbackQuestionData

data class TestFeedbackRequestAnswerInfo(
        @Json(name = "id")
        val answerId: String? = null,
        @Json(name = "feedback_question_id")
        val questionId: String? = null,
        @Json(name = "rating")
        val rating: Int? = null,
        @Json(name = "answer")
        val answer: String? = null
) {
    /**
     * A blank testerAnswerId becomes null, and the rating is kept only when the question has a
     * rating field. A blank answer is sent as an empty string, so "  " becomes "".
     */
    constructor(question: TestFeedbackQuestionData) : this(
            answerId = if (question.testerAnswerId.isBlank()) null else question.testerAnswerId,
            questionId = question.id,
            rating = if (question.hasRatingField) question.ratingValue else null,
            answer = if (question.testerAnswer.isBlank()) "" else question.testerAnswer
    )
}
