/*
 * Loads another tester's profile when created and again on pull-to-refresh. It also serves the
 * list of badges that can be given: the list is fetched once, and later requests replay the cached
 * list until clearTesterCache empties it. loadingState marks the first load and badge fetches,
 * refreshingState marks refreshes, and loadProfile clears both when it finishes.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.event.SingleLiveEvent
import app.network.ApiResult
import app.repository.TesterRepository
import io.test.android.data.model.CoTesterProfileData
import io.test.android.data.model.TesterBadgeData
import kotlinx.coroutines.launch

// Another tester's profile (CoTesterProfileFragment): GET testers/{id}; the badges one can give them (GET badges),
// kept until a badge was given.
class CoTesterProfileViewModel(
    private val testerId: String,
    private val testerRepository: TesterRepository,
    analyticsManager: AnalyticsTracker,
) : BaseViewModel(analyticsManager) {

    private val refreshingState = MutableLiveData(false)
    val refreshing: LiveData<Boolean> = refreshingState
    val loading: LiveData<Boolean> = loadingState
    private val profile = MutableLiveData<CoTesterProfileData>()
    val profileData: LiveData<CoTesterProfileData> = profile
    val giveBadgesList = SingleLiveEvent<List<TesterBadgeData>>()
    private var giveBadgesCache: List<TesterBadgeData>? = null

    init {
        // Loading is set before the coroutine starts, so the first frame already shows it.
        loadingState.value = true
        loadProfile()
    }

    fun refreshProfileData() {
        refreshingState.value = true
        loadProfile()
    }

    private fun loadProfile() {
        viewModelScope.launch {
            when (val result = testerRepository.getCoTesterProfile2(testerId)) {
                is ApiResult.Success -> profile.value = result.data
                is ApiResult.Failure -> handleError(result.error)
            }
            // Both flags are cleared after success and after failure, so a failed refresh still
            // stops the spinner.
            loadingState.value = false
            refreshingState.value = false
        }
    }

    fun fetchGiveBadgesList(testerId: String) {
        // A cached list is posted at once without touching loading; on this path the testerId
        // argument is not used.
        giveBadgesCache?.let { giveBadgesList.value = it; return }
        viewModelScope.launch {
            loadingState.value = true
            when (val result = testerRepository.getTesterBadges(testerId)) {
                is ApiResult.Success -> { giveBadgesCache = result.data; giveBadgesList.value = result.data }
                is ApiResult.Failure -> handleError(result.error)
            }
            loadingState.value = false
        }
    }

    /**
     * After this, the next fetchGiveBadgesList call requests the list from the repository again.
     */
    fun clearTesterCache() {
        giveBadgesCache = null
    }
}
