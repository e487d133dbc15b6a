/*
 * Draws the add-employment form and sends every user action to AddEmploymentViewModel. On each
 * recomposition it reads the selected position, the years text, both error flags and the server
 * message from the view model. Taps go through small private helpers to view-model methods. The
 * picker's choice comes back through the back stack entry's saved state under a fixed key, is
 * handed to the view model and is then cleared. Opening the picker sets the picker-opened flag to
 * true after navigating. The launched effect sets it back to false when this content enters
 * composition again.
 */
package addemployment

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import components.ErrorMessageBanner
import components.MessageEvent

import io.test.android.R
import io.test.android.data.model.SelectableKeyValueFieldData

import picker.EmploymentPickerRoute

import app.theme.Colors

// The add-employment page's content (source form of the compiled lambda of AddEmploymentScreen, AddEmploymentScreen.kt:74):
// the position field (opens the picker), the years of experience, their errors, the save button and the server's error.
fun AddEmploymentScreenContent(
    viewModel: AddEmploymentViewModel,
    navController: NavController
): @Composable (PaddingValues) -> Unit = { padding ->
    val viewModel2 = viewModel
    val navController2 = navController

    // Outer box filling the scaffold content area
    Box(modifier = Modifier.fillMaxSize().background(Color.White).padding(padding), contentAlignment = Alignment.TopStart) {
        // Read once per recomposition of the Box and passed to SelectableFieldContent, so the
        // button shows whatever employment the view model currently holds.
        val data2 = viewModel2.selectedEmployment()

        // Keyed on Unit, so the block runs when this content enters composition and not on later
        // recompositions of it.
        LaunchedEffect(Unit) { AddEmploymentPickerEffect(viewModel2) }

        // Take the item picked on the picker screen from the back stack entry's saved state
        val navennedEntry = navController2.currentBackStackEntry
        // Null when there is no current entry; every later step then short-circuits and no pick is
        // read.
        val savedStateHandle = navennedEntry?.savedStateHandle
        val key = "result_key_employment_item_picked"
        // remember keyed on the handle keeps one StateFlow across recompositions instead of asking
        // for a new one each time; the flow starts at null if the key was never set.
        val employmentResult = remember(savedStateHandle) { savedStateHandle?.getStateFlow<SelectableKeyValueFieldData?>(key, null) }
        val employmentItem = employmentResult?.collectAsState()
        // collectAsState makes a change of the saved value trigger a recomposition, so a pick set
        // by the picker screen is seen here on the next frame.
        if (employmentItem != null) {
            val selected = employmentItem.value
            if (selected != null) {
                // This runs during composition, once for each recomposition that sees a non-null
                // value.
                viewModel2.onEmploymentPicked(selected)
                // Writing null back stops the same pick from being delivered again on the next
                // recomposition; the flow then emits null and the branch above is skipped.
                savedStateHandle?.set(key, null)
            }
        }

        // Fields stack from the top. The last child takes the leftover height through its weight.
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.label_position),
                style = TextStyle(color = Colors.shadow, fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily.Default)
            )

            // One flag drives both the button's red border and the inline error row below it.
            val isErrorVisible = viewModel2.isPositionError()
            OutlinedButton(
                onClick = { navigateToEmploymentPicker(navController2, viewModel2) },
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.White),
                border = BorderStroke(1.dp, if (isErrorVisible) Colors.highlight else Colors.onPrimary),
                contentPadding = PaddingValues(0.dp)
            ) {
                SelectableFieldContent(data2)
            }

            // For example, if the flag is true, the border turns to Colors.highlight and the
            // empty-field message appears under the button.
            if (isErrorVisible) {
                ErrorRow(R.string.error_empty_field)
            }

            Text(
                text = stringResource(R.string.label_years_of_experience),
                modifier = Modifier.padding(top = 24.dp),
                style = TextStyle(color = Colors.shadow, fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily.Default)
            )
            val yearsOfExpError = viewModel2.isYearsOfExperienceError()
            // Hoisted value: the field shows only what the view model returns, so typed text
            // appears once onYearsOfExperienceChange updates it.
            val yearsOfExpValue = viewModel2.yearsOfExperience()
            val composables = AddEmploymentComposables
            // KeyboardType.Number only chooses the soft keyboard and does not filter the value, so
            // any text can still reach the view model.
            OutlinedTextField(
                value = yearsOfExpValue,
                onValueChange = { input: String -> updateEmploymentInput(viewModel2, input) },
                modifier = Modifier.padding(top = 12.dp).wrapContentHeight().fillMaxWidth().defaultMinSize(minHeight = 48.dp),
                textStyle = TextStyle(color = Colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.Default, textAlign = TextAlign.Start),
                placeholder = composables.yearsPlaceholder(),
                isError = yearsOfExpError,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    errorTextColor = Colors.highlight,
                    focusedBorderColor = Colors.primary,
                    unfocusedBorderColor = Colors.onPrimary,
                    errorBorderColor = Colors.highlight
                )
            )

            if (yearsOfExpError) {
                // A blank value gets the empty-field message, anything else the invalid-value message
                val errorResId = if (yearsOfExpValue.isBlank()) R.string.error_empty_field else R.string.error_years_of_experience_invalid
                // Shares ErrorRow with the position field, so both errors look the same.
                ErrorRow(errorResId)
            }

            // Bottom-aligned box holding the save button
            Box(modifier = Modifier.weight(1.0f).padding(bottom = 16.dp), contentAlignment = Alignment.BottomCenter) {
                // The enclosing box has weight 1 and BottomCenter alignment, so the button sits at
                // the bottom of the column whatever height the fields use. A click only calls
                // submit.
                Button(
                    onClick = { onBackClick(viewModel2) },
                    modifier = Modifier.fillMaxWidth().padding(top = 30.dp).height(44.dp),
                    shape = RoundedCornerShape(6.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Colors.primary, contentColor = Color.White),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    content = composables.saveButtonContent()
                )
            }
        }

        // Drawn after the Column in the same Box, so the banner is layered over the form.
        val errorMessage = viewModel2.errorMessage()
        if (!errorMessage.isBlank()) {
            // Every banner event clears the message, whatever the event is, which hides the banner
            // on the next recomposition.
            ErrorMessageBanner(message = errorMessage, onEvent = { event: MessageEvent -> clearEmploymentInput(viewModel2, event) })
        }
    }
}

