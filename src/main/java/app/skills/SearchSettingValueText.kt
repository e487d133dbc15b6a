package app.skills

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.Colors

// The search bar's placeholder: the field's search hint; from the decompiled lambda, in source form.
@Composable
internal fun SearchSettingValueText(
    field: SelectableField
) {
    // Always shows the field's hint string; it takes no query, so hiding it while text is entered
    // is left to its caller.
    Text(
        stringResource(field.hintRes),
        style = TextStyle(color = Colors.textSecondary, fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily.SansSerif)
    )
}
