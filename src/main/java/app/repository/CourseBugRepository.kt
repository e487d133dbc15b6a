/*
 * Sends course-task submissions and bug-suggestion reactions to the tester API, and polls one
 * prompt input's AI output. Every request runs inside safeApiCall. The poll runs on the IO
 * dispatcher and emits values typed as Any. It emits up to ten results, three seconds apart, and
 * then a final failure.
 */
package app.repository

import app.network.ApiResult
import app.network.safeApiCall
import app.prefs.UserPreferences
import io.test.android.api.request.BugImprovementSuggestionLikeRequest
import io.test.android.api.request.CourseTaskSubmissionRequest
import io.test.android.api.request.SubmitCourseBugInputsPromptRequest
import io.test.android.data.model.CourseBugAISuggestionsOutputData
import io.test.android.data.model.CourseBugSuggestionPromptInputData
import io.test.android.data.model.CourseTaskSubmissionData
import io.test.android.data.model.CourseTaskReportData
import io.test.android.data.model.ErrorType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tester.api.TesterApi

/**
 * Repository для работы с AI подсказками по багам (course tasks)
 */
class CourseBugRepository(
    private val apiService: TesterApi,
    private val preferences: UserPreferences,
) {

    /**
     * With maxRetries this allows at most 10 requests over about 30 seconds, because a delay
     * follows every attempt, including the last.
     */
    private val retryDelayMillis = 3000L
    private val maxRetries = 10

    fun observeBugSuggestions(inputId: String): Flow<Any> =
        flow {
            var attempt = 0
            // Polls the suggestions endpoint and emits every result; once the attempts run out, a network error is emitted as well
            while (attempt < maxRetries) {
                // Typed Any so the flow can carry both this result and the ApiResult.Failure built
                // below.
                val result: Any = safeApiCall {
                    val response = apiService.getPromptInputSuggestions(inputId = inputId)
                    CourseBugAISuggestionsOutputData(response.output)
                }
                // Successful results are emitted too, and the loop continues after them. Polling
                // ends only when the collector cancels or the attempts run out.
                emit(result)
                attempt++
                if (attempt >= maxRetries) {
                    emit(
                        ApiResult.Failure(
                            ErrorType.NetworkError(
                                null,
                                "We're sorry, but something went wrong. Please try again later.",
                            ),
                        ),
                    )
                }
                // This delay also runs after the tenth attempt, so the flow completes 3000 ms
                // after emitting the failure.
                delay(retryDelayMillis)
            }
        }
            .flowOn(Dispatchers.IO)

    suspend fun likeBugSuggestion(inputId: String, liked: Boolean?) {
        // A null reaction sends nothing. The safeApiCall result is discarded, so callers cannot
        // tell whether the reaction was stored.
        if (liked != null) {
            safeApiCall {
                apiService.reactToPromptOutput(
                    inputId = inputId,
                    body = BugImprovementSuggestionLikeRequest(liked),
                )
            }
        }
    }

    /**
     * The request is built before safeApiCall runs. Only the response's promptInput is kept.
     */
    suspend fun submitBugInputsPrompt(submission: CourseTaskSubmissionData) =
            SubmitCourseBugInputsPromptRequest(payload = submission).let { request ->
                safeApiCall {
                    val response =
                        apiService.submitCourseBugInputsPrompt(
                            body = request,
                        )

                    CourseBugSuggestionPromptInputData(response.promptInput)
                }
            }

    suspend fun submitCourseTask(submission: CourseTaskSubmissionData) =
            safeApiCall {
                // Posts to the onboarding task endpoint and wraps the returned taskInfo as a
                // report.
                val response = apiService.submitOnboardingTask(
                    body = CourseTaskSubmissionRequest(submission),
                )
                CourseTaskReportData(response.taskInfo)
            }
}
