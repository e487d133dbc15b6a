/*
 * Drives a screen that searches and picks values for one personal setting field (language, gender
 * or hobby) and saves the choice. A debounced query flow fetches matching values into uiStateFlow,
 * while Compose state holds the query, the chosen language and the hobby keys in loadingKeys.
 * Selecting a value is routed by fieldType: language only stores it, gender saves at once, and
 * hobby toggles a key and re-marks the list locally. reloadOptions saves hobby or language
 * choices. Each save sets isModifying around its request and reports its result on the events
 * flow, except language failures, which go to errorMessage.
 */
package personal.selectable

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.repository.PersonalSettingsRepository
import io.test.android.data.model.PersonalSettingFieldValueData
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PersonalSettingFieldViewModel(
    val fieldType: PersonalSettingValue,
    private val repository: PersonalSettingsRepository,
    analyticsManager: AnalyticsTracker,
) : BaseViewModel(analyticsManager) {

    /**
     * True while a save request from reloadGenderOptions, reloadHobbyOptions or
     * fetchLanguageValues runs; this is separate from the isLoading inside uiState, which covers
     * searches.
     */
    private val isLoading = MutableStateFlow(false)

    val isModifying: StateFlow<Boolean> = isLoading.asStateFlow()

    /**
     * Carries one Boolean per finished save; with no replay or buffer, a value emitted while
     * nobody collects is dropped.
     */
    private val eventsFlow = MutableSharedFlow<Boolean>()

    private val events: SharedFlow<Boolean> = eventsFlow.asSharedFlow()

    /**
     * Snapshot state, so the snapshotFlow in observeQuery sees each change; it is written only
     * through updateQuery.
     */
    var query by mutableStateOf("")
        private set

    private val uiStateData =
        MutableStateFlow(SearchResultsState())

    val uiStateFlow: StateFlow<SearchResultsState> = uiStateData.asStateFlow()

    /**
     * Keys of hobby values the user has marked; they are seeded once from the server's selected
     * items, and reloadHobbyOptions sends the whole list.
     */
    val loadingKeys = mutableStateListOf<String>()

    var languageValue by mutableStateOf(PersonalSettingFieldValueData())
        private set

    var searchActive by mutableStateOf(false)
        private set

    var showEmptyState by mutableStateOf(false)
        private set

    var errorMessage by mutableStateOf("")
        private set

    /**
     * The gender value sent by reloadGenderOptions; it is replaced just before each gender save.
     */
    private var selectedFieldValue by mutableStateOf(PersonalSettingFieldValueData())

    /**
     * Becomes true on the first successful hobby load and is never reset, so server selections are
     * merged into loadingKeys only once.
     */
    private var hasLoadedOnce: Boolean = false

    init {
        observeQuery()
    }

    // Reloads the field values whenever the query settles for 500 ms
    @OptIn(FlowPreview::class)
    private fun observeQuery() {
        // snapshotFlow emits the current query at start, so a load with the empty query runs 500
        // ms after construction; after that it emits only when the text changes.
        snapshotFlow { query }
            .debounce(500)
            .onEach { text ->
                uiStateData.update { it.copy(isLoading = true) }

                val result = repository.getPersonalSettingFieldValues(fieldType.key, text)

                when (result) {
                    is ApiResult.Success -> {
                        val data = result.data

                        if (fieldType == PersonalSettingValue.HOBBY && !hasLoadedOnce) {
                            setAlreadyLoadedNotPressed(true)
                            loadingKeys.addAll(
                                data.fieldValues.filter { it.selected }.map { it.key }
                            )
                        }

                        // For hobbies the selected flags are recomputed from loadingKeys, so local
                        // toggles survive a new search; other fields show the server data as is.
                        uiStateData.update {
                            it.copy(
                                fieldValues = if (fieldType == PersonalSettingValue.HOBBY) data.updateSelections(loadingKeys) else data,
                                message = "",
                                hasError = false,
                                isLoading = false,
                            )
                        }
                    }
                    is ApiResult.Failure -> uiStateData.update {
                        // On failure the list is emptied but the rest of the previous fieldValues
                        // object is kept, and the exception text (or an empty string) becomes the
                        // message.
                        it.copy(
                            fieldValues = it.fieldValues.copy(fieldValues = emptyList()),
                            message = result.exception.message ?: "",
                            hasError = true,
                            isLoading = false,
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun getEventsFlow(): SharedFlow<Boolean> = events

    /**
     * Only moves hasLoadedOnce from false to the given value; once it is true, no call can set it
     * back.
     */
    private fun setAlreadyLoadedNotPressed(alreadyLoadedNotPressed: Boolean) {
        if (!hasLoadedOnce) {
            hasLoadedOnce = alreadyLoadedNotPressed
        }
    }

    fun onFieldSelected(item: PersonalSettingFieldValueData) {
        when (fieldType) {
            PersonalSettingValue.LANGUAGE -> handleLanguageSelection(item)
            PersonalSettingValue.GENDER -> handleGenderSelection(item)
            PersonalSettingValue.HOBBY -> handleHobbySelection(item)
        }
    }

    fun reloadOptions() {
        when (fieldType) {
            PersonalSettingValue.LANGUAGE -> fetchLanguageValues()
            PersonalSettingValue.GENDER -> reloadGenderOptions()
            PersonalSettingValue.HOBBY -> reloadHobbyOptions()
        }
    }

    fun clearErrorMessage() {
        errorMessage = ""
    }

    /**
     * Empties the hobby keys and re-marks the shown list so every item appears unselected; nothing
     * is saved until reloadOptions runs.
     */
    fun clearSelections() {
        loadingKeys.clear()
        uiStateData.update { state ->
            state.copy(fieldValues = state.fieldValues.updateSelections(loadingKeys))
        }
    }

    fun setSearchActiveFlag(active: Boolean) {
        searchActive = active
    }

    fun updateQuery(query: String) {
        this.query = query
    }

    // The empty state shows only when not skipped and no language value is selected
    fun validateLanguageSelection(skip: Boolean) {
        showEmptyState = !skip && !languageValue.isNotEmpty
    }

    private fun handleLanguageSelection(item: PersonalSettingFieldValueData) {
        languageValue = item
    }

    private fun handleGenderSelection(item: PersonalSettingFieldValueData) {
        selectedFieldValue = item
        reloadGenderOptions()
    }

    private fun handleHobbySelection(item: PersonalSettingFieldValueData) {
        // Removing and then re-adding keeps each key at most once: a selected item ends with its
        // key present once, and an unselected one ends with it absent.
        loadingKeys.removeIf { it == item.key }
        if (item.selected) {
            loadingKeys.add(item.key)
        }
        uiStateData.update { state ->
            state.copy(
                fieldValues = state.fieldValues.updateSelections(loadingKeys)
            )
        }
    }

    private fun reloadGenderOptions() {
        viewModelScope.launch {
            isLoading.update { true }
            // On success this emits whether the returned personalDetails is non-empty; on failure
            // it emits false.
            val result = repository.updatePersonalSettingValue(
                PersonalSettingValue.GENDER,
                selectedFieldValue.key,
            )
            when (result) {
                is ApiResult.Success -> eventsFlow.emit(result.data.personalDetails.isNotEmpty)
                is ApiResult.Failure -> eventsFlow.emit(false)
            }
            // emit can suspend until collectors receive the value, so isModifying stays true until
            // the result has been delivered.
            isLoading.update { false }
        }
    }

    private fun reloadHobbyOptions() {
        viewModelScope.launch {
            isLoading.update { true }
            // Sends the whole loadingKeys list, which is empty after clearSelections.
            val result = repository.updatePersonalSettingValue(
                PersonalSettingValue.HOBBY,
                loadingKeys,
            )
            when (result) {
                is ApiResult.Success -> eventsFlow.emit(result.data.personalDetails.isNotEmpty)
                is ApiResult.Failure -> eventsFlow.emit(false)
            }
            isLoading.update { false }
        }
    }

    private fun fetchLanguageValues() {
        // Recomputes showEmptyState without skipping; with no language chosen it becomes true and
        // no request is made.
        validateLanguageSelection(false)
        if (showEmptyState) return

        viewModelScope.launch {
            isLoading.update { true }
            // searchActive, set from the UI through setSearchActiveFlag, is passed as the delete
            // argument.
            val result = repository.addLanguageSetting(
                code = languageValue.key,
                delete = searchActive
            )
            // A language success always emits true; a failure emits no event and instead exposes
            // the exception message, or an empty string, through errorMessage.
            when (result) {
                is ApiResult.Success -> eventsFlow.emit(true)
                is ApiResult.Failure -> errorMessage = result.exception.message ?: ""
            }
            isLoading.update { false }
        }
    }
}
