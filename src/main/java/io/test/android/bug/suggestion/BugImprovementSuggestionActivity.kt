/*
 * Runs the screen for suggesting a new improvement to a bug or editing an existing suggestion,
 * built in Compose around a view model that Koin creates from the launching intent's extras. The
 * two factory methods fill those extras, and any missing extra becomes an empty default. The view
 * model's state flows drive the form, a loading overlay and two dialogs: the first asks the user
 * to confirm leaving, and the second shows a message. Back presses and the toolbar cancel only
 * open the leave dialog. When the view model's dialogStatus emits, the activity returns RESULT_OK
 * with that boolean and finishes.
 */
package io.test.android.bug.suggestion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.dialog2.ConfirmationDialog
import app.dialog2.DialogState
import app.dialog2.InformationDialog
import io.test.android.R
import io.test.android.data.model.BugData
import io.test.android.data.model.SuggestionCommentData
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import bug.suggestion.BugImprovementSuggestionViewModel
import suggestion.suggestionView
import app.support.KeyboardHelper as KeyboardUtils
import app.theme.AppTheme
import app.theme.Colors
import toolbar.ToolbarCenteredTitleWithCancel as centeredTitleWithCancel

class BugImprovementSuggestionActivity : ComponentActivity() {
    companion object {
        private const val KEY_SUGGESTION_ID = "key_suggestion_id"
        private const val KEY_SUGGESTION_COMMENTS = "key_suggestion_comments"
        private const val KEY_BUG_DETAILS = "key_bug_details"
        private const val KEY_IMPROVEMENT_SUGGESTION_SUBMITTED = "key_improvement_suggestion_submitted"
        private const val DIALOG_ID_1 = 1
        private const val DIALOG_ID_2 = 2

        /**
         * Intent for a new suggestion: no id or comments extras are set, so the view model
         * receives an empty id string and a default SuggestionCommentData.
         */
        fun createIntent(context: Context, bug: BugData): Intent {
            val intent = Intent(
                context, BugImprovementSuggestionActivity::class.java
            )
            intent.putExtra(KEY_BUG_DETAILS, bug)
            return intent
        }

        /**
         * Intent for editing an existing suggestion, carrying its id and comments together with
         * the bug they belong to.
         */
        fun createSuggestionIntent(
            context: Context,
            suggestionId: String,
            suggestionComments: SuggestionCommentData,
            bug: BugData
        ): Intent {
            val intent = Intent(
                context, BugImprovementSuggestionActivity::class.java
            )
            intent.putExtra(KEY_SUGGESTION_ID, suggestionId)
            intent.putExtra(KEY_BUG_DETAILS, bug)
            intent.putExtra(KEY_SUGGESTION_COMMENTS, suggestionComments)
            return intent
        }
    }
    /**
     * The parameters are read when the view model is first accessed and are passed in the order
     * id, comments, bug, which must match the view model's definition. A missing extra falls back
     * to "" or to a default-constructed object, so a bare intent still builds a view model.
     */
    private val viewModel: BugImprovementSuggestionViewModel by viewModel {
        parametersOf(
            intent?.getStringExtra(KEY_SUGGESTION_ID).orEmpty(),
            intent?.getParcelableExtra<SuggestionCommentData>(KEY_SUGGESTION_COMMENTS) ?: SuggestionCommentData(),
            intent?.getParcelableExtra<BugData>(KEY_BUG_DETAILS) ?: BugData()
        )
    }

