/*
 * Drives a selection screen for one skills-and-experience field. A debounced search query loads
 * values from the repository into searchPost, and each user tap edits selectionSet, which is
 * pushed back into the shown values through updateSelections. The server's own selection seeds
 * selectionSet and initialSelection on the first successful load only; later loads keep the user's
 * edits. Single-select picks are sent at once, except employment position, which is held in
 * selectedEmploymentPosition. Save outcomes reach the UI through isEmpty and isLoading.
 */
package app.skills

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.network.ApiResult
import app.repository.SkillsAndExperienceRepository
import io.test.android.data.model.SelectableKeyValueFieldData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SkillsFieldViewModel constructor(
    private val fieldKey: String,
    private val repository: SkillsAndExperienceRepository,
    analyticsManager: AnalyticsTracker
) : BaseViewModel(analyticsManager) {
    // Once set to true, it stays true
    private var selectionLoaded = false
        set(value) {
            // The setter only writes while the field is false, so later successful searches cannot
            // reseed the selection and overwrite the user's picks with the server's.
            if (!field) field = value
        }
    val fieldType: SelectableField = SelectableField.fromKey(fieldKey)
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * With no replay, a value emitted while nothing collects is dropped, and emit suspends until
     * the current collectors take it.
     */
    private val _isEmpty = MutableSharedFlow<Boolean>()
    val isEmpty: SharedFlow<Boolean> = _isEmpty.asSharedFlow()
    private val _selectedEmploymentPosition = MutableStateFlow<SelectableKeyValueFieldData?>(null)
    val selectedEmploymentPosition: StateFlow<SelectableKeyValueFieldData?> = _selectedEmploymentPosition
    /**
     * Compose state, so the snapshotFlow in init sees each change made by onQueryChanged.
     */
    private val _query = mutableStateOf("")
    val query: String get() = _query.value
    private val _isSearching = mutableStateOf(false)
    val isSearching: Boolean get() = _isSearching.value

    private val _searchPost: MutableStateFlow<SkillsExperienceFieldsSelectionUIState> =
        MutableStateFlow(SkillsExperienceFieldsSelectionUIState())
    val searchPost: StateFlow<SkillsExperienceFieldsSelectionUIState> = _searchPost.asStateFlow()

    /**
     * Compose list of selected keys in insertion order; its order matters to the comparison in
     * saveSelection.
     */
    val selectionSet = mutableStateListOf<String>()

    // Keys selected on the first successful load, compared in saveSelection()
    private val initialSelection: MutableList<String> = ArrayList()

    private val isMultiSelectField: Boolean get() = this._searchPost.value.selectableFields.isMultiSelect

    init {
        // snapshotFlow emits the current query first, so a load with the empty query runs 500 ms
        // after creation. Typing restarts the wait, and mapLatest cancels a request still running
        // when a newer query arrives.
        snapshotFlow { query }
            .debounce(500L)
            .mapLatest { query ->
                _searchPost.update { it.copy(searching = true) }
                when (val result = repository.getSkillsAndExperienceFieldValues(fieldKey, query)) {
                    is ApiResult.Success -> {
                        if (!selectionLoaded) {
                            selectionLoaded = true
                            selectionSet.clear()
                            initialSelection.clear()
                            val selectedKeys = result.data.selectedFields.map { it.key }
                            selectionSet.addAll(selectedKeys)
                            initialSelection.addAll(selectedKeys)
                        }
                        _searchPost.update {
                            it.copy(
                                errorMessage = "",
                                searching = false,
                                emptySource = false,
                                selectableFields = result.data.updateSelections(selectionSet)
                            )
                        }
                    }

                    is ApiResult.Failure -> {
                        _searchPost.update {
                            it.copy(
                                selectableFields = it.selectableFields.copy(fieldGroups = emptyList()),
                                errorMessage = result.throwable.message ?: "",
                                searching = false,
                                emptySource = false
                            )
                        }
                    }
                }
            }.launchIn(viewModelScope)

    }

fun onFieldSelected(fieldValue: SelectableKeyValueFieldData) {
    val isMultiSelect = this.isMultiSelectField

    if (isMultiSelect) {
        // Removing before re-adding makes the call follow fieldValue.selected: from [a, b],
        // deselecting b gives [a], and selecting b again gives [a, b].
        selectionSet.removeIf { it == fieldValue.key}
    } else {
        selectionSet.clear()
    }

    if (fieldValue.selected) {
        selectionSet.add(fieldValue.key)
    }

    if (isMultiSelect) {
        _searchPost.update {
            it.copy(selectableFields = it.selectableFields.updateSelections(selectionSet))
        }
    } else {
        // In single-select mode selectionSet now holds at most the tapped key; for example, [a]
        // followed by tapping c gives [c], which is sent at once unless this is the employment
        // position field.
        if (fieldType != SelectableField.EMPLOYMENT_POSITION) {
            sendSkillsAndExperienceField()
        } else {
            _selectedEmploymentPosition.update { fieldValue }
        }
    }
}

    fun saveSelection() {
        val selection = selectionSet.toList()
        // A changed multi-select selection is not emitted here
        if (isMultiSelectField && initialSelection != selection) {
            setSearching(true)
            return
        }
        // An unchanged or single-select selection emits true on isEmpty without calling the
        // repository.
        viewModelScope.launch {
            _isEmpty.emit(true)
        }
    }

    fun setSearching(searching: Boolean) {
        _isSearching.value = searching
    }

    fun onQueryChanged(query: String) {
        _query.value = query
    }

    fun clearSelection(){
        this.selectionSet.clear()
        this._searchPost.update {
            it.copy(selectableFields = it.selectableFields.updateSelections(selectionSet))
        }

    }

    fun sendSkillsAndExperienceField() {
        viewModelScope.launch {
            this@SkillsFieldViewModel._isLoading.update { true }
            // selectionSet is passed as it stands after isLoading is raised, and isLoading drops
            // only after the outcome has been emitted.
            when (val result = repository.updateSkillsAndExperience(
                fieldKey,
                selectionSet,
                this@SkillsFieldViewModel.isMultiSelectField
            )) {
                is ApiResult.Success -> {
                    // Success emits whether the returned data is non-empty; failure emits false.
                    _isEmpty.emit(result.data.isNotEmpty())
                }

                is ApiResult.Failure -> {
                    _isEmpty.emit(false)
                }
            }
            this@SkillsFieldViewModel._isLoading.update { false }
        }
    }

}
