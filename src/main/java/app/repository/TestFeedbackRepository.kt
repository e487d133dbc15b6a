/*
 * Maps each feedback request for a test cycle to a UI model or view state, wrapping every
 * TesterApi call in safeApiCall. Reads are keyed by cycle id, and writes are either created under
 * a cycle or updated by feedback id.
 */
package app.repository

import app.feedback.ui.TestFeedbackUiModel
import app.network.safeApiCall
import feedback.test.TestFeedbackViewState
import io.test.android.api.request.ProvideTestFeedbackRequest
import tester.api.TesterApi

class TestFeedbackRepository constructor(
    private val apiService: TesterApi
) {

    suspend fun getTestFeedback(cycleId: String) = safeApiCall {
        val response = apiService.getTestCycleFeedback(cycleId)
        TestFeedbackUiModel(response)
    }

    suspend fun getTestFeedbackFields(cycleId: String) = safeApiCall {
        val response = apiService.getTestFeedbackFields(cycleId)
        TestFeedbackViewState(response)
    }

    /**
     * This creates new feedback for the cycle, while submitTestFeedback updates an existing record
     * by its feedback id. Both return a TestFeedbackViewState built from the server's response.
     */
    suspend fun provideTestFeedback(cycleId: String, request: ProvideTestFeedbackRequest) = safeApiCall {
        val response = apiService.createTestCycleFeedback(cycleId, request)
        val viewState = TestFeedbackViewState(response)
        viewState
    }

    suspend fun submitTestFeedback(feedbackId: String, request: ProvideTestFeedbackRequest) = safeApiCall {
        val response = apiService.updateFeedback(feedbackId, request)
        TestFeedbackViewState(response)
    }
}
