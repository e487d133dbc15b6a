/*
 * A stateless full-width row in the highlight color shows the message and a close icon. The banner
 * never hides itself, so the caller must stop showing it when onEvent receives DISMISSED.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.Colors

/** What the user did with an [ErrorMessageBanner]. */
enum class MessageEvent { DISMISSED }

/**
 * Banner with an error message and a close button; closing it reports [MessageEvent.DISMISSED].
 */
@Composable
fun ErrorMessageBanner(
    message: String,
    onEvent: (MessageEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the start is padded; the close button's own touch area spaces the end.
    Row(
        modifier = modifier.fillMaxWidth().background(Colors.highlight).padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the text all the width the button leaves, so a long message wraps instead
        // of pushing the button off the row.
        Text(text = message, color = Color.White, modifier = Modifier.weight(1f))
        IconButton(onClick = { onEvent(MessageEvent.DISMISSED) }) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null, tint = Color.White)
        }
    }
}
