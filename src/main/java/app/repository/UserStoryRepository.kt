/*
 * Cancels or updates a user story execution by id through the tester API and returns the execution
 * from each response, inside executeApiCall.
 */
package app.repository

import tester.api.TesterApi
import io.test.android.api.request.SubmitUserStoryRequest
import app.network.safeApiCall as executeApiCall

class UserStoryRepository(
    private val apiService: TesterApi
) {
    suspend fun fetchUserStoryExecution(userStoryExecutionId: String) =
        executeApiCall {
            with(apiService) {
                // The cancel call's response supplies the execution that this method returns.
                cancelUserStoryExecution(userStoryExecutionId).userStoryExecution
            }
        }

    suspend fun submitUserStory(request: SubmitUserStoryRequest, userStoryExecutionId: String) =
        executeApiCall {
            with(apiService) {
                // The request goes first and the id second, which is updateUserStoryExecution's
                // argument order.
                updateUserStoryExecution(request, userStoryExecutionId).userStoryExecution
            }
        }
}
