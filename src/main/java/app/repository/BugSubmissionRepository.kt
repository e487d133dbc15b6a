/*
 * Gathers and submits bug-report data for a test cycle through TesterApi and turns each response
 * into the app's data models. Each network method runs its calls inside safeCall, so callers get
 * an ApiResult rather than raw responses; the like-reaction method discards that result.
 * getBriveVikDetails makes several calls one after another in one block, so a call that throws
 * stops the remaining ones. The stored user id and API token are read straight from
 * UserPreferences.
 */
package app.repository

import io.test.android.api.request.BugImprovementSuggestionLikeRequest
import io.test.android.api.request.SubmitBugInputsPromptRequest
import io.test.android.api.request.SubmitBugRequest
import io.test.android.api.request.SubmitTestCaseBugRequest
import io.test.android.data.model.BugAISuggestionsOutputData
import io.test.android.data.model.BugData
import io.test.android.data.model.BugDetails
import io.test.android.data.model.BriveVikData
import io.test.android.data.model.BugSuggestionPromptInputData
import io.test.android.data.model.TestCaseBugDetails
import io.test.android.data.model.TestCycleData
import tester.api.TesterApi
import app.prefs.UserPreferences
import app.network.ApiResult
import app.network.safeApiCall as safeCall

class BugSubmissionRepository(
    private val apiService: TesterApi,
    private val preferences: UserPreferences
) {
    /**
     * Combines the test cycle, its bug types and AI-suggestion meta for the given language and,
     * only when bugId is non-blank, the bug report and the attributes the user may update.
     */
    suspend fun getBriveVikDetails(testCycleId: String, bugId: String, language: String?): ApiResult<BriveVikData> =
        safeCall {
            val testCycle = apiService.getTestCycle(testCycleId).testCycle
            val testCycleData = TestCycleData(testCycle)

            val testCycleBugTypes = apiService.getTestCycleBugTypes(testCycleId, language)

            val bugReportData = when {
                // A blank bugId (empty or whitespace only, e.g. "  ") yields an empty BugData, and
                // no bug-details request is sent.
                bugId.isBlank() -> BugData()
                else -> {
                    BugData(apiService.getBugDetails(bugId, null).bugReport)
                }
            }

            // A missing updatePermission or permittedAttributes gives an empty list, the same
            // result as a blank bugId.
            val attributeSchema = when {
                bugId.isBlank() -> emptyList()
                else -> apiService.getBugPermissions(bugId)
                    .bugPermission.updatePermission?.permittedAttributes
                    ?: emptyList()
            }

            return@safeCall BriveVikData(
                testCycle = testCycleData,
                bugDetails = bugReportData,
                bugTypes = testCycleBugTypes.bugTypes,
                permittedAttributes = attributeSchema,
                aiSuggestionsMeta = testCycleBugTypes.meta
            )
        }

    suspend fun getPromptOutput(promptOutputId: String): ApiResult<BugAISuggestionsOutputData> =
        safeCall {
            val bugSuggestionsData = apiService.getPromptOutput(promptOutputId)
            BugAISuggestionsOutputData(bugSuggestionsData.output)
        }

    /**
     * The request is built before safeCall, so its bug text can be echoed back as optimize without
     * reading it from the response.
     */
    suspend fun saveBugSuggestionPrompt(bugId: String, bugDetails: BugDetails): ApiResult<BugSuggestionPromptInputData> {
        val request = SubmitBugInputsPromptRequest(bugId, bugDetails)
        return safeCall {
            val response = apiService.submitBugInputsPrompt(request)
            BugSuggestionPromptInputData(
                optimize = request.promptInput?.bug,
                inputId = response.promptInput?.promptInputId ?: ""
            )
        }
    }

    /**
     * A null liked sends nothing; the ApiResult from safeCall is not returned, so callers get no
     * success or failure signal.
     */
    suspend fun submitBugSuggestionLikeReaction(promptOutputId: String, liked: Boolean?) {
        if (liked != null) {
            safeCall {
                apiService.submitPromptOutputLikeReaction(
                    promptOutputId,
                    BugImprovementSuggestionLikeRequest(liked)
                )
            }
        }
    }

    /**
     * isBugReportEdit chooses updateBug or submitBug; both take the same bugId and request body
     * and return a bug report.
     */
    suspend fun submitBugReport(
        bugId: String,
        bugDetails: BugDetails,
        isBugReportEdit: Boolean
    ): ApiResult<BugData> {
        return safeCall {
            val response = if (isBugReportEdit) {
                apiService.updateBug(bugId, SubmitBugRequest(bugDetails))
            } else {
                apiService.submitBug(bugId, SubmitBugRequest(bugDetails))
            }
            BugData(response.bugReport)
        }
    }

    /**
     * Uses the same edit/submit choice as submitBugReport, but for test-case bugs and their own
     * request type.
     */
    suspend fun submitTestCaseBugReport(
        bugId: String,
        bugDetails: TestCaseBugDetails,
        isBugReportEdit: Boolean
    ): ApiResult<BugData> {
        return safeCall {
            val response = if (isBugReportEdit) {
                apiService.updateTestCaseBug(bugId, SubmitTestCaseBugRequest(bugDetails))
            } else {
                apiService.submitTestCaseBug(bugId, SubmitTestCaseBugRequest(bugDetails))
            }
            BugData(response.bugReport)
        }
    }

	/**
	 * Returns the stored user id; getUserPreferenceValue reads the same value but exposes it as
	 * nullable.
	 */
	fun getUserCachedTesterId(): String {
		return preferences.getUserId()
	}

    fun getUserPreferenceValue(): String? = preferences.getUserId()

    /**
     * A missing token becomes an empty string.
     */
    fun getApiToken(): String = preferences.getApiToken().orEmpty()
}
