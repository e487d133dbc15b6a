/*
 * Draws one selectable value in one of two styles and reports each click as a copy of the value
 * with its selected flag set, leaving the caller to store it. In multi-select the whole row
 * toggles the flag and a radio button mirrors it. In single select a text row always reports
 * selected = true and is filled with the accent colour while already selected.
 */
package app.skills

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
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
import app.theme.Colors
import io.test.android.data.model.SelectableKeyValueFieldData

// A field value of the search results; from the decompiled items lambda, in source form. Multi-select: a radio row
// that toggles the value; single select: a row that picks it (highlighted while selected).
@Composable
fun SelectableFieldListItem(
    value: SelectableKeyValueFieldData,
    multiSelect: Boolean,
    onClick: (SelectableKeyValueFieldData) -> Unit
) {
    val data = value
    if (multiSelect) {
        // The row's clickable passes no indication, so a tap shows no ripple; the remembered
        // interaction source keeps one instance across recompositions.
        Row(
            modifier = Modifier
                .heightIn(min = 44.dp)
                .fillMaxWidth()
                // Toggles the selection of the clicked item
                .clickable(remember { MutableInteractionSource() }, indication = null) { onClick(data.copy(selected = !data.selected)) }
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // onClick is null, so the button takes no taps itself; every click goes through the
            // row's clickable, keeping a single toggle path.
            RadioButton(
                selected = data.selected,
                onClick = null,
                colors = RadioButtonDefaults.colors(selectedColor = Colors.accent, unselectedColor = Colors.controlUnselected)
            )
            Text(
                data.label,
                modifier = Modifier.padding(start = 8.dp),
                style = TextStyle(color = Colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily.SansSerif)
            )
        }
    } else {
        // Clicking an already selected value reports selected = true again, so this row cannot
        // deselect in single select.
        val selected = data.selected
        // The text turns white on the accent background so the label stays readable; clickable
        // comes before padding, so the padded area is tappable too.
        Text(
            data.label,
            modifier = Modifier
                .fillMaxWidth()
                .background(if (selected) Colors.accent else Color.Transparent)
                // Always marks the clicked item as selected
                .clickable { onClick(data.copy(selected = true)) }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            style = TextStyle(
                color = if (selected) Color.White else Colors.textPrimary,
                fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily.SansSerif
            )
        )
    }
}