    /**
     * Enabled from creation, so system back never closes the screen directly. It only sets the
     * first dialog to Shown, and leaving happens only through that dialog's primary action.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.showDialogStatus(DIALOG_ID_1, DialogState.Shown())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(backPressedCallback)

        setContent {
            AppTheme {
                // Each collectAsState recomposes this content whenever its flow emits, so the view
                // model alone owns loading, submit and dialog state.
                val isLoading by viewModel.isLoading.collectAsState()
                val submitState by viewModel.submitState.collectAsState()
                val firstDialogStatus by viewModel.firstDialogStatus.collectAsState()
                val secondDialogStatus by viewModel.secondDialogStatus.collectAsState()

                Scaffold(
                    topBar = {
                        val title = getString(
                            if (viewModel.hasSuggestionId()) {
                                // An existing suggestion id selects the editing title, otherwise
                                // the new-suggestion title. The same test picks the leave dialog's
                                // texts below.
                                R.string.label_update_improvement
                            } else {
                                R.string.label_suggest_improvement
                            }
                        )
                        centeredTitleWithCancel(title) {
                            // Cancel opens the same leave confirmation as back instead of
                            // finishing.
                            viewModel.showDialogStatus(DIALOG_ID_1, DialogState.Shown())
                        }
                    }
                ) { paddingValues ->
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues)
                    ) {
                        // Field edits and the submit action go to the view model. The keyboard is
                        // hidden before submitting so it doesn't cover the loading indicator or a
                        // dialog.
                        suggestionView(
                            submitState = submitState,
                            comments = viewModel.comments,
                            updateFields = { improvement, fieldType ->
                                viewModel.updateField(improvement, fieldType)
                            },
                            onSubmitClick = {
                                KeyboardUtils.hideKeyboard(this@BugImprovementSuggestionActivity)
                                viewModel.submitSuggestion()
                            }
                        )

                        // The first dialog works as a small state machine. Shown renders the
                        // confirmation, whose button presses are written back through DIALOG_ID_1.
                        // Leave then finishes the screen, and Stay resets the dialog to Hidden so
                        // a later back press can show it again. Any other state renders nothing.
                        when (firstDialogStatus) {
                            is DialogState.Shown -> {
                                val title = if (viewModel.hasSuggestionId()) {
                                    R.string.title_dialog_leave_page_editing
                                } else {
                                    R.string.title_leave_bug_submission_dialog
                                }
                                val message = if (viewModel.hasSuggestionId()) {
                                    R.string.message_dialog_leave_page_editing
                                } else {
                                    R.string.message_dialog_leave_current_page
                                }
                                ConfirmationDialog.showDialog(
                                    dialogTitle = title,
                                    message = message,
                                    primaryButtonTitle = R.string.action_leave_page,
                                    secondaryButtonTitle = R.string.action_stay,
                                    onDialogStateChange = {
                                        viewModel.showDialogStatus(DIALOG_ID_1, it)
                                    }
                                )
                            }
                            is DialogState.PrimaryActionInvoked -> {
                                // finish() is called without setResult, so the caller receives the
                                // default RESULT_CANCELED.
                                finish()
                            }
                            is DialogState.SecondaryActionInvoked -> {
                                viewModel.showDialogStatus(
                                    DIALOG_ID_1,
                                    DialogState.Hidden
                                )
                            }
                            else -> {}
                        }
                        // Binding to a local val allows a smart cast to Shown, because a delegated
                        // property can't be smart-cast. The dialog text is carried inside the
                        // state itself.
                        when (val secondDialog = secondDialogStatus) {
                            is DialogState.Shown -> {
                                InformationDialog.renderDialog(
                                    message = secondDialog.dialogMessage,
                                ) {
                                    viewModel.showDialogStatus(DIALOG_ID_2, it)
                                }
                            }
                            is DialogState.PrimaryActionInvoked -> {
                                // Dismissing the message returns the dialog to Hidden so a later
                                // message can show it again.
                                viewModel.showDialogStatus(DIALOG_ID_2, DialogState.Hidden)
                            }
                            else -> {}
                        }

                        // Declared after the form, so it is drawn on top of it for as long as
                        // isLoading stays true.
                        if (isLoading) {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(Color.Transparent)
                                    // takes the pointer events so the content below can't be used while loading
                                    .pointerInput(Unit, NoOpPointerInputHandler),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(48.dp),
                                    color = Colors.divider
                                )
                            }
                        }
                    }
                }
            }
        }
        // The LiveData observer is tied to this activity's lifecycle: it gets values only while
        // the activity is started and is removed on destroy.
        observeDialogStatus()
    }

    private fun observeDialogStatus() {
        viewModel.dialogStatus.observe(this, FunctionObserver {
            finishWithResult(it)
        })
    }

    /**
     * The result is RESULT_OK even when bugSubmitted is false, so callers must read the boolean
     * extra to know whether a submission happened.
     */
    private fun finishWithResult(bugSubmitted: Boolean) {
        val intent = Intent()
        intent.putExtra(
            KEY_IMPROVEMENT_SUGGESTION_SUBMITTED, bugSubmitted
        )
        setResult(RESULT_OK, intent)
        finish()
    }
}
