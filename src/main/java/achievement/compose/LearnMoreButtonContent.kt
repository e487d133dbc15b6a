/*
 * Emits two row children for the caller's Row or button, a 16dp external-link icon followed by the
 * white 14sp learn-more label.
 */
package achievement.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.test.android.R

object LearnMoreButtonContent {
    @Composable
    fun render(
        it: RowScope
    ) {
        // A null contentDescription keeps the icon out of accessibility output. The 8dp end
        // padding sits inside the icon's modifier and spaces it from the text.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_link_external),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 8.dp)
                .size(16.dp)
        )
        // The color is set in the style rather than inherited, so the label stays white whatever
        // contentColor the enclosing button provides.
        Text(
            text = stringResource(R.string.action_learn_more),
            style = TextStyle(
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.SansSerif
            )
        )
    }
}
