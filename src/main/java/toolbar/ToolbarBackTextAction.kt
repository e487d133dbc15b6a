/*
 * Builds a toolbar label as a composable lambda that draws a string resource as 16sp sans-serif
 * text on one line. The resource is looked up only when the lambda is composed, not when
 * fromStringRes is called.
 */
package toolbar

import androidx.annotation.StringRes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.Colors

object ToolbarBackTextAction {

    // [primaryColor] picks the text color: a fixed color when true, the app's theme color otherwise.
    fun fromStringRes(@StringRes stringRes: Int, primaryColor: Boolean): @Composable () -> Unit = {
        Text(
            text = stringResource(stringRes),
            style = TextStyle(
                color = if (primaryColor) Color.White else Colors.defaultTextColor,
                fontFamily = FontFamily.SansSerif,
                fontWeight = FontWeight.Normal,
                fontSize = 16.sp
            ),
            maxLines = 1
        )
    }
}
