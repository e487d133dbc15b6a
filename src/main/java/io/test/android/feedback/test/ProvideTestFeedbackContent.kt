/*
 * Two composables fill the test feedback screen and share the showDialog state: FormContent draws
 * the toolbar, whose info action sets showDialog and whose back action goes through the activity's
 * back dispatcher. TopBarContent shows a loading indicator or the feedback form, the info dialog
 * while showDialog is true, a leave-page confirmation, and an alert with the failure message when
 * the comment dialog state is Shown. When the view state reports a saved feedback, it sets
 * RESULT_OK with that flag in the extras and finishes the activity.
 */
package io.test.android.feedback.test

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.dialog2.DialogState
import app.dialog2.showDialog as ConfirmationDialog
import app.emptystate.LoadingIndicator
import feedback.test.ProvideTestFeedbackView
import feedback.test.TestFeedbackViewState
import io.test.android.R
import java.util.concurrent.atomic.AtomicReference
import toolbar.ToolbarCenteredTitleWithBackAndInfo

// Written from ProvideTestFeedbackActivity's calls: its Scaffold's top bar (FormContent: the title, back, and the info
// on the feedback's parts) and content (TopBarContent: feedback.test.ProvideTestFeedbackView's form, the info, the
// leave-page and failed-submit dialogs; a saved feedback closes the screen with the result its callers read).
@Composable
fun FormContent(title: AtomicReference<String?>, showDialog: MutableState<Boolean>, activity: ProvideTestFeedbackActivity) {
    // The title is read from the AtomicReference on each composition; an AtomicReference is not
    // Compose state, so setting it does not by itself redraw the bar.
    ToolbarCenteredTitleWithBackAndInfo(
        titleText = title.get().orEmpty(),
        onInfoAction = { showDialog.value = true },
        onBackAction = { activity.onBackPressedDispatcher.onBackPressed() }
    )
}

@Composable
fun TopBarContent(activity: ProvideTestFeedbackActivity, state: State<TestFeedbackViewState>, showDialog: MutableState<Boolean>) {
    val viewModel = activity.viewModel
    val feedback = state.value

    // Keyed on the flag, so the effect runs again each time it changes; 0 leaves the screen open.
    LaunchedEffect(feedback.submittedOrUpdatedSuccessfully) {
        // -1: updated, 1: submitted
        if (feedback.submittedOrUpdatedSuccessfully != 0) {
            activity.setResult(
                Activity.RESULT_OK,
                Intent().putExtra("key_test_feedback_provided_successfully", feedback.submittedOrUpdatedSuccessfully)
            )
            activity.finish()
        }
    }

    // below the top app bar
    Box(Modifier.fillMaxSize().padding(top = 64.dp)) {
        // While loading, the form is not composed at all, so it is built fresh once loading ends.
        if (viewModel.loading) {
            LoadingIndicator()
        } else {
            // Answer edits and the submit action go straight to the ViewModel; the form gets the
            // whole view state to draw from.
            ProvideTestFeedbackView(feedback, viewModel::updateQuestion, viewModel::submitFeedback)
        }
    }

    if (showDialog.value) {
        // Dismissing the dialog clears the shared flag, which the toolbar's info action sets
        // again.
        Dialog(onDismissRequest = { showDialog.value = false }) {
            Box(Modifier.fillMaxWidth().background(Color.White).verticalScroll(rememberScrollState())) {
                ProvideTestFeedbackInfoDialog(feedback.feedbackMetas)
            }
        }
    }

    // Any answer to the leave-page dialog hides it, and only the primary action closes the screen.
    if (viewModel.ratingDialogState.value is DialogState.Shown) {
        ConfirmationDialog(R.string.title_dialog_leave_page_editing, R.string.message_dialog_leave_page_editing, R.string.action_leave_page) { dialogState ->
            viewModel.setDialogStatus(1, DialogState.Hidden)
            if (dialogState == DialogState.PrimaryActionInvoked) activity.finish()
        }
    }

    (viewModel.commentDialogState.value as? DialogState.Shown)?.let { failure ->
        AlertDialog(
            onDismissRequest = { viewModel.setDialogStatus(2, DialogState.Hidden) },
            confirmButton = {
                TextButton(onClick = { viewModel.setDialogStatus(2, DialogState.Hidden) }) { Text(stringResource(R.string.action_ok)) }
            },
            text = { Text(failure.dialogMessage) }
        )
    }
}
