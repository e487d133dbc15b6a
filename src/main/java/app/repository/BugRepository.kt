/*
 * Fetches a test cycle's bugs from the tester API, either as one filtered result or as a paged
 * flow. getBugPager hands each paging source the same private LiveData that getBugs exposes
 * read-only, so anything the source sets there reaches getBugs observers. searchBugs and
 * fetchBugTotal run inside safeApiCall and never touch that LiveData.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.network.safeApiCall
import app.paging.BugPagingSource
import io.test.android.data.model.BugsRequest
import io.test.android.data.model.LanguageData
import tester.api.TesterApi

class BugRepository(private val apiService: TesterApi) {

    // the cycle's bug languages and bug count, from the last page's meta
    private val bugs = MutableLiveData<Pair<List<LanguageData>, Int>>()
    /**
     * The upcast to LiveData keeps callers of getBugs from setting values.
     */
    private val bugsLiveData: LiveData<Pair<List<LanguageData>, Int>> = bugs
    fun getBugs(): LiveData<Pair<List<LanguageData>, Int>> = bugsLiveData

    /**
     * Statuses and the two flags have no default, so every caller must pass them, though null is
     * allowed for the flags; other nulls pass through to the API unchanged.
     */
    suspend fun searchBugs(
        id: String,
        statuses: List<String>,
        severities: List<String>? = null,
        text: String? = null,
        assignee: String? = null,
        environment: String? = null,
        page: Int? = null,
        pageSize: Int? = null,
        isFavorite: Boolean?,
        onlyReproducible: Boolean?,
        features: List<String>? = null,
        order: String? = null
    ) = safeApiCall {
        // Renames filters to the API's parameters: text goes to search, isFavorite to starred and
        // onlyReproducible to reproducible; only the bugs field of the response is returned.
        apiService.getTestCycleBugs(
            testCycleId = id,
            page = page,
            pageSize = pageSize,
            statuses = statuses,
            severities = severities,
            search = text,
            starred = isFavorite,
            reproducible = onlyReproducible,
            assignee = assignee,
            environment = environment,
            features = features,
            order = order
        ).bugs
    }

    // the bugs of the given features of a cycle; the route takes no status for closed bugs, so includeClosed narrows nothing
    suspend fun searchBugs(
        id: String,
        testFeatureIds: List<String>,
        query: String?,
        includeClosed: Boolean,
        sortOrder: String?
    ) = searchBugs(id, statuses = emptyList(), text = query, isFavorite = null, onlyReproducible = null,
        features = testFeatureIds, order = sortOrder)

    /**
     * Returns the cycle's bug filters response as it comes back.
     */
    suspend fun fetchBugTotal(id: String) = safeApiCall { apiService.getTestCycleBugFilters(testCycleId = id) }

    /**
     * Pages hold 15 bugs with no placeholders; the factory lambda builds a fresh BugPagingSource
     * each time the Pager asks, since a paging source cannot be reused once invalidated.
     */
    fun getBugPager(bugsRequest: BugsRequest) = Pager(
        PagingConfig(pageSize = 15, enablePlaceholders = false)
    ) { createPagingSource(bugsRequest) }.flow

    private fun createPagingSource(bugsRequest: BugsRequest) = BugPagingSource(apiService, bugsRequest, bugs)
}
