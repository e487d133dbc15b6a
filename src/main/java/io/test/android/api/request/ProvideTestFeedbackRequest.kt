package io.test.android.api.request

import com.squareup.moshi.Json as e_2
import feedback.test.TestFeedbackViewState

data class ProvideTestFeedbackRequest(
    @e_2(name = "feedback") val feedback: TestFeedbackRequestInfo
) {
    constructor(feedback: TestFeedbackViewState) : this(
        feedback = TestFeedbackRequestInfo(feedback.questions.map { TestFeedbackRequestAnswerInfo(it) })
    )
}
