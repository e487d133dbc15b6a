package app.emptystate

import androidx.compose.runtime.Composable
import io.test.android.R

/**
 * Empty state of a list that has nothing to show yet: the generic empty-state texts, no action.
 */
@Composable
fun EmptySourceView() {
    EmptyStateNoActionView(
        headerRes = R.string.header_empty_state_error,
        messageRes = R.string.message_empty_state_error,
    )
}
