/*
 * Fetches the jobs list for a filter through the repository and publishes it with a refresh flag.
 * When the list comes back empty, it also asks the Me repository for the profile to report what is
 * missing. loadJobs, retry and applyFilter all go through applyFilter, which remembers the filter
 * so that an error's retry action repeats the same request. The filter options load on their own
 * in loadFilters, and clearFilters empties them so the sheet waits for the next load.
 */
package jalrodex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.repository.JalroDexRepository
import app.repository.MeRepository
import io.test.android.api.request.JalroDexFilter
import io.test.android.api.request.JalroDexRequest
import io.test.android.data.model.ErrorType
import io.test.android.data.model.JalroDexData
import io.test.android.data.model.JalroDexFilterData
import io.test.android.data.model.JalroDexFilterSortByData
import io.test.android.data.model.JalroDexFilterTaskTypeData
import io.test.android.data.model.MissingProfileData
import io.test.android.data.model.SelectedJalroDexFilters
import kotlinx.coroutines.launch

// The single jobs page's ViewModel (written from JalroDexFragment's and its filter sheet's calls): the jobs of
// `jobs/search` for the selected sort order and job types, the filter options of `jobs/filters`, and, for an empty
// list, whether the profile misses devices or languages.
class JalroDexViewModel(
    private val repository: JalroDexRepository,
    private val meRepository: MeRepository,
    analyticsManager: AnalyticsTracker,
) : BaseViewModel(analyticsManager) {

    private val refreshState = MutableLiveData(false)
    private val jobs = MutableLiveData<JalroDexData>()
    /**
     * Set only for an empty list. The Boolean is true when the server says not all jobs were
     * retrieved. A non-empty result leaves the earlier pair in place.
     */
    private val profileState = MutableLiveData<Pair<MissingProfileData, Boolean>>()
    private val filterOptions = MutableLiveData<JalroDexFilterData?>()

    // The filters the tester chose in the filter sheet (null: none chosen yet)
    val filters = MutableLiveData<SelectedJalroDexFilters?>()

    /**
     * Holds the filter of the latest applyFilter call, including null for the unfiltered list, so
     * retry replays exactly that request.
     */
    private var lastFilter: JalroDexFilter? = null

    fun refreshState(): LiveData<Boolean> = refreshState
    fun jobs(): LiveData<JalroDexData> = jobs
    fun profileState(): LiveData<Pair<MissingProfileData, Boolean>> = profileState
    fun filterOptions(): LiveData<JalroDexFilterData?> = filterOptions

    fun logScreen(screenName: String) = trackScreen(screenName)

    fun logInvitationOpened(invitationId: String, invitationType: String) =
        analyticsManager.logEvent("single_job_opened", mapOf("invitation_id" to invitationId, "invitation_type" to invitationType))

    /**
     * Starts the unfiltered list and also resets lastFilter to null.
     */
    fun loadJobs() = applyFilter(null)

    fun retry() = applyFilter(lastFilter)

    fun applyFilter(filter: JalroDexFilter?) {
        // Assigned before the coroutine starts, so a retry that is tapped while this request runs
        // still repeats this filter.
        lastFilter = filter
        viewModelScope.launch {
            refreshState.value = true
            // Each call launches its own coroutine and nothing cancels an earlier one. The refresh
            // flag is set to false by whichever call finishes.
            when (val result = repository.fetchJobs(JalroDexRequest(filter = filter))) {
                is ApiResult.Success -> {
                    // The filter is stored with the result so observers know which selection
                    // produced it; null means no filter.
                    val data = JalroDexData(result.data, filter)
                    jobs.value = data
                    if (data.jalroDex.isEmpty()) {
                        // If getMe fails, the fallback is an empty MissingProfileData(), so the
                        // empty state still gets a value.
                        val missingProfile = (meRepository.getMe() as? ApiResult.Success)?.let { MissingProfileData(it.data) }
                            ?: MissingProfileData()
                        profileState.value = missingProfile to !data.allJobsRetrieved
                    }
                }
                is ApiResult.Failure -> handleError(ErrorType.NetworkError(result.error.code, result.error.message, retryAction = { retry() }))
            }
            // Reached after both the success and the failure branch, so the spinner stops even
            // when the request fails.
            refreshState.value = false
        }
    }

    // The filter sheet asks for the options again each time it opens.
    fun clearFilters() {
        // Null tells observers that no options are loaded, which differs from an empty list of
        // options.
        filterOptions.value = null
    }

    fun loadFilters() {
        viewModelScope.launch {
            // A missing filter section leaves both lists null. Null keys and names become empty
            // strings, and each sort option uses its key as its id as well.
            when (val result = repository.fetchFilters()) {
                is ApiResult.Success -> filterOptions.value = JalroDexFilterData(
                    sortByData = result.data.filter?.order?.map { JalroDexFilterSortByData(id = it.key.orEmpty(), key = it.key.orEmpty(), name = it.name.orEmpty()) },
                    filterTaskData = result.data.filter?.invitationTypes?.map { JalroDexFilterTaskTypeData(it.key.orEmpty(), it.name.orEmpty()) },
                )
                is ApiResult.Failure -> handleError(ErrorType.NetworkError(result.error.code, result.error.message))
            }
        }
    }
}
