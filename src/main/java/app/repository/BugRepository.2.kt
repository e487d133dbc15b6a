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
import app.preferences.UserPreferences
import app.util.safeCall

class BugRepository(
    private val apiService: TesterApi,
    private val preferences: UserPreferences
) {
    suspend fun getBriveVikDetails(campaignId: String, bugId: String, testCycleId: String): BriveVikData =
        safeCall {
            val testCycle = apiService.getTestCycle(campaignId, testCycleId).testCycle
            val testCycleData = TestCycleData(testCycle)

            val testCycleBugTypes = apiService.getTestCycleBugTypes(campaignId, testCycleId = testCycleId)

            val bugReportData = when {
                bugId.isBlank() -> BugData()
                else -> {
                    BugData(apiService.getBugDetails(bugId, null).bugReport)
                }
            }

            val attributeSchema = when {
                bugId.isBlank() -> emptyList()
                else -> apiService.getBugPermissions(bugId)
                    .bugPermission.updatePermission?.permittedAttributes
                    ?: emptyList()
            }

            return@safeCall BriveVikData(
                testCycleData = testCycleData,
                bugReportData = bugReportData,
                bugTypeList = testCycleBugTypes.bugTypes,
                bugAttributeSchema = attributeSchema,
                responseMeta = testCycleBugTypes.meta
            )
        }

    suspend fun getPromptOutput(promptOutputId: String): BugAISuggestionsOutputData =
        safeCall {
            val bugSuggestionsData = apiService.getPromptOutput(promptOutputId)
            BugAISuggestionsOutputData(bugSuggestionsData.output)
        }

    suspend fun saveBugSuggestionPrompt(bugId: String, bugDetails: BugDetails): BugSuggestionPromptInputData {
        val request = SubmitBugInputsPromptRequest(bugId, bugDetails)
        return safeCall {
            val response = apiService.submitBugInputsPrompt(request)
            BugSuggestionPromptInputData(
                inputBugData = request.promptInput?.bug,
                promptInputId = response.promptInput?.promptInputId ?: ""
            )
        }
    }

    suspend fun submitBugSuggestionLikeReaction(promptOutputId: String, liked: Boolean?) {
        if (liked != null) {
            safeCall {
                apiService.submitPromptOutputLikeReaction(
                    promptOutputId,
                    BugImprovementSuggestionLikeRequest(like = liked)
                )
            }
        }
    }

    suspend fun submitBugReport(
        bugId: String,
        bugDetails: BugDetails,
        isBugReportEdit: Boolean
    ): BugData {
        return safeCall {
            val response = if (isBugReportEdit) {
                apiService.updateBug(bugId, SubmitBugRequest(bugDetails))
            } else {
                apiService.submitBug(bugId, SubmitBugRequest(bugDetails))
            }
            BugData(response.bugReport)
        }
    }

    suspend fun submitTestCaseBugReport(
        bugId: String,
        bugDetails: TestCaseBugDetails,
        isBugReportEdit: Boolean
    ): BugData {
        return safeCall {
            val response = if (isBugReportEdit) {
                apiService.updateTestCaseBug(bugId, SubmitTestCaseBugRequest(bugDetails))
            } else {
                apiService.submitTestCaseBug(bugId, SubmitTestCaseBugRequest(bugDetails))
            }
            BugData(response.bugReport)
        }
    }

	fun getUserCachedTesterId(): String {
		return preferences.getTesterId() ?: ""
	}

    fun getUserPreferenceValue(): String? = preferences.getStoredValue()
}
