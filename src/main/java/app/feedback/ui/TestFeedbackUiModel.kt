package app.feedback.ui

import feedback.test.TestFeedbackViewState
import io.test.android.api.response.GetTestFeedbackResponse

// The feedback that the tester gave on a test cycle.
data class TestFeedbackUiModel(val viewState: TestFeedbackViewState) {
    constructor(response: GetTestFeedbackResponse) : this(TestFeedbackViewState(response.feedback))
}
