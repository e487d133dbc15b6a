/*
 * Builds the Compose screen for searching and picking values of a personal setting field.
 * SelectableFieldSearchScreen wraps a Scaffold in AppTheme and hands it toolbar and content
 * builders. renderSearchSettingField draws a search bar only for searchable field types, then
 * shows a loading view, a message view or the results, in that order of priority.
 * renderSearchResults draws the values as a keyed lazy list with an optional bottom button, or an
 * empty state. Query edits, selections and the set action go back to the caller as callbacks, and
 * this code keeps no state of its own beyond list layout.
 */
package personal.selectable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DockedSearchBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.emptystate.EmptyStateNoActionView
import app.emptystate.EmptyStateWithActionView
import app.emptystate.LoadingIndicator as LoadingView
import io.test.android.R
import io.test.android.data.model.PersonalSettingFieldValueData
import io.test.android.data.model.PersonalSettingFieldValuesData
import app.theme.AppTheme
import theme.accentColor
import theme.searchBarColor

@Composable
fun renderSearchResults(
    areFiltersActive: Boolean,
    isQueryActive: Boolean,
    fieldType: PersonalSettingValue,
    settingFieldValues: PersonalSettingFieldValuesData,
    onSelectFieldValue: (PersonalSettingFieldValueData) -> Unit,
    onSetFieldValues: () -> Unit
) {
    // A non-empty list always wins over both flags, so an empty state appears only when there are
    // no values.
    if (settingFieldValues.isNotEmpty) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Only HOBBY fields get the pinned set button below the list.
            val showSetButton = fieldType == PersonalSettingValue.HOBBY && settingFieldValues.isNotEmpty
            val listState = rememberLazyListState()
            val hasBottomPadding = remember { mutableStateOf(false) }
            // Follows the list layout to decide whether the list needs extra room at its bottom
            LaunchedEffect(listState) {
                // Each new layoutInfo snapshot goes to IndexMatchCollector, which is given the
                // hasBottomPadding holder; the effect restarts only if listState changes.
                snapshotFlow { listState.layoutInfo }.collect(IndexMatchCollector(hasBottomPadding))
            }
            // For example, when hasBottomPadding is true the list gains 56dp of bottom content
            // padding, otherwise 0dp.
            val bottomPadding = (if (hasBottomPadding.value) 56 else 0).dp
            // weight(1f) lets the list take the height left after the button surface, so the
            // button stays visible under the list.
            LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1.0f),
                state = listState,
                contentPadding = PaddingValues(bottom = bottomPadding)
            ) {
                val fieldValues = settingFieldValues.fieldValues
                val fieldValueKey = { fieldValue: PersonalSettingFieldValueData -> fieldValue.key }
                // The arguments are count, key, content type and row content: ItemIndexMapper
                // turns an index into fieldValue.key, and every row gets a null content type.
                // Compose requires keys to be unique within the list, so two values with the same
                // key would fail.
                items(
                    fieldValues.size,
                    ItemIndexMapper(fieldValueKey, fieldValues),
                    ListItemLookup({ _: PersonalSettingFieldValueData -> null }, fieldValues),
                    LazyItemContent(fieldValues, fieldType, onSelectFieldValue)
                )
            }
            if (showSetButton) {
                Surface(
                    modifier = Modifier.wrapContentHeight().fillMaxWidth().shadow(4.dp),
                    color = Color.White
                ) {
                    Button(
                        onClick = { onSetFieldValues() },
                        modifier = Modifier.fillMaxWidth().padding(16.dp).height(44.dp),
                        shape = RoundedCornerShape(6.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = accentColor(),
                            contentColor = Color.White
                        ),
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        content = SelectableFieldSearchLambdas.setValuesButtonContent
                    )
                }
            }
        }
    } else if (areFiltersActive || isQueryActive) {
        // When the list is empty and both flags are false, nothing at all is drawn here.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            if (areFiltersActive) {
                EmptyStateNoActionView(
                    headerRes = R.string.header_no_search_results_found_for_filter,
                    messageRes = R.string.message_no_search_results_found_for_filter
                )
            } else {
                // Falls back to the empty-state view's default texts.
                EmptyStateNoActionView()
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderSearchSettingField(
    queryText: String,
    onSearchQueryChange: (String) -> Unit,
    fieldType: PersonalSettingValue,
    searchResults: SearchResultsState,
    onSelectFieldValue: (PersonalSettingFieldValueData) -> Unit,
    onSetFieldValues: () -> Unit
) {
    // May be null, so hiding the keyboard on search is skipped when no controller is present.
    val keyboardController = LocalSoftwareKeyboardController.current
    val topPadding: Dp
    // Searchable types get the docked bar and a 72dp offset for the content below; other types get
    // only 16dp.
    if (fieldType.isSearchable) {
        topPadding = 72.dp
        // expanded is fixed at false and expansion requests are ignored, so the bar always stays
        // docked as a plain input.
        DockedSearchBar(
            inputField = {
                SearchBarDefaults.InputField(
                    query = queryText,
                    onQueryChange = { onSearchQueryChange(it) },
                    onSearch = { keyboardController?.hide() },
                    expanded = false,
                    onExpandedChange = {},
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = SearchFieldLabelContent(fieldType),
                    leadingIcon = SelectableFieldSearchLambdas.leadingIcon,
                    trailingIcon = SearchFieldClearContent(queryText, keyboardController, onSearchQueryChange)
                )
            },
            expanded = false,
            onExpandedChange = {},
            modifier = Modifier.fillMaxWidth().padding(16.dp).height(52.dp),
            shape = RoundedCornerShape(8.dp),
            colors = SearchBarDefaults.colors(containerColor = searchBarColor()),
            content = SelectableFieldSearchLambdas.searchBarContent
        )
    } else {
        topPadding = 16.dp
    }
    Column(modifier = Modifier.padding(top = topPadding)) {
        // Loading beats any message, and a non-blank message beats the results, so results show
        // only once loading ends with a blank message.
        if (searchResults.isLoading) {
            LoadingView()
        } else if (!searchResults.message.isBlank()) {
            EmptyStateWithActionView(
                modifier = Modifier.padding(bottom = 12.dp),
                message = searchResults.message,
                onActionClick = {}
            )
        } else {
            // A non-blank query is passed as areFiltersActive and hasError as isQueryActive. So an
            // empty result with a typed query shows the filter-specific empty texts.
            renderSearchResults(
                !queryText.isBlank(),
                searchResults.hasError,
                fieldType,
                searchResults.fieldValues,
                onSelectFieldValue,
                onSetFieldValues
            )
        }
    }
}

@Composable
fun SelectableFieldSearchScreen(
    navController: NavController,
    viewModel: PersonalSettingFieldViewModel
) {
    AppTheme {
        // remember has no keys, so loadingKeys is read once on first composition and kept across
        // recompositions, even if a different viewModel is passed later.
        val searchState = remember { viewModel.loadingKeys }
        // The same viewModel and navController are shared by the toolbar and the body builders.
        Scaffold(
            topBar = ToolbarContent(viewModel, searchState, navController),
            content = SelectableFieldSearchContent(viewModel, navController)
        )
    }
}
