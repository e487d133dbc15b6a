/*
 * Looks up bugs similar to a report in a test cycle, sending the description and screenshot path
 * only when they are not blank. One variant wraps the result in BugListData with failure flags,
 * and the other returns the raw ApiResult.
 */
package app.repository

import tester.api.TesterApi
import io.test.android.data.model.BugListData
import app.network.ApiResult
import app.network.safeApiCall as safeCall

/**
 * Repository that centralizes similar bug lookup logic.
 */
class SimilarBugsRepository(
    private val apiService: TesterApi,
) {
    /**
     * Every non-success result becomes a BugListData flagged as both fetched and failed, so
     * callers always get list data back instead of an ApiResult.
     */
    suspend fun fetchSimilarBugs(
        testCycleId: String,
        description: String,
        screenshotPath: String?,
    ): BugListData {
        return when (val result = safeCall {
            // Blank strings are passed as null instead of as empty text.
            apiService.similarBugs(
                testCycleId = testCycleId,
                screenshotPath = screenshotPath?.takeIf { it.isNotBlank() },
                description = description.takeIf { it.isNotBlank() },
            )
        }) {
            is ApiResult.Success -> BugListData(result.data)
            else -> {
                BugListData(
                    bugsFetched = true,
                    fetchFailed = true,
                )
            }
        }
    }

    /**
     * Makes the same call as fetchSimilarBugs but returns the ApiResult unchanged, leaving failure
     * handling to the caller.
     */
    suspend fun getSimilarBugs(
        testCycleId: String,
        description: String,
        screenshotPath: String?,
    ) = safeCall {
        apiService.similarBugs(
            testCycleId = testCycleId,
            screenshotPath = screenshotPath?.takeIf { it.isNotBlank() },
            description = description.takeIf { it.isNotBlank() },
        )
    }
}
