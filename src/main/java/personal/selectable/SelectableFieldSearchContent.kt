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
import app.settings.PersonalSettingsLoader

class SelectableFieldSearchContent(
    private val viewModel: PersonalSettingFieldViewModel,
    private val loader: PersonalSettingsLoader,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(padding: PaddingValues) {
        val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
        LaunchedEffect(Unit, ResultFlowCollector(viewModel, loader))
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .background(Color.White)
        ) {
            renderSearchSettingField(
                title = viewModel.query,
                onQueryChange = viewModel::updateQuery,
                fieldType = viewModel.fieldType,
                state = uiState,
                onSelect = {
                    viewModel.onFieldSelected(it)

                    if (viewModel.fieldType == PersonalSettingValue.LANGUAGE) {
                        loader.reloadLanguages()
                    }
                },
                onReloadOptions = viewModel::reloadOptions,
            )
        }
    }
}
