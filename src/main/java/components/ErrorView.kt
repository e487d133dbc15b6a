package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.emptystate.EmptyStateWithActionView

/**
 * Error state of a screen: the empty-state view with the error message (a blank message shows the generic one).
 */
@Composable
fun ErrorView(message: String, modifier: Modifier = Modifier) {
    EmptyStateWithActionView(modifier = modifier, message = message)
}
