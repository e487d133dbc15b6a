/*
 * Holds a task state and an intent callback and draws them as one full-width action button with
 * 16dp bottom spacing; renderItem is an extension on LazyItemScope, so it can only run inside a
 * lazy list item block.
 */
package app.invitations.singleTask

import android.content.Intent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import app.emptystate.ActionButton
import io.test.android.invitations.singleTask.TaskState

class ActiveTaskItem(private val taskState: TaskState, private val onIntentAction: (Intent) -> Unit) {

    @Composable
    fun LazyItemScope.renderItem() {
        // Each intent the button emits is forwarded unchanged to onIntentAction.
        ActionButton(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = 16.dp),
            state = taskState,
            onIntent = { intent ->
                onIntentAction(intent)
            }
        )
    }
}
