/*
 * Decides whether to prompt for an in-app review and sends review answers. Before each check it
 * resends any answer still stored in preferences. After every send, it stores the answer again if
 * the send failed and an empty string otherwise.
 */
package app.repository

import tester.api.TesterApi
import io.test.android.api.request.AppReviewRequest
import io.test.android.api.response.InAppReviewInfoResponse
import app.support.ResponseStatus
import app.network.ApiResult
import app.network.safeApiCall as safeCall
import app.prefs.UserPreferences

/**
 * Repository that centralizes app review logic.
 * Responsible for:
 * - Evaluating whether the in-app review prompt should be shown.
 */
class AppReviewRepository(
    private val baseApiService: TesterApi,
    private val preferences: UserPreferences,
) {

    suspend fun checkAskToRate(): ApiResult<Boolean> {
        val responseStatus = preferences.getInAppReviewAnswer()

        // A stored answer other than UNKNOWN is resent before the check. The send's result is
        // ignored here because submitAppReview updates the stored answer itself.
        if (responseStatus != ResponseStatus.UNKNOWN) {
            submitAppReview(responseStatus.apiValue)
        }

        return safeCall {
            val response: InAppReviewInfoResponse = baseApiService.getAppReviewInfo()
            // A missing info block or a null askToRate gives false, so the prompt stays hidden
            // unless the backend asks for it.
            response.info?.askToRate ?: false
        }
    }

    suspend fun submitAppReview(appReview: String): ApiResult<Any?> {
        return safeCall {
            baseApiService.submitAppReview(
                AppReviewRequest(
                    AppReviewRequest.AppReview(appReview)
                )
            )
        }.also { result ->
            if (result is ApiResult.Failure) {
                // The answer is kept so that the next checkAskToRate call resends it.
                preferences.saveInAppReviewAnswer(appReview)
            } else {
                preferences.saveInAppReviewAnswer("")
            }
        }
    }
}
