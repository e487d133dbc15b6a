/*
 * Creates, updates and lists improvement suggestions for a bug through the tester API, each inside
 * safeApiCall. Both write calls build the same request from the comment data and wrap the returned
 * suggestion in BugImprovementSuggestionData.
 */
package app.repository

import app.network.safeApiCall
import io.test.android.api.request.CreateBugImprovementSuggestionRequest
import io.test.android.data.model.BugImprovementSuggestionData
import io.test.android.data.model.BugSuggestionFieldData
import io.test.android.data.model.SuggestionCommentData
import tester.api.TesterApi

class BugSuggestionRepository(private val apiService: TesterApi) {

    suspend fun createSuggestion(bugId: String, suggestionData: SuggestionCommentData) = safeApiCall {
        val request = CreateBugImprovementSuggestionRequest(suggestionData)
        val suggestion = apiService.createImprovementSuggestion(id = bugId, request = request).suggestion
        BugImprovementSuggestionData(suggestion)
    }

    /**
     * Sends the same request as createSuggestion, but to the update route instead of the create
     * route.
     */
    suspend fun submitSuggestion(bugId: String, suggestionData: SuggestionCommentData) = safeApiCall {
        val request = CreateBugImprovementSuggestionRequest(suggestionData)
        val suggestion = apiService.updateImprovementSuggestion(id = bugId, request = request).suggestion
        BugImprovementSuggestionData(suggestion)
    }

    suspend fun getSuggestionFields(bugId: String) = safeApiCall {
        // A null field list turns into an empty list, so callers get a list either way; each field
        // is wrapped in BugSuggestionFieldData.
        apiService.getBugSuggestionFields(bugId).suggestionFields?.map { BugSuggestionFieldData(it) }
            ?: emptyList()
    }
}
