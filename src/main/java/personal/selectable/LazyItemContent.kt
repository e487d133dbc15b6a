/*
 * Builds the per-index item content for a lazy list of field values, choosing one of two layouts
 * by field type. HOBBY entries render as a full-width checkbox row whose click sends a flipped
 * copy of the item through onToggle. Every other type renders as a clickable text row that passes
 * the item unchanged, and it is highlighted only when it is a selected GENDER entry. Click
 * handlers are remembered per onToggle and item, so a recomposition with the same inputs reuses
 * the same action object.
 */
package personal.selectable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.test.android.data.model.PersonalSettingFieldValueData
import app.theme.Colors

/** Generates the composable content for each item inside the LazyColumn. */
fun LazyItemContent(
    items: List<PersonalSettingFieldValueData>,
    fieldType: PersonalSettingValue,
    onToggle: (PersonalSettingFieldValueData) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    run {
        // The index comes from the lazy list and must lie within items, or the lookup throws.
        val data = items[index]

        // HOBBY gets the checkbox layout; GENDER and any other type fall to the plain text branch
        // below.
        if (fieldType == PersonalSettingValue.HOBBY) {
            val modifier: Modifier = Modifier
                .padding(top = 4.dp)
                .padding(horizontal = 16.dp)
                .height(44.dp)
                .fillMaxWidth()

            // A dedicated interaction source is remembered so the clickable below can run with
            // indication set to null, which drops the ripple but keeps click handling.
            val interactionSource = remember { MutableInteractionSource() }

            // Keyed on onToggle and data, so when the item comes back with a new selected value
            // the action is rebuilt; an action kept from before would flip the old state again.
            val onClick = remember(onToggle, data) { ToggleSelectionAction(onToggle, data) }

            // Checkbox row: the whole row toggles the selection, without a ripple
            Row(
                modifier = modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick,
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onCheckedChange is null, so the checkbox only shows data.selected and taps on it
                // are left to the row's clickable.
                Checkbox(
                    checked = data.selected,
                    onCheckedChange = null,
                    colors = CheckboxDefaults.colors(
                        checkedColor = Colors.accent,
                        uncheckedColor = Colors.checkboxUnchecked,
                    ),
                )

                Text(
                    text = data.label,
                    modifier = Modifier.padding(start = 8.dp),
                    style = TextStyle(
                        color = Colors.onSurface,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.Default,
                    ),
                )
            }
        } else {
            // Only a selected gender entry is highlighted
            val selectable = fieldType == PersonalSettingValue.GENDER && data.selected

            // The background is applied before the padding, so the highlight covers the whole row
            // and not just the text.
            val backgroundMod: Modifier = Modifier
                .fillMaxWidth()
                .background(if (selectable) Colors.accent else Color.Transparent)

            // Unlike the hobby branch, the item is passed as it is: a tap on an unselected GENDER
            // entry sends selected = false, and onToggle decides what to do with it.
            val onClick = remember(onToggle, data) { SelectFieldAction(onToggle, data) }

            Text(
                text = data.label,
                modifier = backgroundMod
                    .clickable(onClick = onClick)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                style = TextStyle(
                    color = if (selectable) {
                        // White text on the accent background of a selected gender entry.
                        Color.White
                    } else {
                        Colors.onSurface
                    },
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.Default,
                ),
            )
        }
    }
}
