/*
 * Draws an external task's execute button as a lazy-list item body, since the class itself is the
 * composable lambda over LazyItemScope. Only while the task state is Running, it also adds a
 * comment field and an "unable to execute" button. All user input leaves through the three
 * callbacks.
 */
package app.invitations.singleTask

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.test.android.invitations.singleTask.SingleTaskWithExecutionData

/**
 * The external part of a single task: the button that opens its page and, while it runs, the comment
 * and the action for a tester who can't carry it out.
 */
class ConfirmButtonContent(
    private val singleTask: SingleTaskWithExecutionData,
    private val onExecuteExternalTaskAction: () -> Unit,
    private val onExecutionCommentUpdate: (String) -> Unit,
    private val onUnableToExecuteAction: () -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(column: LazyItemScope) {
        Column(modifier = Modifier.fillMaxWidth().padding(top = 32.dp)) {
            ExecuteSingleTaskView(Modifier.fillMaxWidth(), singleTask.urlInfo, onExecuteExternalTaskAction)
            if (singleTask.state is io.test.android.invitations.singleTask.TaskState.Running) {
                // The field keeps no text of its own: it shows unableToExecuteComment and reports
                // each edit upward. Typed text appears only after the caller supplies an updated
                // singleTask.
                OutlinedTextField(
                    value = singleTask.unableToExecuteComment,
                    onValueChange = onExecutionCommentUpdate,
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                    placeholder = SingleTaskViewKt.lambda_2
                )
                // The button stays disabled until the comment has non-whitespace text, so both ""
                // and "  " keep it off.
                OutlinedButton(
                    onClick = onUnableToExecuteAction,
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    enabled = singleTask.unableToExecuteComment.isNotBlank(),
                    content = SingleTaskViewKt.lambda_1
                )
            }
        }
    }
}
