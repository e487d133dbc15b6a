/*
 * Renders a selector row's contents: a text that fills the leftover width, followed by a trailing
 * arrow icon. A blank label turns the text into a hint string in the hint color and italics. A
 * non-blank label is shown as is, upright and in the error color.
 */
package app.profile.language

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
import io.test.android.R
import io.test.android.data.model.PersonalSettingFieldValueData
import app.theme.Colors

// Button content: the chosen label (or a hint while it is blank) followed by an arrow.
@Composable
internal fun RowScope.SelectedValueContent(data: PersonalSettingFieldValueData) {
    // isBlank treats empty and whitespace-only labels alike, so a label of "  " also shows the
    // hint.
    val isLabelBlank = data.label.isBlank()
    // weight(1f) is available only through the RowScope receiver and lets the text take the free
    // width, pushing the arrow to the row's end.
    val selectorModifier = Modifier
        .padding(start = 16.dp)
        .padding(vertical = 10.dp)
        .weight(1f)
    Text(
        text = (if (isLabelBlank) stringResource(R.string.hint_please_select) else data.label),
        modifier = selectorModifier,
        style = TextStyle(
            color = (if (isLabelBlank) Colors.hint else Colors.error),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontStyle = (if (isLabelBlank) FontStyle.Italic else FontStyle.Normal),
            fontFamily = FontFamily.Default
        ),
        textAlign = TextAlign.Start
    )
    val modifier = Modifier.padding(
        horizontal = 16.dp
    )
    // With a null content description, the arrow has no spoken label.
    Icon(
        painterResource(R.drawable.ic_arrow_right),
        null,
        modifier,
        Colors.onSecondary
    )
}
