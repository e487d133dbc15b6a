/*
 * Draws the got-it label text from resources, centred and 18sp semibold, for a button's row slot.
 */
package achievement.compose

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
import io.test.android.R

object GotItButtonLabel {
    @Composable
    fun render(
        it: RowScope
    ) {
        // maxLines 1 with Ellipsis keeps the button one line tall: a label too wide for the row
        // ends in an ellipsis instead of wrapping.
        Text(
            text = stringResource(R.string.action_got_it),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.SansSerif,
                textAlign = TextAlign.Center
            )
        )
    }
}
