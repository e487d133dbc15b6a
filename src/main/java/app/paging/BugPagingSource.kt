package app.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import io.test.android.api.response.BugReport
import io.test.android.data.model.BugData
import io.test.android.data.model.BugsRequest
import tester.api.TesterApi

// Pages through the bugs of a test cycle; the total count goes to bugCount.
class BugPagingSource(
    private val apiService: TesterApi,
    private val request: BugsRequest,
    private val bugCount: MutableLiveData<Int>
) : PagingSource<Int, BugData>() {

    override fun getRefreshKey(state: PagingState<Int, BugData>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it) }?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BugData> {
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
                environment = null
            )
            response.meta?.count?.let(bugCount::postValue)
            val bugs = response.bugs.orEmpty().map { BugData(BugReport(it)) }
            LoadResult.Page(bugs, if (page == 1) null else page - 1, if (bugs.isEmpty()) null else page + 1)
        } catch (error: Exception) {
            LoadResult.Error(error)
        }
    }
}
