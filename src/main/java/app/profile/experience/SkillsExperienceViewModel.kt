package app.profile.experience

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.repository.SkillsAndExperienceRepository
import io.test.android.data.model.ErrorType
import io.test.android.data.model.SkillsAndExperienceData
import kotlinx.coroutines.launch

// The skills and experience page's ViewModel (written from SkillsAndExperienceDetailsScreen's calls and SkillsExperienceViewModelFactory):
// the tester's settings, loaded at start and again when a field page asks for it, and the removal of an employment.
class SkillsExperienceViewModel(
    private val repository: SkillsAndExperienceRepository,
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {

    /**
     * The value starts default-constructed, so the screen has something before the first load
     * returns. Only this class assigns it.
     */
    var skillsAndExperienceData by mutableStateOf(SkillsAndExperienceData())
        private set

    /**
     * Every new instance fetches once when it is constructed.
     */
    init {
        loadSkillsAndExperience()
    }

    /**
     * A failure keeps the last data. Each call launches its own request, and whichever finishes
     * last wins.
     */
    fun loadSkillsAndExperience() {
        viewModelScope.launch {
            when (val result = repository.fetchSkillsAndExperienceSettings()) {
                is ApiResult.Success -> skillsAndExperienceData = result.data
                is ApiResult.Failure -> handleError(ErrorType.NetworkError(result.error.code, result.error.message))
            }
        }
    }

    /**
     * On success, the returned settings replace the whole state. On failure, the local data is
     * left as it was.
     */
    fun deleteEmploymentHistoryFromDb(employmentHistoryId: String) {
        viewModelScope.launch {
            when (val result = repository.deleteEmploymentHistory(employmentHistoryId)) {
                is ApiResult.Success -> skillsAndExperienceData = result.data
                is ApiResult.Failure -> handleError(ErrorType.NetworkError(result.error.code, result.error.message))
            }
        }
    }
}
