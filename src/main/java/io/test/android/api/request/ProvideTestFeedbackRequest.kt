/*
 * Builds the feedback request body from the feedback screen's view state.
 */
package io.test.android.api.request

import com.squareup.moshi.Json
import feedback.test.TestFeedbackViewState

data class ProvideTestFeedbackRequest(
    @Json(name = "feedback") val feedback: TestFeedbackRequestInfo
) {
    /**
     * Maps each question to one answer entry, so the answers keep the questions' order and count.
     */
    constructor(feedback: TestFeedbackViewState) : this(
        feedback = TestFeedbackRequestInfo(feedback.questions.map { TestFeedbackRequestAnswerInfo(it) })
    )
}
