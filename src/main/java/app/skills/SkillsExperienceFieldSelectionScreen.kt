/*
 * Compose UI for picking the values of one skills or experience setting field.
 * skillsExperienceFieldSelectionScreen collects the view model's UI state, routes back presses to
 * saveSelection and places a toolbar and the search view inside a Scaffold. searchSettingFieldView
 * optionally draws a docked search bar, then shows the empty-source view, an error view or the
 * results. searchResultsView lays out grouped values in a lazy list with a Done button in
 * multi-select mode, or an empty state when there are no values. Query edits, value taps and Done
 * go back to the view model through callbacks; the composables keep no selection state of their
 * own.
 */
package app.skills

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DockedSearchBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import io.test.android.R
import io.test.android.data.model.SelectableKeyValueFieldData
import io.test.android.data.model.SkillsAndExperienceSettingFieldValuesData
import app.emptystate.EmptySourceView
import app.emptystate.EmptyStateNoActionView
import app.emptystate.EmptyStateWithActionView
import app.theme.AppTheme
import app.theme.Colors
import toolbar.ToolbarCenteredTitleWithBack

/**
 * Renders a search bar for [fieldType] when it is searchable, followed by the empty source view,
 * the error message or the results of [searchResults].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun searchSettingFieldView(
    queryText: String,
    onSearchQueryChange: (String) -> Unit,
    fieldType: SelectableField,
    searchResults: SkillsExperienceFieldsSelectionUIState,
    onSelectFieldValue: (SelectableKeyValueFieldData) -> Unit,
    onSetFieldValues: () -> Unit
) {
    // Despite its name this holds the software keyboard controller, which may be null, so every
    // hide call goes through a safe call; pressing search on the keyboard only hides it.
    val focusManager = LocalSoftwareKeyboardController.current

    // Declared without a value so that each branch below assigns it exactly once; the compiler
    // rejects any path that leaves it unset.
    val topPadding: Dp
    // Only searchable fields get the bar, which is 52dp high inside 16dp padding. The results
    // column is then given 72dp of top padding, against 16dp for non-searchable fields.
    if (fieldType.searchable) {
        topPadding = 72.dp
        // expanded is fixed at false and onExpandedChange does nothing, so the bar never opens its
        // own content pane; content is empty and results appear in the column below instead.
        DockedSearchBar(
            inputField = {
                SearchBarDefaults.InputField(
                    query = queryText,
                    onQueryChange = { onSearchQueryChange(it) },
                    onSearch = { focusManager?.hide() },
                    expanded = false,
                    onExpandedChange = {},
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { SearchSettingValueText(fieldType) },
                    leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
                    trailingIcon = { SearchSettingFieldClearable(queryText, focusManager, onSearchQueryChange) }
                )
            },
            expanded = false,
            onExpandedChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .height(52.dp),
            shape = RoundedCornerShape(8.dp),
            colors = SearchBarDefaults.colors(containerColor = Colors.searchBarBackground),
            content = {}
        )
    } else {
        topPadding = 16.dp
    }

    Column(
        modifier = Modifier
            .padding(top = topPadding)
    ) {
        // Order matters: an empty source wins over an error, and an error is shown only when its
        // message is not blank. Results render only when neither applies.
        when {
            searchResults.emptySource -> {
                EmptySourceView()
            }

            searchResults.errorMessage.isNotBlank() -> {
                EmptyStateWithActionView(
                    modifier = Modifier.padding(bottom = 12.dp),
                    message = searchResults.errorMessage,
                    onActionClick = {}
                )
            }
            else -> {
                // hasQuery is true only for a query with non-whitespace text; the searching flag
                // decides whether an empty result still shows an empty-state view.
                searchResultsView(
                    hasQuery = !queryText.isBlank(),
                    showEmpty = searchResults.searching,
                    settingFieldValues = searchResults.selectableFields,
                    onSelectFieldValue = onSelectFieldValue,
                    onSetFieldValues = onSetFieldValues
                )
            }
        }
    }
}

/**
 * Picks one of three outcomes. Non-empty values give the list. No query and not searching gives
 * nothing. Any other case gives a centred empty state. Example: blank query, searching true and no
 * values gives the generic empty state; query "kotlin" and no values gives the
 * no-results-for-filter texts.
 */
