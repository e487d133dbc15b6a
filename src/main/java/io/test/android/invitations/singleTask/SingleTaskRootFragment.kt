/*
 * Shows one task in a Compose screen inside a fragment, driven by a ViewModel that receives the
 * task id from the fragment's arguments when the ViewModel is first resolved. The composition
 * collects uiState and taskState and uses them to choose the body, the bottom action bar and the
 * info sheet's data. Button taps, pull to refresh and task callbacks all go back through ViewModel
 * calls, while two event flows feed an error handler and a flag. The task is reloaded on every
 * onResume, and the countdown is cancelled on every onStop.
 */
package io.test.android.invitations.singleTask

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.emptystate.LoadingIndicator
import app.invitations.singleTask.InvitationAcceptanceRow
import app.invitations.singleTask.SingleTaskAction
import app.invitations.singleTask.TaskStartingRow
import app.invitations.singleTask.SingleTaskView
import app.support.ErrorDialogs
import io.test.android.data.model.CustomSingleTaskData
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import theme.BackgroundColor

/**
 * A plain [Fragment] hosting a [ComposeView] whose UI is driven by
 * [CustomSingleTaskViewModel].
 *
 * It can be hosted by [CustomSingleTaskActivity] or inside a navigation graph;
 * closing it finishes the activity in the first case and pops the back stack
 * in the second.
 */
class SingleTaskRootFragment : Fragment() {

    companion object {
        /**
         * These keys are shared with CustomSingleTaskActivity.createIntent, so changing a value
         * here changes the extra key on both sides.
         */
        internal const val keySingleTaskId = "key_single_task_id"
        internal const val keySingleTaskTitle = "key_single_task_title"

        /**
         * All intent extras become the arguments; when the intent has no extras, arguments is
         * null, so the id and title both fall back to empty strings.
         */
        fun createFragment(intent: Intent): SingleTaskRootFragment =
            SingleTaskRootFragment().apply { arguments = intent.extras }
    }

    // The task id is read from the arguments when the ViewModel is first resolved
    // and handed to it as its parameter.
    private var taskId: String = ""
    /**
     * This lambda runs lazily on the first access of viewModel, so arguments must already be set
     * by then; a missing id is passed as an empty string, not as null.
     */
    private val viewModel: CustomSingleTaskViewModel by viewModel {
        taskId = arguments?.getString(keySingleTaskId).orEmpty()
        parametersOf(taskId)
    }

