/*
 * Supplies a search field's label: the field type's label string, drawn in the disabled color at
 * 16 sp and normal weight.
 */
package personal.selectable

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.Colors

internal fun SearchFieldLabelContent(
    fieldType: PersonalSettingValue,
): @Composable () -> Unit = {
    run {
        // stringResource needs a composition, so it is read inside the returned lambda and not
        // when SearchFieldLabelContent itself is called.
        val labelText = stringResource(id = fieldType.labelRes)
        val labelColor = Colors.disabled

        Text(
            text = labelText,
            style = TextStyle(
                color = labelColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default,
            ),
        )
    }
}
