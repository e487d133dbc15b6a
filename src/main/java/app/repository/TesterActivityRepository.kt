/*
 * Fetches activity summaries, drops those with a zero total and sorts the rest by total count,
 * highest first. The filters call also loads activities, using a default time filter key when the
 * given key is blank.
 */
package app.repository

import app.network.safeApiCall
import io.test.android.data.model.TesterActivityData
import io.test.android.data.model.TesterActivityFiltersData
import tester.api.TesterApi

class TesterActivityRepository(private val apiService: TesterApi) {

    suspend fun fetchActivities(activityKey: String) = safeApiCall {
        loadActivities(activityKey)
    }

    suspend fun fetchActivityFilters(activityKey: String) = safeApiCall {

        val filters = TesterActivityFiltersData(apiService.getActivityFilters().filters)
        // A blank key falls back to the default time filter's key.
        val activities = loadActivities(if (activityKey.isBlank()) filters.defaultTimeFilter().key else activityKey)

        Pair(filters, activities)
    }

    private suspend fun loadActivities(activityKey: String) =
        apiService.getActivitySummary(if (activityKey.isBlank()) null else activityKey).run {
            activities.map { TesterActivityData(it) }.filter { it.totalCount > 0 }
                .sortedWith(TotalCountDescComparator())
        }
}
