/*
 * Builds the single-task screen as a scrolling lazy list, plus a stand-alone card whose button
 * reports a tap through onStartTaskAction. SingleTaskView owns the list state and hands its
 * LazyListScope to addTaskItems. That function adds the active-task button first, then each
 * section only when its source field holds text, and ends with an item that is always added. The
 * callbacks given to SingleTaskView are not called here; each is handed to one item and can only
 * be reached through it.
 */
package app.invitations.singleTask

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.test.android.R
import io.test.android.invitations.singleTask.SingleTaskWithExecutionData
import io.test.android.invitations.singleTask.TaskState
import app.theme.Colors

/**
 * Draws a rounded card in the secondary colour, with an icon beside taskContentInfo and below them
 * a full-width 44dp button whose click only calls onStartTaskAction.
 */
@Composable
fun ExecuteSingleTaskView(modifier: Modifier, taskContentInfo: String, onStartTaskAction: () -> Unit) {
    Column(
        modifier = modifier
            .background(Colors.secondary, shape = RoundedCornerShape(5.dp))
            .padding(start = 16.dp, end = 16.dp,top = 12.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row {
            // A null contentDescription makes accessibility services skip the icon, so the text
            // alone carries the message.
            Icon(
                painter = painterResource(id = R.drawable.ic_message_exclamation),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 2.dp)
                    .size(20.dp),
                tint = Colors.primary
            )
            Text(
                text = taskContentInfo,
                modifier = Modifier.padding(start = 8.dp),
                style = TextStyle(
                    color = Colors.onSurface,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Start,
                ),
            )
        }

        // Zero content padding drops the button's default inner padding, so the content from
        // SingleTaskViewKt.lambda_6 gets the whole 44dp height.
        Button(
            onClick = {
                onStartTaskAction()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp)
                .height(44.dp),
            shape = RoundedCornerShape(6.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Colors.primary,
                contentColor = Color.White
            ),
            contentPadding = PaddingValues(0.dp),
            content = SingleTaskViewKt.lambda_6
        )

    }

}

@Composable
fun SingleTaskView(
    modifier: Modifier,
    singleTask: SingleTaskWithExecutionData,
    activeTaskViewState: TaskState,
    onTaskAction: (SingleTaskAction) -> Unit,
    onExecuteExternalTaskAction: () -> Unit,
    onExecutionCommentUpdate: (String) -> Unit,
    onUnableToExecuteAction: () -> Unit,
    onReturnToOtherActiveTask: (Intent) -> Unit
) {

        Box(modifier = modifier) {
                // rememberLazyListState keeps the scroll position across recompositions; the
                // content lambda passes its own LazyListScope as this to addTaskItems.
                LazyColumn(
                    state = rememberLazyListState(),
                    modifier = Modifier.fillMaxSize().padding(16.dp),
                    content = {

                        addTaskItems(
                            singleTask,
                            activeTaskViewState,
                            onTaskAction,
                            onExecuteExternalTaskAction,
                            onExecutionCommentUpdate,
                            onUnableToExecuteAction,
                            onReturnToOtherActiveTask,
                            this
                        )
                    },
                )
            }
}

/**
 * The list shows items in the order of the item calls below, so reordering the if blocks reorders
 * the screen. The text checks use isNotBlank, so a field holding only whitespace, such as a title
 * of three spaces, counts as empty and its item is left out.
 */
private fun addTaskItems(
    singleTask: SingleTaskWithExecutionData,
    activeTaskViewState: TaskState,
    onTaskAction: (SingleTaskAction) -> Unit,
    onExecuteExternalTaskAction: () -> Unit,
    onExecutionCommentUpdate: (String) -> Unit,
    onUnableToExecuteAction: () -> Unit,
    onReturnToOtherActiveTask: (Intent) -> Unit,
    lazyListScope: LazyListScope
) {
    with(lazyListScope) {
        // Always the first item, whatever the task holds; inside item the receiver is a
        // LazyItemScope, which apply keeps in reach as the extension receiver renderItem needs.
        item {
            ActiveTaskItem(activeTaskViewState, onReturnToOtherActiveTask)
                .apply { renderItem() }
        }

        if (singleTask.title.isNotBlank()) item {
            TaskTitleItem(singleTask)
                .apply {
                  renderTitle()
                }
        }

        if (singleTask.description.isNotBlank()) item {
            DescriptionSection(singleTask)
                .invoke(this)
        }

        // The check reads the status label, not the status itself, so a status with a blank label
        // shows no result section.
        if (singleTask.execution.status.label.isNotBlank()) item {
            ResultSection(singleTask)
                .invoke(this)
        }

        if (singleTask.execution.comment.isNotBlank()) item {
            CommentSection(singleTask)
                .invoke(this)
        }

        // Shown only while precondition is non-empty and testerReadConfirmed is false; once the
        // flag turns true the section drops out, and onTaskAction, given to no other item, can no
        // longer be reached.
        if(singleTask.precondition.isNotEmpty && !singleTask.reservation.testerReadConfirmed) item {
            BeforeStartSection(singleTask, onTaskAction)
                .invoke(this)
        }

        if (singleTask.instructions.isNotBlank()) item {
            InstructionsSection(singleTask)
                .invoke(this)
        }

        // Three callbacks reach the screen only through this item, so with a blank
        // externalSubmissionUrl none of them can be triggered from this list.
        if (singleTask.externalSubmissionUrl.isNotBlank()) item {
            ConfirmButtonContent(singleTask, onExecuteExternalTaskAction, onExecutionCommentUpdate, onUnableToExecuteAction)
                .invoke(this)
        }

        // The SingleTaskViewKt.lambda_4 item is added when isIdle or hasOnlyReservation is true,
        // while SingleTaskViewKt.lambda_5 is appended last in every case.
        if (singleTask.isIdle() || singleTask.hasOnlyReservation()) item(content = SingleTaskViewKt.lambda_4)

        item(content = SingleTaskViewKt.lambda_5)

    }
}
