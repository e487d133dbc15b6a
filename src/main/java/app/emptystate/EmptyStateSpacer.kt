package app.emptystate

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Blank space below the last item of a list or column.
 */
@Composable
fun EmptyStateSpacer() {
    Spacer(modifier = Modifier.height(24.dp))
}
