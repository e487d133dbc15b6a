/*
 * Draws the inside of a selectable row: a label that takes all free width, then a right-arrow icon
 * at the end. The label switches to an italic error-colored style when the data reports itself
 * empty, and a blank label falls back to the "please select" hint.
 */
package addemployment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Colors
import io.test.android.R
import io.test.android.data.model.SelectableKeyValueFieldData

@Composable
fun RowScope.SelectableFieldContent(data: SelectableKeyValueFieldData) {
    // This one result drives both the label color and its font style below.
    val isValueNotEmpty = data.isNotEmpty()
    Text(
        text = data.label.ifBlank {
            // Blank covers empty and whitespace-only labels, so a label of "  " also shows the
            // hint.
            stringResource(R.string.hint_please_select)
        },
        modifier = Modifier
            .padding(start = 16.dp)
            .padding(vertical = 16.dp)
            .weight(1.0f),
        textAlign = TextAlign.Start,
        style = TextStyle(
            color = if (isValueNotEmpty) Colors.shadow else Colors.error,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontStyle = if (isValueNotEmpty) FontStyle.Normal else FontStyle.Italic,
            fontFamily = FontFamily.Default,
        ),
    )
    // A null content description lets accessibility services skip this purely decorative arrow.
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_right),
        contentDescription = null,
        modifier = Modifier.padding(horizontal = 16.dp),
        tint = Colors.onSecondary,
    )
}
