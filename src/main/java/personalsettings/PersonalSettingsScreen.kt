/*
 * Draws the personal data page from the view model's UI state and saving flag: the personal
 * fields, then, when present, the spoken languages with an add button. A field click is routed by
 * its key to the gender or hobby picker, a yes/no answer goes to the view model's updateField, a
 * language's delete passes its id to loadLanguage, and the add button opens the language graph. A
 * child page that sets "result_key_refresh" to true on this page's back stack entry makes the data
 * reload once, after which the flag is put back to false.
 */
package personalsettings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.emptystate.EmptyStateWithActionView
import app.emptystate.LoadingIndicator
import app.theme.AppTheme
import app.theme.Colors
import io.test.android.R
import io.test.android.data.model.LanguageFieldData
import io.test.android.data.model.PersonalSettingsData
import io.test.android.data.model.PersonalSettingsField
import languages.LanguageRoute
import personal.selectable.PersonalSettingValue
import theme.BorderColor
import toolbar.ToolbarCenteredTitleWithBack as centeredTitleWithBack

// The personal data page (written from PersonalSettingsNavGraph's call and the pieces it uses: LanguageItemContent,
// LanguageButtonComposables): the personal fields by position (gender and hobbies open their value picker, the
// driving licence is a yes/no choice), the spoken languages with their delete buttons and the add-language button.
// A picker or the add-language page that saved something sets "result_key_refresh" on this entry: the data reloads.
@Composable
fun PersonalSettingsScreen(
    navController: NavHostController,
    viewModel: PersonalSettingsViewModel,
    onCloseAction: () -> Unit
) {
    // Captured once at first composition, so later recompositions keep reading this page's own
    // entry rather than whatever entry is current at that moment.
    val entry = remember { navController.currentBackStackEntry }
    // A state flow over the entry's saved state under "result_key_refresh", starting at false;
    // with no entry this is null and no reload is ever triggered here.
    val refresh = entry?.savedStateHandle?.getStateFlow("result_key_refresh", false)?.collectAsState()
    // The effect restarts on each change of the flag; clearing it before loading turns one true
    // set by a child into exactly one reload, and the relaunch caused by the clearing sees false
    // and does nothing.
    LaunchedEffect(refresh?.value) {
        if (refresh?.value == true) {
            entry?.savedStateHandle?.set("result_key_refresh", false)
            viewModel.loadPersonalData()
        }
    }
    // Chooses which of the three views below is drawn.
    val uiState by viewModel.getUiState().collectAsState()
    val saving by viewModel.savingFlow.collectAsState()
    AppTheme {
        Scaffold(
            topBar = { centeredTitleWithBack(stringResource(R.string.header_personal_data)) { onCloseAction() } }
        ) { padding ->
            Box(modifier = Modifier.padding(padding).fillMaxSize().background(Color.White)) {
                // Loaded shows the list, Error shows its message with a retry that reloads, and
                // any other state shows only the loading indicator.
                when (val state = uiState) {
                    is PersonalSettingsUiState.Loaded -> PersonalSettingsContent(
                        data = state.data,
                        onFieldClick = { field ->
                            when (field.key) {
                                // Only the gender and hobby keys navigate; a click on a field with
                                // any other key does nothing. For example, key "hobbies" matches
                                // PersonalSettingValue.HOBBY.key and opens the Hobby picker.
                                PersonalSettingValue.GENDER.key -> navController.navigate(PersonalSettingsDestination.Gender)
                                PersonalSettingValue.HOBBY.key -> navController.navigate(PersonalSettingsDestination.Hobby)
                            }
                        },
                        onYesNo = { field, value -> viewModel.updateField(field, value) },
                        onDeleteLanguage = { viewModel.loadLanguage(it) },
                        onAddLanguage = { navController.navigate(LanguageRoute.Root) }
                    )
                    is PersonalSettingsUiState.Error -> EmptyStateWithActionView(
                        message = state.message,
                        actionTextRes = R.string.action_try_again,
                        onActionClick = { viewModel.loadPersonalData() }
                    )
                    else -> LoadingIndicator()
                }
                // Drawn after the content, so the Box stacks it on top while either the saving
                // flow or the view model's isSaving is true; the content stays composed
                // underneath.
                if (saving || viewModel.isSaving) LoadingIndicator()
            }
        }
    }
}

