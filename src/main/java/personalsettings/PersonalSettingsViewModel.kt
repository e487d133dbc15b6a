/*
 * Loads and updates the user's personal settings through the repository and exposes the outcome as
 * a state flow that starts as Initial and becomes Loaded or Error after each call. Every operation
 * launches a coroutine in viewModelScope, sets a busy flag, writes the repository result into
 * uiStateFlow and then clears the flag. Construction starts the first load and logs the
 * screen-view event.
 */
package personalsettings

import app.analytics2.AnalyticsTracker
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.dialog.BaseViewModel
import io.test.android.data.model.PersonalSettingsField
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.repository.PersonalSettingsRepository
import app.network.ApiResult

class PersonalSettingsViewModel(
    internal val repository: PersonalSettingsRepository,
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {
    /**
     * Compose state behind isSaving. Only loadPersonalData sets it, while loadLanguage and
     * updateField use savingFlow instead.
     */
    private val isSavingState: MutableState<Boolean> = mutableStateOf(false)

    internal val savingFlow = MutableStateFlow(false)

    private val saving: StateFlow<Boolean> =
        savingFlow.asStateFlow()

    /**
     * The cast widens the flow's type from Initial to the base type, so Loaded and Error values
     * can be assigned later.
     */
    internal val uiStateFlow =
        MutableStateFlow(
            PersonalSettingsUiState.Initial as PersonalSettingsUiState
        )
    private val uiState: StateFlow<PersonalSettingsUiState> =
        uiStateFlow.asStateFlow()

    val isSaving: Boolean
        get() = isSavingState.value

    fun getUiState(): StateFlow<PersonalSettingsUiState?> {
        return uiState
    }

    internal fun updateSaving(newValue: Boolean) {
        isSavingState.value = newValue
    }

    /**
     * Runs on construction, so each instance fetches its data once and logs the screen view once.
     */
    init {
        loadPersonalData()
        trackScreenView()
    }

    private fun trackScreenView() {
        analytics.logEvent("settings_personal_data_accessed")
    }

    fun loadPersonalData() {
        viewModelScope.launch {
            updateSaving(true)
            when (val result = repository.getPersonalData2()) {
                is ApiResult.Failure -> {
                    // A failure whose exception has no message becomes Error with an empty string.
                    uiStateFlow.value =
                        PersonalSettingsUiState.Error(result.exception.message ?: "")
                }

                is ApiResult.Success -> {
                    uiStateFlow.value = PersonalSettingsUiState.Loaded(result.data)
                }
            }
            updateSaving(false)
        }
    }

    fun loadLanguage(languageId: String) {
        viewModelScope.launch {
            savingFlow.update { true }
            when (val result = repository.getPersonalSettings2(languageId)) {
                is ApiResult.Failure -> {
                    uiStateFlow.value =
                        PersonalSettingsUiState.Error(result.exception.message ?: "")
                }

                is ApiResult.Success -> {
                    // A successful result replaces the whole ui state with Loaded, discarding
                    // whatever was shown before.
                    uiStateFlow.value = PersonalSettingsUiState.Loaded(result.data)
                }
            }
            savingFlow.update { false }
        }
    }

    /**
     * Whichever launched call finishes last decides the final ui state, because each one
     * overwrites uiStateFlow.
     */
    fun updateField(field: PersonalSettingsField, value: Any) {
        viewModelScope.launch {
            savingFlow.update { true }
            when (val result = repository.updatePersonalSettingField(field, value)) {
                is ApiResult.Failure -> {
                    uiStateFlow.value =
                        PersonalSettingsUiState.Error(result.exception.message ?: "")
                }

                is ApiResult.Success -> {
                    uiStateFlow.value = PersonalSettingsUiState.Loaded(result.data)
                }
            }
            savingFlow.update { false }
        }
    }
}
