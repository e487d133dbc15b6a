/*
 * Builds the content lambda that, given padding, shows the search-and-select UI for the view
 * model's field in a white full-size box. It collects search results from uiStateFlow in a
 * lifecycle-aware way and passes query edits, selections and the save action back to the view
 * model.
 */
package personal.selectable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

fun SelectableFieldSearchContent(
    viewModel: PersonalSettingFieldViewModel,
    loader: NavController,
): @Composable (PaddingValues) -> Unit = { padding ->
    run {
        val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
        // Keyed on Unit, so the ResultFlowCollector block starts once when this content enters
        // composition and is cancelled when it leaves.
        LaunchedEffect(Unit, ResultFlowCollector(viewModel, loader))
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .background(Color.White)
        ) {
            renderSearchSettingField(
                queryText = viewModel.query,
                onSearchQueryChange = viewModel::updateQuery,
                fieldType = viewModel.fieldType,
                searchResults = uiState,
                onSelectFieldValue = {
                    viewModel.onFieldSelected(it)

                    if (viewModel.fieldType == PersonalSettingValue.LANGUAGE) {
                        // A language selection only stores the choice, so the screen closes at
                        // once; gender and hobby screens stay open.
                        loader.popBackStack()
                    }
                },
                onSetFieldValues = viewModel::reloadOptions,
            )
        }
    }
}