@Composable
private fun PersonalSettingsContent(
    data: PersonalSettingsData,
    onFieldClick: (PersonalSettingsField) -> Unit,
    onYesNo: (PersonalSettingsField, Boolean) -> Unit,
    onDeleteLanguage: (String) -> Unit,
    onAddLanguage: () -> Unit
) {
    // The list whose indices the language rows below are counted over.
    val languages = data.languageDetails.languages
    val languageItem = LanguageItemContent(languages, onDeleteLanguage)
    LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
        item { Text(text = data.personalDetails.header, fontSize = 18.sp, fontWeight = FontWeight.Medium) }
        items(data.personalDetails.personalSettings) { field -> PersonalSettingFieldView(field, onFieldClick, onYesNo) }
        // The whole language section, header, rows and add button included, appears only when
        // languageDetails reports itself non-empty.
        if (data.languageDetails.isNotEmpty()) {
            item {
                Text(
                    text = data.languageDetails.header,
                    modifier = Modifier.padding(top = 24.dp),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            // One row per language, by index from 0 to size - 1, each drawn by the item content
            // built above from the same list.
            items(languages.size, itemContent = languageItem)
            item {
                OutlinedButton(
                    onClick = onAddLanguage,
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                    shape = RoundedCornerShape(6.dp),
                    border = BorderStroke(1.dp, BorderColor),
                    content = LanguageButtonComposables.`lambda-1`
                )
            }
        }
    }
}

@Composable
private fun PersonalSettingFieldView(
    field: PersonalSettingsField,
    onFieldClick: (PersonalSettingsField) -> Unit,
    onYesNo: (PersonalSettingsField, Boolean) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
        // Each field type gets its own layout under a common top padding; additional info has no
        // label, only its message.
        when (field) {
            is PersonalSettingsField.EditableTextField -> {
                Text(text = field.label, color = Colors.onSecondary, fontSize = 14.sp)
                // A blank value, spaces included, shows the hint in its place.
                Text(text = field.value.ifBlank { field.hint }, fontSize = 16.sp)
            }
            is PersonalSettingsField.SelectableTextField -> {
                Text(text = field.label, color = Colors.onSecondary, fontSize = 14.sp)
                Text(
                    text = field.value.ifBlank { field.hint },
                    modifier = Modifier.fillMaxWidth().clickable(enabled = field.editable) { onFieldClick(field) }
                        .padding(vertical = 8.dp),
                    fontSize = 16.sp
                )
            }
            is PersonalSettingsField.SelectableYesNoOptionField -> {
                Text(text = field.label, color = Colors.onSecondary, fontSize = 14.sp)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // selectedValue may be null, in which case neither button is selected; both
                    // buttons are disabled when the field isn't editable, and a tap reports the
                    // chosen answer rather than toggling.
                    RadioButton(selected = field.selectedValue == true, onClick = { onYesNo(field, true) }, enabled = field.editable)
                    Text(text = stringResource(R.string.label_yes))
                    RadioButton(selected = field.selectedValue == false, onClick = { onYesNo(field, false) }, enabled = field.editable)
                    Text(text = stringResource(R.string.label_no))
                }
            }
            is PersonalSettingsField.AdditionalInfoField -> Text(text = field.message, color = Colors.onSecondary, fontSize = 14.sp)
        }
    }
}

// A spoken language (LanguageItemContent's item): its name and level, and the button that removes it.
@Composable
internal fun languageSettingFieldView(language: LanguageFieldData, onDelete: (String) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = language.value, fontSize = 16.sp)
            // The level line is left out entirely when the caption is blank, so the row is then
            // one line high.
            if (language.caption.isNotBlank()) Text(text = language.caption, color = Colors.onSecondary, fontSize = 14.sp)
        }
        // The language's id, not its displayed name, is what the delete callback receives.
        IconButton(onClick = { onDelete(language.id) }) {
            Icon(imageVector = Icons.Filled.Delete, contentDescription = stringResource(R.string.action_remove_language), tint = Colors.onSecondary)
        }
    }
}