    /**
     * The activity check comes first because findNavController throws when the fragment is not
     * inside a navigation host, as it is when hosted by CustomSingleTaskActivity.
     */
    private fun close() {
        if (activity is CustomSingleTaskActivity) {
            activity?.finish()
            return
        }
        findNavController().popBackStack()
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val composeView = ComposeView(context)
        // The composition is disposed when the view's lifecycle is destroyed, so the collectors
        // below stop with the view, not with the fragment.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        val args = arguments
        // The title is read once, when the view is created; a missing extra gives an empty title.
        val title = args?.getString(keySingleTaskTitle).orEmpty()

        composeView.setContent {
            val context = LocalContext.current
            // collectAsStateWithLifecycle pauses collection below STARTED, so no state updates
            // reach the UI while the fragment is stopped.
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            val taskState by viewModel.taskState.collectAsStateWithLifecycle()

            // rememberSaveable keeps both flags across configuration changes, so an open sheet
            // stays open after a rotation.
            var isSheetVisible by rememberSaveable { mutableStateOf(false) }
            var suppressToast by rememberSaveable { mutableStateOf(false) }

            // Shows each message emitted by the ViewModel as a toast.
            LaunchedEffect(Unit) {
                // collectLatest cancels the handling of an earlier event when a newer one arrives
                // before that handling finishes.
                viewModel.navigationEvents.collectLatest { errorText ->
                    ErrorDialogs.openUrl(context, errorText)
                }
            }

            // Because it is keyed on Unit, this collector starts once with the composition and
            // lasts until the composition is disposed; it keeps only the latest emitted flag.
            LaunchedEffect(Unit) {
                viewModel.toastEvents.collectLatest { showToast ->
                    suppressToast = showToast
                }
            }

            Scaffold(
                topBar = {
                    TopAppBar(
                        title = { Text(title) },
                        navigationIcon = {
                            IconButton(onClick = { close() }) {
                                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                            }
                        },
                        actions = {
                            IconButton(onClick = { isSheetVisible = true }) {
                                Icon(Icons.Filled.Info, contentDescription = null)
                            }
                        },
                    )
                },
                bottomBar = {
                    // An open task is accepted or rejected, a reserved one started or rejected; a running one has no bar.
                    val task = (uiState as? CustomSingleTaskUiState.Success)?.data
                    when {
                        // This branch is checked first, so there is no bar while loading, on
                        // error, or while taskState is Running. For example, Success data for an
                        // idle task with taskState Running shows no bar.
                        task == null || taskState is TaskState.Running -> Unit
                        // Idle is tested before reservation, so a task that matches both shows the
                        // accept row, and a task that matches neither shows no bar.
                        task.isIdle() -> InvitationAcceptanceRow(Modifier.fillMaxWidth(), task.canExecute(),
                            { viewModel.submitAction(SingleTaskAction.ACCEPT) }, { viewModel.submitAction(SingleTaskAction.REJECT) })
                        task.hasOnlyReservation() -> TaskStartingRow(Modifier.fillMaxWidth(), task.canConfirmReservation(),
                            { viewModel.submitAction(SingleTaskAction.START) }, { viewModel.submitAction(SingleTaskAction.REJECT) })
                    }
                },
            ) { innerPadding: PaddingValues ->
                val modifier = Modifier.padding(innerPadding).fillMaxSize().background(BackgroundColor)
                // The spinner follows viewModel.isLoading rather than the gesture, so a refresh
                // appears to end only when the ViewModel clears that flag.
                val refreshState = rememberPullToRefreshState()
                PullToRefreshBox(
                    isRefreshing = viewModel.isLoading,
                    onRefresh = { viewModel.loadSingleTask() },
                    modifier = modifier,
                    state = refreshState,
                ) {
                    // Success passes every callback to the ViewModel except the return to another
                    // active task, which starts the supplied intent from this fragment.
                    when (val state = uiState) {
                        is CustomSingleTaskUiState.Loading -> LoadingIndicator()
                        is CustomSingleTaskUiState.Error -> Text(
                            text = state.message,
                            modifier = Modifier.align(Alignment.Center).padding(horizontal = 24.dp),
                            style = MaterialTheme.typography.titleLarge,
                            textAlign = TextAlign.Center,
                        )
                        is CustomSingleTaskUiState.Success -> SingleTaskView(
                            modifier = Modifier.fillMaxSize(),
                            singleTask = state.data,
                            activeTaskViewState = taskState,
                            onTaskAction = viewModel::submitAction,
                            onExecuteExternalTaskAction = viewModel::openTask,
                            onExecutionCommentUpdate = viewModel::updateComment,
                            onUnableToExecuteAction = viewModel::refreshTaskStatus,
                            onReturnToOtherActiveTask = { startActivity(it) },
                        )
                    }

                    if (isSheetVisible) {
                        // Without loaded data the sheet receives an empty CustomSingleTaskData, so
                        // opening it during loading or after an error still shows a sheet.
                        // Dismissing the sheet clears the saveable flag.
                        ModalBottomSheet(
                            onDismissRequest = { isSheetVisible = false },
                            dragHandle = null,
                            content = SheetContent((uiState as? CustomSingleTaskUiState.Success)?.data?.singleTask ?: CustomSingleTaskData()),
                        )
                    }
                }
            }
        }
        return composeView
    }

    override fun onResume() {
        super.onResume()
        // The reload runs on every resume, the first one included, so coming back from another
        // screen always fetches the task again.
        viewModel.loadSingleTask()
    }

    override fun onStop() {
        // The countdown is cancelled before super.onStop, so it does not run while the screen is
        // hidden; onResume reloads the task when the screen returns.
        viewModel.cancelCountdown()
        super.onStop()
    }
}