@Composable
fun searchResultsView(
    hasQuery: Boolean,
    showEmpty: Boolean,
    settingFieldValues: SkillsAndExperienceSettingFieldValuesData,
    onSelectFieldValue: (SelectableKeyValueFieldData) -> Unit,
    onSetFieldValues: () -> Unit
) {
    when{
        settingFieldValues.isNotEmpty() ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                val multiSelect = settingFieldValues.isMultiSelect
                // This branch runs only for non-empty values, so in practice the Done button
                // follows multiSelect alone.
                val showDoneButton = multiSelect && settingFieldValues.isNotEmpty()
                val listState = rememberLazyListState()
                // Remembered so it survives recomposition; IndexPresenceCollector writes it from
                // layout updates, and each change recomposes the list with the new bottom padding.
                val addBottomPadding = remember { mutableStateOf(false) }

                // Keyed on the remembered list state, so collection starts once and is cancelled
                // when this content leaves composition. snapshotFlow emits again whenever the
                // observed layoutInfo changes, such as after a scroll or a change in item count.
                LaunchedEffect(listState) {
                    snapshotFlow { listState.layoutInfo }.collect(IndexPresenceCollector(addBottomPadding))
                }

                // Bottom padding of the list, toggled by the layout info collector
                val bottomPadding = (if (addBottomPadding.value) 56 else 0).dp

                // weight(1f) gives the list whatever height the Done button leaves, so the button
                // stays pinned under the list rather than scrolling with it.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    state = listState,
                    contentPadding = PaddingValues(bottom = bottomPadding)
                ) {
                    // Groups with no content are skipped whole. A header item is added only for a
                    // non-blank group name. LazyColumn requires every key to be unique across all
                    // groups, so a group name equal to a value key, or a value key repeated in two
                    // groups, fails at runtime.
                    settingFieldValues.fieldGroups.onEach { group ->
                        if (group.isNotEmpty()) {
                            if(group.name.isNotBlank()) {
                                item(key = group.name) {
                                    SkillsFieldGroupItemContent(group)
                                }
                            }
                            items(
                                group.fieldValues,
                                key = { fieldValue -> fieldValue.key }
                            ) { fieldValue ->
                                SelectableFieldListItem(
                                    value = fieldValue,
                                    multiSelect = multiSelect,
                                    onClick = onSelectFieldValue,
                                )
                            }
                        }
                    }
                }

                // Shown only in multi-select mode. Taps change the selection through
                // onSelectFieldValue, and this button is the one place that calls
                // onSetFieldValues.
                if (showDoneButton) {
                    Surface(
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .shadow(4.dp),
                        color = Color.White
                    ) {
                        Button(
                            onClick = { onSetFieldValues() },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp)
                                .height(44.dp),
                            shape = RoundedCornerShape(6.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Colors.buttonBackground,
                                contentColor = Color.White
                            ),
                            contentPadding = PaddingValues(horizontal = 16.dp)
                        ) {
                            Text(
                                text = stringResource(id = R.string.button_title_done)
                            )
                        }
                    }
                }
            }
        // Deliberately draws nothing: there are no values, no query and no search running.
        !hasQuery && !showEmpty -> {
        }
        else ->
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {

                when {
                    // A non-blank query gets the search-specific header and message; otherwise the
                    // view falls back to its default texts.
                    hasQuery -> {
                        EmptyStateNoActionView(
                            headerRes = R.string.header_no_search_results_found_for_filter,
                            messageRes = R.string.message_no_search_results_found_for_filter
                        )
                    }
                    else -> {
                        EmptyStateNoActionView()
                    }
                }
            }
    }
}

@Composable
fun skillsExperienceFieldSelectionScreen(
    navController: NavController,
    viewModel: SkillsFieldViewModel,
) {
    AppTheme {
        // The view model's selection set is read once on first composition and the same reference
        // is reused afterwards.
        val selectedFieldValues = remember { viewModel.selectionSet }
        // Lifecycle-aware collection pauses while the screen is below STARTED and resumes with the
        // latest state.
        val uiState by viewModel.searchPost.collectAsStateWithLifecycle()

        // System back does not pop the screen here; it calls saveSelection, as the toolbar's back
        // action does.
        BackHandler { viewModel.saveSelection() }
        // The observer is passed as the effect's block and keyed on Unit. It starts once when the
        // screen enters composition, and the fresh observer instance created on each recomposition
        // does not restart it.
        LaunchedEffect(Unit, ExperienceSettingsObserver(viewModel, navController))

        Scaffold(
            topBar = {
                SkillsFieldSelectionTopBar(viewModel, selectedFieldValues, navController, uiState)
            },
            content = { padding ->
                Column(Modifier.padding(padding)) { searchSettingFieldView(
                    queryText = viewModel.query,
                    onSearchQueryChange = viewModel::onQueryChanged,
                    fieldType = viewModel.fieldType,
                    searchResults = uiState,
                    onSelectFieldValue = viewModel::onFieldSelected,
                    onSetFieldValues = viewModel::sendSkillsAndExperienceField
                ) }
            }
        )
    }
}

// The field page's toolbar (written from the screen's call): the field's title, and back, which leaves the page as the
// system back does.
@Composable
fun SkillsFieldSelectionTopBar(
    viewModel: SkillsFieldViewModel,
    selectedFieldValues: List<String>,
    navController: NavController,
    uiState: SkillsExperienceFieldsSelectionUIState
) {
    // Titles the toolbar with the field type's label resource; its back action calls
    // saveSelection, the same as the BackHandler.
    ToolbarCenteredTitleWithBack(stringResource(viewModel.fieldType.labelRes)) { viewModel.saveSelection() }
}
