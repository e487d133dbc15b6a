package personalsettings

import io.test.android.data.model.PersonalSettingsData

// What PersonalSettingsViewModel shows (written from its calls): nothing loaded yet, the personal data, or the failed call's message.
sealed interface PersonalSettingsUiState {
    /**
     * Initial lasts until the first load from the ViewModel's init finishes.
     */
    data object Initial : PersonalSettingsUiState

    data class Loaded(val data: PersonalSettingsData) : PersonalSettingsUiState

    /**
     * The message is empty when the failed call's exception had none.
     */
    data class Error(val message: String) : PersonalSettingsUiState
}