// An inline error under a field: the error icon and the message.
@Composable
private fun ErrorRow(messageRes: Int) {
    // Icon and text are centred on one line, 8dp below the field they belong to.
    Row(modifier = Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // The content description is null because the message text beside the icon carries the
        // meaning.
        Icon(painterResource(R.drawable.ic_inline_error), null, Modifier.size(20.dp), tint = Colors.highlight)
        Text(
            text = stringResource(messageRes),
            modifier = Modifier.padding(start = 8.dp),
            style = TextStyle(color = Colors.highlight, fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily.Default)
        )
    }
}

// The page is composed again when the picker closes: back without a pick shows the position's error.
private fun AddEmploymentPickerEffect(viewModel: AddEmploymentViewModel) {
    // Pairs with navigateToEmploymentPicker, which sets the flag to true, so the flag is true only
    // while the picker was last opened from this page.
    viewModel.setPickerOpened(false)
}

private fun onBackClick(viewModel: AddEmploymentViewModel) {
    // Validation and saving are left entirely to the view model.
    viewModel.submit()
    return Unit
}

private fun navigateToEmploymentPicker(navController: NavController, viewModel: AddEmploymentViewModel) {
    // The route carries the view model's current picker items; the chosen one comes back under
    // result_key_employment_item_picked.
    navController.navigate(EmploymentPickerRoute(viewModel.pickerItems()))
    // Set after navigate is called. The launched effect resets it when the page is composed again.
    viewModel.setPickerOpened(true)
    return Unit
}

private fun updateEmploymentInput(viewModel: AddEmploymentViewModel, it: String) {
    // Every keystroke is forwarded unchanged; no trimming or parsing happens here.
    viewModel.onYearsOfExperienceChange(it)
    return Unit
}

private fun clearEmploymentInput(viewModel: AddEmploymentViewModel, it: MessageEvent) {
    // The event argument is ignored, so any event from the banner has the same effect.
    viewModel.clearErrorMessage()
    return Unit
}
