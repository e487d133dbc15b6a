/*
 * Wraps a drawable resource in a composable lambda that draws it as a white icon with no content
 * description, so screen readers skip it.
 */
package toolbar

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

object ToolbarTitleAction {

    fun fromIconRes(@DrawableRes iconRes: Int): @Composable () -> Unit = {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = Color.White
        )
    }
}
