/*
 * Loads the tester's current level from the repository as soon as the view model is created. It
 * exposes the level and a loading flag as StateFlows and errors as one-shot events. The level
 * starts as an empty TesterCurrentLevelData and keeps its last value when a refresh fails.
 */
package levels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.SingleLiveEvent
import app.network.ApiResult
import app.repository.TesterLevelsRepository
import io.test.android.data.model.ErrorType
import io.test.android.data.model.TesterCurrentLevelData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// Written from its caller, io/test/android/profile/level/TesterLevelsFragment.kt.
class TesterLevelsViewModel(private val repository: TesterLevelsRepository) : ViewModel() {
    private val loading = MutableStateFlow(false)
    private val level = MutableStateFlow(TesterCurrentLevelData())
    /**
     * A SingleLiveEvent, so a failure is delivered once rather than replayed to each new observer.
     */
    private val errors = SingleLiveEvent<ErrorType>()

    init {
        // The first fetch runs in init, so the screen does not have to call refresh on open.
        refresh()
    }

    fun isLoading(): StateFlow<Boolean> = loading

    fun currentLevel(): StateFlow<TesterCurrentLevelData> = level

    fun errorEvents(): LiveData<ErrorType> = errors

    fun refresh() {
        // Set outside the coroutine, so collectors see true right away, before the request starts.
        loading.value = true
        viewModelScope.launch {
            when (val result = repository.fetchCurrentLevel()) {
                is ApiResult.Success -> level.value = result.data
                is ApiResult.Failure -> errors.value = result.error
            }
            // Runs after both branches, so loading ends after a failure too.
            loading.value = false
        }
    }
}

// The level screen of TesterLevelsFragment: profile/level/composables/TesterLevelDetailsView.kt.
@androidx.compose.runtime.Composable
fun levelDetails(currentLevel: TesterCurrentLevelData) = profile.level.composables.TesterLevelDetailsView(currentLevel)
