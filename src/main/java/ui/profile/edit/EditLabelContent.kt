package ui.profile.edit

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.theme.LabelColor
import io.test.android.data.model.TesterProfileScreenNameData

/**
 * Label text of the screen name input
 */
internal fun EditLabelContent(
    screenName: TesterProfileScreenNameData,
): @Composable () -> Unit = {
        val label = screenName.label
        Text(
            label,
            style = TextStyle(
                color = LabelColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontStyle = FontStyle.Italic,
                fontFamily = FontFamily.SansSerif,
                textAlign = TextAlign.Start,
            ),
        )
}
