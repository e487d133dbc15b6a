/*
 * Supplies one reusable composable lambda with a RowScope receiver that draws an add icon followed
 * by the add-language label. Both are tinted with the shared button content colour so they match
 * the button they sit in.
 */
package personalsettings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.test.android.R
import theme.buttonContentColor

/**
 * Stored as a val, the lambda is created once with the object and can be passed as-is to any slot
 * that takes RowScope content. The icon's 4dp end padding is the only gap between icon and label,
 * and its null content description leaves the label to describe the button.
 */
object LanguageButtonComposables {
    // Content of the "add language" outlined button: icon followed by label.
    val `lambda-1`: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_add_white_24dp),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 4.dp)
                .size(20.dp),
            tint = buttonContentColor
        )
        Text(
            text = stringResource(R.string.label_add_language),
            style = TextStyle(
                color = buttonContentColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.Default
            )
        )
    }
}
