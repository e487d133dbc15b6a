/*
 * Holds the label for the screen-name update button: a row-scoped composable lambda drawing the
 * localized update string in white, 18sp, semibold sans-serif text.
 */
package ui.profile.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import io.test.android.R

object UpdateScreenNameComposables {

    /**
     * Uses the same text style as the other action-button labels in this package.
     */
    val actionButtonLambda: @Composable RowScope.() -> Unit = {
                Text(
                    stringResource(R.string.action_update),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily.SansSerif,
                    ),
                )
    }
}
