package app.feedback.ui

import feedback.test.TestFeedbackMetaSectionData
import feedback.test.TestFeedbackViewState
import io.test.android.api.response.GetTestFeedbackResponse

// The feedback that the tester gave on a test cycle, and the meta's title and description shown while none is given.
data class TestFeedbackUiModel(val viewState: TestFeedbackViewState, val meta: TestFeedbackMetaSectionData) {
    constructor(response: GetTestFeedbackResponse) : this(TestFeedbackViewState(response.feedback), TestFeedbackMetaSectionData(response.feedbackMeta))
}
