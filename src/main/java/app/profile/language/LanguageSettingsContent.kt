/*
 * Builds the body of a language settings screen as a composable lambda that takes the host's
 * content padding, so it can be passed where a scaffold expects its content. Each composition
 * reads the chosen language, the native flag, the empty-field flag and an error message from
 * PersonalSettingFieldViewModel. User actions go back to the view model through small private
 * helpers. A one-time effect ties the view model to the NavController. A dialog shows whenever the
 * error message is not blank, and dismissing it clears that message.
 */
package app.profile.language

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.dialog2.DialogState
import app.dialog2.InformationDialog
import io.test.android.R
import personal.selectable.PersonalSettingFieldViewModel
import theme.BorderColor
import theme.CheckboxUnchecked
import theme.ErrorColor
import theme.PrimaryColor
import theme.TextPrimary

/**
 * This function is not composable itself; it only returns the composable lambda, so viewModel,
 * scope and onBack are captured once and the lambda reads the view model's values each time it
 * composes.
 */
internal fun LanguageSettingsContent(
    viewModel: PersonalSettingFieldViewModel,
    scope: NavController,
    onBack: () -> Unit,
): @Composable (PaddingValues) -> Unit = { padding ->
    run {
        // The padding comes after the background, so the white fills the whole area, including the
        // insets passed in by the host.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(padding),
        ) {
            // These are snapshots taken on each composition of this Box, and every widget below
            // uses them rather than reading the view model again.
            val data = viewModel.languageValue
            // searchActive serves here as the native-language flag, and onNativeToggle writes it
            // back through setSearchActiveFlag.
            val isNative = viewModel.searchActive
            val showEmptyFieldError = viewModel.showEmptyState
            val errorMessage = viewModel.errorMessage

            // Unit is the only key, so the effect launches once when this Box enters composition
            // and is cancelled when it leaves. Recompositions do not restart it, so the block
            // built by SettingsFlowCollector from the view model and NavController runs for the
            // life of the screen.
            LaunchedEffect(Unit, SettingsFlowCollector(viewModel, scope))

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
            ) {
                Text(
                    text = stringResource(R.string.label_language),
                    style = TextStyle(
                        color = TextPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily.Default,
                    ),
                )

                // This is the field showing the current language. Tapping it runs saveAndDismiss,
                // so onBack fires before validateLanguageSelection(true). The border turns
                // ErrorColor while the empty-field flag is set, and zero contentPadding leaves all
                // spacing to SelectedValueContent.
                OutlinedButton(
                    onClick = { saveAndDismiss(onBack, viewModel) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    shape = RoundedCornerShape(5.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.White),
                    border = BorderStroke(1.dp, if (showEmptyFieldError) ErrorColor else BorderColor),
                    contentPadding = PaddingValues(0.dp),
                    content = { SelectedValueContent(data) },
                )

                // The inline error shows only while the view model reports an empty field, which
                // is the same flag that colours the border above.
                if (showEmptyFieldError) {
                    Row(
                        modifier = Modifier.padding(top = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // contentDescription is null because the text beside the icon already
                        // carries the message.
                        Icon(
                            painter = painterResource(R.drawable.ic_inline_error),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = ErrorColor,
                        )
                        Text(
                            text = stringResource(R.string.error_empty_field),
                            modifier = Modifier.padding(start = 8.dp),
                            style = TextStyle(
                                color = ErrorColor,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = FontFamily.Default,
                            ),
                        )
                    }
                }

                Text(
                    text = stringResource(R.string.header_native_language),
                    modifier = Modifier.padding(top = 24.dp),
                    style = TextStyle(
                        color = TextPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily.Default,
                    ),
                )

                // The whole row toggles the native flag; the checkbox itself only displays it
                Row(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .height(44.dp)
                        .toggleable(
                            value = isNative,
                            role = Role.Checkbox,
                            onValueChange = { onNativeToggle(viewModel, it) },
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null onCheckedChange makes the checkbox non-interactive, so each tap is
                    // handled once, by the row's toggleable, and never twice.
                    Checkbox(
                        checked = isNative,
                        onCheckedChange = null,
                        colors = CheckboxDefaults.colors(
                            checkedColor = PrimaryColor,
                            uncheckedColor = CheckboxUnchecked,
                        ),
                    )
                    Text(
                        text = stringResource(R.string.label_native),
                        modifier = Modifier.padding(start = 8.dp, end = 16.dp),
                        style = TextStyle(
                            color = TextPrimary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily.Default,
                        ),
                    )
                }

                // weight(1f) gives this Box all of the Column's leftover height, and BottomCenter
                // pins the button to the bottom of the screen however short the content above is.
                Box(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .weight(1f),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    // Tapping only asks the view model to reload its options; nothing here
                    // navigates or changes the selection directly.
                    Button(
                        onClick = { onAddLanguage(viewModel) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 30.dp)
                            .height(44.dp),
                        shape = RoundedCornerShape(6.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = PrimaryColor,
                            contentColor = Color.White,
                        ),
                        contentPadding = PaddingValues(horizontal = 16.dp),
                    ) {
                        Text("Add Language")
                    }
                }
            }

            // The dialog stays composed while the message is non-blank. Clearing the message on
            // dismiss is what removes the dialog on the next composition.
            if (errorMessage.isNotBlank()) {
                InformationDialog(
                    message = errorMessage,
                    onDismiss = { onLanguageListChanged(viewModel, it) },
                )
            }
        }
    }
}

/**
 * This is the Add Language handler, and it only delegates to reloadOptions.
 */
private fun onAddLanguage(viewModel: PersonalSettingFieldViewModel) {
    viewModel.reloadOptions()
}

private fun onNativeToggle(viewModel: PersonalSettingFieldViewModel, checked: Boolean) {
    viewModel.setSearchActiveFlag(checked)
}

/**
 * The DialogState passed in by InformationDialog is ignored, so every dismissal, whatever its
 * state, just clears the error message.
 */
private fun onLanguageListChanged(
    viewModel: PersonalSettingFieldViewModel,
    it: DialogState,
) {
    viewModel.clearErrorMessage()
}

/**
 * Order matters here: onSave, which is the screen's onBack, runs first, and only then is
 * validation requested with true. Validation therefore happens after the back action has already
 * been triggered.
 */
private fun saveAndDismiss(onSave: () -> Unit, viewModel: PersonalSettingFieldViewModel) {
    onSave()
    viewModel.validateLanguageSelection(true)
}
