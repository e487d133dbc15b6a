package app.emptystate

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import io.test.android.R
import io.test.android.invitations.singleTask.TaskState

/**
 * The active-task card of a task screen: the countdown of this task while it runs, or the way back to
 * the tester's other active task ([onIntent] gets the intent that opens it).
 */
@Composable
fun ActionButton(modifier: Modifier = Modifier, state: TaskState, onIntent: (Intent) -> Unit) {
    val context = LocalContext.current
    when (state) {
        is TaskState.Running -> ActiveTaskInProgressCard(modifier, state.progress, state.formatRemainingTime(), state.header)
        is TaskState.BlockedByAnotherTask -> {
            val supported = state.activeTaskData.isTaskTypeSupported
            CurrentTaskBlockedByOtherTaskCard(
                modifier = modifier,
                titleResId = if (supported) R.string.message_other_active_task_running else R.string.message_other_active_task_running_in_web,
                showWebIndicator = !supported
            ) { state.activeTaskData.getIntentToNavigate(context)?.let(onIntent) }
        }
        TaskState.Inactive -> Unit
    }
}
