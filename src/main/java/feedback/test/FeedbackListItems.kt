package feedback.test

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.emptystate.EmptyStateNoActionView

// Written from ProvideTestFeedbackView's calls: the space under the submit button, and the form's state when its
// questions could not be loaded.
@Composable
fun FeedbackFooter() {
    Spacer(Modifier.height(24.dp))
}

@Composable
fun ErrorItem() {
    EmptyStateNoActionView(Modifier.padding(top = 40.dp))
}
