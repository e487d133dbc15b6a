/*
 * Draws the same centered icon, header and message layout as the no-action view, but takes the
 * header and message as plain strings, lets the caller choose the icon, and can add a full-width
 * button that calls onActionClick. Blank strings are swapped for the generic error texts, so the
 * header and message are always shown. The button appears only when a nonzero actionTextRes is
 * given.
 */
package app.emptystate

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.test.android.R
import theme.ButtonColor
import theme.ContentColor

/**
 * With every default, this shows the sleeping icon, the generic error header and message, and no
 * button; the default onActionClick does nothing.
 */
@Composable
internal fun EmptyStateWithActionView(
    modifier: Modifier = Modifier,
    header: String = "",
    message: String = "",
    actionTextRes: Int = 0,
    iconRes: Int = R.drawable.ic_empty_state_sleeping_xl,
    onActionClick: () -> Unit = {},
) {
    // The caller's modifier is applied before the 24dp padding and full width, as in the no-action
    // view.
    Column(
        modifier = modifier.padding(24.dp).fillMaxWidth().wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // iconRes goes straight to painterResource with no zero check, so it must name a real
        // drawable.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(60.dp),
            tint = ContentColor,
        )
        // Blank texts fall back to the generic error texts
        val headerText = if (header.isBlank()) stringResource(R.string.header_empty_state_error) else header
        // For example, a header of "  " is blank, so the generic header resource is shown instead.
        Text(
            text = headerText,
            modifier = Modifier.padding(top = 20.dp),
            style = TextStyle(
                color = ContentColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Default,
                textAlign = TextAlign.Center,
            ),
        )
        // Unlike the no-action view, the message cannot be hidden: an empty or blank message
        // always becomes the generic error message.
        val messageText = if (message.isBlank()) stringResource(R.string.message_empty_state_error) else message
        // This uses normal weight and 8dp spacing, matching the header's size and color.
        Text(
            text = messageText,
            modifier = Modifier.padding(top = 8.dp),
            style = TextStyle(
                color = ContentColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default,
                textAlign = TextAlign.Center,
            ),
        )
        // An action text resource of 0 hides the button
        if (actionTextRes != 0) {
            // Padding comes after fillMaxWidth and before height, so the visible 44dp button is
            // inset 20dp from each side and sits 40dp below the message.
            Button(
                onClick = { onActionClick() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 40.dp, end = 20.dp)
                    .height(44.dp),
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = ButtonColor,
                    contentColor = Color.White,
                ),
                contentPadding = PaddingValues(horizontal = 16.dp),
            ) {
                // Long labels stay on one line and end in an ellipsis, and the white text matches
                // the button's contentColor.
                Text(
                    text = stringResource(actionTextRes),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.Default,
                        textAlign = TextAlign.Center,
                    ),
                )
            }
        }
    }
}
