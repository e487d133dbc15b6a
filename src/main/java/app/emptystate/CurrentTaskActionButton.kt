/*
 * Shows a button label taken from a string resource id as a single centered bold line that ends in
 * an ellipsis when it does not fit. As a RowScope extension, it can only be called inside
 * row-scoped content such as a button's content block.
 */
package app.emptystate

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

/**
 * Single-line label shown inside the action button of [CurrentTaskBlockedByOtherTaskCard].
 */
@Composable
internal fun RowScope.CurrentTaskActionButton(labelRes: Int) {
    // The style sets no color, so the text takes the content color of the enclosing button, e.g.
    // AccentColor in the card's OutlinedButton.
    Text(
        text = stringResource(labelRes),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.SansSerif,
            textAlign = TextAlign.Center
        )
    )
}
