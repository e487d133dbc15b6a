package addemployment

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.repository.SkillsAndExperienceRepository
import app.skills.SelectableField
import io.test.android.data.model.SelectableKeyValueFieldData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

// The add-employment page's ViewModel (written from AddEmploymentScreenContent's and ExperienceFlowCollector's calls): the
// position picked on the picker page and the years of experience; submit checks both (empty position, empty or invalid
// years) and adds the employment; experienceFlow reports the saved employment.
class AddEmploymentViewModel(
    private val repository: SkillsAndExperienceRepository,
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {

    private var position by mutableStateOf(SelectableKeyValueFieldData())
    private var years by mutableStateOf("")
    private var positionError by mutableStateOf(false)
    private var yearsError by mutableStateOf(false)
    private var message by mutableStateOf("")
    private var pickerOpened = false

    private val _experienceFlow = MutableSharedFlow<Boolean>()
    val experienceFlow: SharedFlow<Boolean> = _experienceFlow

    fun selectedEmployment() = position
    fun isPositionError() = positionError
    fun isYearsOfExperienceError() = yearsError
    fun yearsOfExperience() = years
    fun errorMessage() = message

    // The picker lists the values of the employment position field.
    fun pickerItems() = SelectableField.EMPLOYMENT_POSITION.key

    // Back from the picker without a position: the position's empty-field error shows.
    fun setPickerOpened(opened: Boolean) {
        if (!opened && pickerOpened && !position.isNotEmpty()) positionError = true
        pickerOpened = opened
    }

    fun onEmploymentPicked(picked: SelectableKeyValueFieldData) {
        position = picked
        positionError = false
    }

    fun onYearsOfExperienceChange(value: String) {
        years = value
        yearsError = false
    }

    fun clearErrorMessage() {
        message = ""
    }

    fun submit() {
        val experienceYears = years.trim().toIntOrNull()
        positionError = !position.isNotEmpty()
        yearsError = experienceYears == null || experienceYears < 0
        if (positionError || yearsError) return
        viewModelScope.launch {
            when (val result = repository.addEmploymentHistory(position.key, experienceYears!!)) {
                is ApiResult.Success -> _experienceFlow.emit(true)
                is ApiResult.Failure -> message = result.error.message.orEmpty()
            }
        }
    }
}
