/*
 * Renders a centered empty-state block with no button: a fixed sleeping icon, a bold header and an
 * optional message, all in ContentColor. Callers pass string resource ids rather than text, and
 * the defaults point at the generic error header and message.
 */
package app.emptystate

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.test.android.R
import theme.ContentColor

/**
 * Only messageRes is checked for 0; headerRes is always passed to stringResource, so it must name
 * a real string.
 */
@Composable
internal fun EmptyStateNoActionView(
    modifier: Modifier = Modifier,
    headerRes: Int = R.string.header_empty_state_error,
    messageRes: Int = R.string.message_empty_state_error,
) {
    // The caller's modifier comes first, so whatever it sets applies outside the 24dp padding, and
    // fillMaxWidth lets CenterHorizontally center each child across the whole available width.
    Column(
        modifier = modifier.padding(24.dp).fillMaxWidth().wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription makes the icon decorative for accessibility services, leaving
        // the header and message to carry the meaning.
        Icon(
            painter = painterResource(R.drawable.ic_empty_state_sleeping_xl),
            contentDescription = null,
            modifier = Modifier.size(60.dp),
            tint = ContentColor,
        )
        // The 20dp top padding sets the header apart from the 60dp icon.
        Text(
            text = stringResource(headerRes),
            modifier = Modifier.padding(top = 20.dp),
            style = TextStyle(
                color = ContentColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Default,
                textAlign = TextAlign.Center,
            ),
        )
        // A message resource of 0 hides the message
        if (messageRes != 0) {
            // Styled like the header except for normal weight, and only 8dp below it so the two
            // read as one group.
            Text(
                text = stringResource(messageRes),
                modifier = Modifier.padding(top = 8.dp),
                style = TextStyle(
                    color = ContentColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.Default,
                    textAlign = TextAlign.Center,
                ),
            )
        }
    }
}
