/*
 * A Paging source keyed by 1-based page number. Each page is fetched from getTestCycleBugs with
 * the request's filters, and each bug is wrapped as BugData. As a side effect, each page's meta
 * updates bugCount.
 */
package app.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import io.test.android.api.response.BugReport
import io.test.android.data.model.BugData
import io.test.android.data.model.BugsRequest
import io.test.android.data.model.LanguageData
import tester.api.TesterApi

// Pages through the bugs of a test cycle; the languages the bugs can be read in and the total count go to bugCount.
class BugPagingSource(
    private val apiService: TesterApi,
    private val request: BugsRequest,
    private val bugCount: MutableLiveData<Pair<List<LanguageData>, Int>>
) : PagingSource<Int, BugData>() {

    /**
     * On refresh, finds the page nearest the anchor and rebuilds its own key from a neighbour. A
     * prevKey of 2 gives 3; with no prevKey, a nextKey of 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, BugData>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it) }?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BugData> {
        // A null key means the first load, which starts at page 1.
        val page = params.key ?: 1
        return try {
            val response = apiService.getTestCycleBugs(
                testCycleId = request.testCycleId,
                page = page,
                pageSize = params.loadSize,
                statuses = emptyList(),
                severities = request.severities,
                search = request.query,
                starred = null,
                reproducible = request.availableForReproduction,
                assignee = request.submitter,
                environment = null,
                features = request.featureIds,
                order = request.order,
                language = request.language
            )
            // Uses postValue because load runs off the main thread. Each available language is
            // paired with the meta's current language.
            response.meta?.let { meta -> bugCount.postValue(meta.availableLanguages.orEmpty().map { LanguageData(it, meta.currentLanguage) } to meta.count) }
            val bugs = response.bugs.orEmpty().map { BugData(BugReport(it)) }
            // Page 1 has no previous key, and an empty page ends paging. For example, page 3 with
            // bugs gives keys 2 and 4; page 3 without bugs gives 2 and null.
            LoadResult.Page(bugs, if (page == 1) null else page - 1, if (bugs.isEmpty()) null else page + 1)
        } catch (error: Exception) {
            LoadResult.Error(error)
        }
    }
}
