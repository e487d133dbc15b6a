/*
 * Wraps TesterApi bug-report endpoints in suspend functions. Each one runs its request inside
 * apiCall, imported here under the name withContext, and turns the raw response into app data
 * models. Each method builds any request body from its arguments, makes one API call and maps only
 * the response field it needs. List results fall back to an empty list when the response holds
 * none. The only state is the injected service, so the methods have no required call order.
 */
package app.repository

import io.test.android.api.request.AddCommentRequest
import io.test.android.api.request.BugComment
import io.test.android.api.request.BugImprovementSuggestionLikeRequest
import io.test.android.api.request.Comment
import io.test.android.api.response.BugImprovementSuggestionInfo
import io.test.android.api.response.GetBugSuggestionsResponse
import io.test.android.data.model.BugData
import io.test.android.data.model.BugImprovementSuggestionData
import io.test.android.data.model.BugImprovementSuggestionReactionType
import io.test.android.data.model.BugPermissionData
import io.test.android.data.model.CommentData
import app.network.apiCall as withContext
import tester.api.TesterApi

class BugDetailsRepository(private val apiService: TesterApi) {

    suspend fun addComment(reportId: String, text: String): Comment = withContext {
        val request = AddCommentRequest(BugComment(text))
        val response = apiService.addBugComment(reportId, request)
        return@withContext response.comment
    }

    /**
     * The flag picks the endpoint. Ordinary bugs go to deleteBug and yield the report id.
     * Automated test case bugs go to deleteTestCaseBug and yield the status code as text, so 200
     * becomes "200". A missing value in either case yields an empty string.
     */
    suspend fun getBugIdOrStatus(bugId: String, isAutomatedTestcase: Boolean) = withContext {
        if (!isAutomatedTestcase) {
            val response = apiService.deleteBug(bugId)
            return@withContext response.bugReport?.id ?: ""
        } else {
            val response = apiService.deleteTestCaseBug(bugId)
            return@withContext response.statusCode?.toString() ?: ""
        }
    }

    suspend fun getBugSuggestions(bugId: String): List<BugImprovementSuggestionData> = withContext {
        val response: GetBugSuggestionsResponse = apiService.getBugSuggestions(bugId)

        // A null suggestions list yields an empty result rather than failing, and each entry is
        // wrapped one-to-one.
        return@withContext response.suggestions.orEmpty().map { suggestion: BugImprovementSuggestionInfo ->
            BugImprovementSuggestionData(suggestion)
        }
    }

    suspend fun getBugPermission(bugReportId: String): BugPermissionData = withContext {
        val response = apiService.getBugPermissions(bugReportId)
        return@withContext BugPermissionData(permission = response.bugPermission)
    }

    suspend fun getBugReport(bugReportId: String, executionId: String?): BugData = withContext {
        // A null, empty or whitespace-only executionId is sent as null, so "" and "  " behave as
        // if no execution was given.
        val response = apiService.getBugDetails(bugReportId, executionId.takeUnless { it.isNullOrBlank() })
        return@withContext BugData(response.bugReport)
    }

    suspend fun getComments(bugReportId: String): List<CommentData> = withContext {
        val response = apiService.getBugComments(bugReportId)
        return@withContext response.comments.orEmpty().map { CommentData(it) }
    }

    suspend fun reactToSuggestion(suggestionId: String, reaction: BugImprovementSuggestionReactionType): BugImprovementSuggestionData = withContext {
        // Only LIKE maps to true; every other reaction type is sent as false.
        val request = BugImprovementSuggestionLikeRequest(reaction == BugImprovementSuggestionReactionType.LIKE)
        val response = apiService.reactToImprovementSuggestion(suggestionId, request)
        return@withContext BugImprovementSuggestionData(response.suggestion)
    }
}
