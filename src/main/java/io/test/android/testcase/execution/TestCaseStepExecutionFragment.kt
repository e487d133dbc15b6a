/*
 * Runs one test case execution screen: it hosts the current step page in a child container, shows
 * a session timer, and routes both the step page's callbacks and the bottom actions to the
 * ViewModel. State arrives from the ViewModel's LiveData (step data, remaining time, active task,
 * cancel result, loading), and the render methods swap the step page, toggle the Back, Continue
 * and Submit Report actions, tint the timer and raise dialogs. A bug saved in the bug form
 * activity comes back as an activity result and is put in the navigation back stack entry's saved
 * state. An observer then passes it to the step page and clears it.
 */
package io.test.android.testcase.execution

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import app.dialog.PermissionFragment
import app.dialog.ViewModelOwner
import base.viewBinding
import app.ui.binding.TaskReportBinding as FragmentTestCaseStepExecutionBinding
import app.ui.binding.SimpleToolbarBinding
import app.ui.binding.TaskProgressBinding
import io.test.android.R
import io.test.android.data.model.ActiveTaskData
import io.test.android.data.model.ContentDialogType
import io.test.android.data.model.ExecuteTestCaseStepData
import io.test.android.data.model.RemainingTime
import io.test.android.data.model.TestCaseBugType
import io.test.android.data.model.TestCaseShortBugData
import io.test.android.data.model.TestCaseStatus
import io.test.android.data.model.TestCaseStepExecutionStatus
import io.test.android.data.model.TestCaseStepWithExecutionData
import io.test.android.showSnackbarResource
import io.test.android.testcycles.BugReportActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import app.ui.hideKeyboard
import app.ui.setOnDebouncedClickListener as onDebouncedClick
import util.acquireWakeLock
import app.bugs.TestCaseExecutionViewModel

/**
 * Implements the step page's callback, so the hosted ExecutionStepFragment reports its status, bug
 * busy state, submitted step and bug-report requests back to this screen.
 */
class TestCaseStepExecutionFragment :
    PermissionFragment<TestCaseExecutionViewModel>(R.layout.fragment_test_case_step_execution, TestCaseExecutionViewModel::class, ViewModelOwner.SELF),
    ExecutionStepFragment.Callback {

    private val binding by viewBinding(FragmentTestCaseStepExecutionBinding::bind)
    /**
     * Renames the JVM getter so it does not share a signature with the overridden getViewModel();
     * the lambda runs createViewModelParams when the ViewModel is first built.
     */
    @get:JvmName("executionViewModel")
    private val viewModel: TestCaseExecutionViewModel by viewModel { createViewModelParams(this) }
    // the bindings' names of the timer card's title, time and progress, and the toolbar's cancel action
    private val TaskProgressBinding.txtName get() = taskTitleView
    private val TaskProgressBinding.txtTime get() = remainingTimeView
    private val TaskProgressBinding.progressBar get() = taskProgressBar
    private val SimpleToolbarBinding.txtAction get() = cancel

    // the base's ViewModel is the one built with this screen's parameters
    override fun getViewModel(): TestCaseExecutionViewModel = viewModel

    /**
     * Sent to both bug activities; it becomes an empty string when the argument is missing.
     */
    private var testCycleId: String = ""

    /**
     * Latest step state from stepStateLive; until the first emission, click handlers read this
     * default-constructed value.
     */
    private var stepData: TestCaseStepWithExecutionData = TestCaseStepWithExecutionData()
    /**
     * Passed to the ViewModel as its third parameter; false when the argument is absent.
     */
    private var isResumed: Boolean = false
    /**
     * One-shot flags that are never reset, so the low-time warning and the time-ended dialog each
     * appear at most once per fragment instance.
     */
    private var lowTimeWarningShown: Boolean = false
    private var timeEndedDialogShown: Boolean = false

    /**
     * Only the toolbar cancel uses a plain click listener; the three bottom actions are debounced.
     */
    override fun setupViews(bundle: Bundle?) {
        testCycleId = arguments?.getString("key_test_cycle_id").orEmpty()
        binding.taskWithProgress.txtName.setText(getString(R.string.title_test_case_session))
        binding.toolbar.txtAction.setOnClickListener { onCancelClicked(it) }
        binding.actionBack.onDebouncedClick { onBackClicked() }
        binding.continueAction.onDebouncedClick { onContinueClicked() }
        binding.submitReportAction.onDebouncedClick { onSubmitReportClicked() }
    }

    private fun onSubmitReportClicked() {
        binding.root.hideKeyboard()
        // The safe call makes this a no-op while no step page has been attached yet.
        getStepFragment()?.submitStep()
    }

    private fun onContinueClicked() {
        binding.root.hideKeyboard()
        // A precondition step advances without submitting anything; any other step is submitted by
        // the step page, which calls back into onStepSubmitted.
        if (stepData.isPreCondition()) {
            viewModel.moveToNextStep()
        } else {
            getStepFragment()?.submitStep()
        }
    }

    private fun onBackClicked() {
        binding.root.hideKeyboard()
        // While the step page is uploading, going back first asks to discard unsaved bugs;
        // confirming calls fetchPreviousStep instead of moveToPreviousStep.
        if (getStepFragment()?.isUploading() == true) {
            showDiscardUnsavedBugsDialog()
        } else {
            viewModel.moveToPreviousStep()
        }
    }

    private fun onCancelClicked(view: View) {
        // Confirming calls cancelTestCase; the outcome comes back on completedStateLive and is
        // handled in onCancelStateChanged.
        showContentDialog(
            R.string.title_cancel_test_case_,
            R.string.message_cancel_test_case_execution,
            R.string.title_cancel_test_case,
            primaryAction = { confirmCancelExecution() },
            negativeTextRes = R.string.action_resume,
            contentType = ContentDialogType.CONFIRMATION
        )
    }

    private fun confirmCancelExecution() {
        viewModel.cancelTestCase()
    }

    private fun renderStatus() {
        // RESERVED is treated as in progress and COMPLETED closes the activity; any other status
        // shows a dialog whose only action leaves the page.
        when (stepData.testCaseExecution.status) {
            TestCaseStatus.RESERVED -> handleInProgress()
            TestCaseStatus.COMPLETED -> handleSubmitted()
            else -> {
                showIncorrectStatusDialog()
            }
        }
    }

    private fun showIncorrectStatusDialog() {
        val title = getString(R.string.title_test_case_session_time_ended)
        val message = getString(R.string.message_test_case_execution_incorrect_status)
        showContentDialog(
            titleText = title,
            messageText = message,
            primaryButtonRes = R.string.action_leave_page,
            contentType = ContentDialogType.WARNING,
            primaryAction = { finishActivity() }
        )
    }

    private fun handleSubmitted() {
        viewModel.logReportSubmitted()
        activity?.finish()
    }

    private fun handleInProgress() {
        // The step page is replaced only in the initial state, so later emissions for the same
        // step update the buttons without recreating the page.
        if (stepData.isInitialState) {
            childFragmentManager.beginTransaction()
                .replace(
                    binding.testCaseStepContainer.id,
                    ExecutionStepFragment.newInstance(stepData),
                    STEP_FRAGMENT_TAG
                )
                .commit()
            viewModel.clearSelection()
        }

        // Continue and Submit Report are mutually exclusive: for example, canContinue() true shows
        // Continue and hides Submit Report, while false does the reverse.
        val canTakeAction = stepData.canContinue()
        binding.actionBack.visibility = if (stepData.hasPreviousStep()) View.VISIBLE else View.GONE
        binding.continueAction.visibility = if (canTakeAction) View.VISIBLE else View.GONE
        binding.submitReportAction.visibility = if (canTakeAction) View.GONE else View.VISIBLE
    }

    private fun getStepFragment(): ExecutionStepFragment? {
        // commit() is asynchronous, so right after handleInProgress replaces the page this lookup
        // can still return null or the previous page.
        return childFragmentManager.findFragmentByTag(STEP_FRAGMENT_TAG) as? ExecutionStepFragment
    }

    private fun checkLowTimeWarning(lowWarning: Boolean) {
        // The flag is set after the first warning, so later ticks with shouldWarn true do nothing,
        // and the red tint is never undone.
        if (lowWarning && !lowTimeWarningShown) {
            showLowTimeWarning()
            tintTimerRed()
            lowTimeWarningShown = true
        }
    }

    private fun updateTimer(time: RemainingTime) {
        binding.taskWithProgress.txtTime.text = time.formattedTime
        binding.taskWithProgress.progressBar.progress = time.progress
        // The card is shown the first time progress is above zero and is never hidden afterwards
        // by this method. For example, ticks of 0, 40 and 0 keep it gone, then show it, then leave
        // it visible.
        if (binding.sessionCard.isVisible) return
        binding.sessionCard.visibility = if (time.progress > 0) View.VISIBLE else View.GONE
    }

    private fun tintTimerRed() {
        binding.taskWithProgress.progressBar.progressTintList = ColorStateList.valueOf(Color.RED)
        binding.taskWithProgress.txtTime.setTextColor(Color.RED)
        binding.taskWithProgress.txtName.setTextColor(Color.RED)
    }

    private fun showLowTimeWarning() {
        binding.notificationContainer.showSnackbarResource(
            R.string.message_test_case_time_less_than_5_minutes,
            tint = R.color.Orange,
            length = 5000
        )
    }

    /**
     * A blank reason falls back to the default message. Both an empty active task and a finished
     * timer call this, and the shared flag keeps it to one dialog across both.
     */
    private fun showTimeEndedDialog(shouldShow: Boolean, reason: String = "") {
        if (shouldShow && !timeEndedDialogShown) {
            val title = getString(R.string.title_test_case_session_time_ended)
            val message = if (reason.isBlank()) getString(R.string.message_test_case_session_time_ended) else reason
            showContentDialog(
                messageText = message,
                titleText = title,
                primaryButtonRes = R.string.action_leave_page,
                contentType = ContentDialogType.WARNING,
                primaryAction = { leavePageAndFinish() }
            )
            timeEndedDialogShown = true
        }
    }

    private fun leavePageAndFinish() {
        viewModel.logSessionTimeEnded()
        activity?.finish()
    }

    private fun showUnableToCancelDialog() {
        // "Try again" calls cancelTestCase again, which emits once more on completedStateLive;
        // "force quit" logs and closes the activity without a successful cancel.
        showContentDialog(
            titleRes = R.string.title_unable_to_cancel,
            messageRes = R.string.message_unable_to_cancel,
            positiveTextRes = R.string.action_try_again,
            primaryAction = { cancelTestCaseExecution() },
            negativeTextRes = R.string.title_force_quit,
            secondaryAction = { forceQuitExecution() },
            contentType = ContentDialogType.CONFIRMATION
        )
    }

    private fun cancelTestCaseExecution() {
        viewModel.cancelTestCase()
    }

    private fun forceQuitExecution() {
        viewModel.logForceCancelled()
        activity?.finish()
    }

    private fun finishActivity() {
        activity?.finish()
    }

    override fun onBugClicked(id: String, type: TestCaseBugType) {
        // A BUG opens its report for a result with request code 111; a reproduction opens without
        // a result; any other type is ignored.
        when(type) {
            TestCaseBugType.BUG -> {
                startActivityForResult(BugReportActivity.LAUNCHER.createBugIdIntent(
                    requireContext(),
                    testCycleId,
                    id
                ), BUG_REPORT_FOR_RESULT)
            }
            TestCaseBugType.BUG_REPRODUCTION -> {
                startActivity(TestCaseExecutionSubmitReproductionActivity.createIntent(
                    requireContext(),
                    id,
                    testCycleId,
                    "",
                    showDetails = true
                ))
            }
            else -> {
                // ignore
            }
        }
    }

    private fun onShortBugReceived(h: MutableLiveData<TestCaseShortBugData?>, data: TestCaseShortBugData?) {
        // Null values are skipped, including the reset below. Clearing after delivery stops
        // LiveData from re-sending the same bug to the step page when a new observer attaches.
        if (data != null) {
            getStepFragment()?.reportBug(data)
            h.value = null
        }
    }

    private fun showDiscardUnsavedBugsDialog() {
        showContentDialog(
            R.string.title_dialog_leave_page_editing,
            R.string.message_delete_unsaved_test_case_bugs,
            R.string.action_delete_unsaved_test_case_bugs,
            negativeTextRes = R.string.action_stay,
            contentType = ContentDialogType.CONFIRMATION,
            primaryAction = {
                discardUnsavedBugs()
            }
        )
    }

    private fun discardUnsavedBugs() {
        // Discarding reloads the previous step through fetchPreviousStep rather than
        // moveToPreviousStep.
        viewModel.fetchPreviousStep()
    }

    // Back presses are consumed and ignored while the test case is being executed.
    private fun handleBackPressed(addCallback: OnBackPressedCallback) {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is registered with this fragment as lifecycle owner, so it applies only
        // while the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) { handleBackPressed(this) }
    }

    override fun onStart() {
        super.onStart()
        acquireWakeLock()
    }

    override fun observeViewModel(viewModel: TestCaseExecutionViewModel) {
        super.observeViewModel(viewModel)
        // The back stack entry's saved state is where onActivityResult puts the bug from the bug
        // form; nothing is observed when there is no current entry.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<TestCaseShortBugData?>("key_bug_data")?.apply {
            observe(viewLifecycleOwner) { onShortBugReceived(this, it) }
        }
        viewModel.loadingState.observe(viewLifecycleOwner, ::onLoadingChanged)
        // An active task is turned into a running timer whose ticks return through remainingTime.
        viewModel.activeTask.observe(viewLifecycleOwner) { onActiveTaskChanged(viewModel, it) }
        viewModel.remainingTime.observe(viewLifecycleOwner, ::onRemainingTimeChanged)
        viewModel.stepStateLive.observe(viewLifecycleOwner, ::onStepDataChanged)
        viewModel.completedStateLive.observe(viewLifecycleOwner, ::onCancelStateChanged)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK results for the two request codes are handled here; all other results go
        // to super.
        if (requestCode == BUG_REPORT_FOR_RESULT && resultCode == Activity.RESULT_OK) {
            val bugId: String? = data?.getStringExtra("key_bug_id")
            if (!bugId.isNullOrBlank()) {
                getStepFragment()?.deleteBug(bugId)
            }
        } else if (requestCode == BUG_FORM_FOR_RESULT && resultCode == Activity.RESULT_OK) {
            // A result without the extra stores null, which onShortBugReceived ignores.
            findNavController().currentBackStackEntry?.savedStateHandle?.set("key_bug_data", data?.getParcelableExtra<TestCaseShortBugData>("key_short_bug_details"))
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun onLoadingChanged(status: Boolean) {
        binding.loadingIndicator.isVisible = status
    }

    private fun onActiveTaskChanged(viewModel: TestCaseExecutionViewModel, data: ActiveTaskData) {
        when {
            // An empty active task means the session has already ended; otherwise the timer starts
            // from timeLeft out of totalLength.
            data.isEmpty -> showTimeEndedDialog(true)
            else -> viewModel.startTimer(data.timeLeft, data.totalLength)
        }
    }

    private fun onRemainingTimeChanged(time: RemainingTime) {
        // Each tick refreshes the timer first, then checks the warning, then checks whether time
        // has run out.
        updateTimer(time)
        checkLowTimeWarning(time.shouldWarn)
        showTimeEndedDialog(time.isFinished)
    }

    private fun onCancelStateChanged(canceled: Boolean) {
        // A failed cancel shows the dialog that offers a retry or a force quit.
        if (canceled) {
            activity?.finish()
        } else {
            showUnableToCancelDialog()
        }
    }

    private fun onStepDataChanged(v: TestCaseStepWithExecutionData) {
        // The field is stored before rendering because renderStatus and the click handlers read
        // it.
        stepData = v
        renderStatus()
    }

    /**
     * This runs when the delegate first builds the ViewModel, and it also fills testCycleId.
     * Missing string arguments become empty strings, and the parameters go in the order test case
     * execution id, cycle id, resume flag.
     */
    private fun createViewModelParams(fragment: Fragment): ParametersHolder {
        val testCaseId = fragment.arguments?.getString("key_test_case_execution_id").orEmpty()
        testCycleId = fragment.arguments?.getString("key_test_cycle_id").orEmpty()
        isResumed = fragment.arguments?.getBoolean("key_execution_resume") ?: false
        return parametersOf(testCaseId, testCycleId, isResumed)
    }

    override fun onStatusChanged(actionStatus: TestCaseStepExecutionStatus) {
        // CAN_NOT_TEST forces Submit Report in place of Continue; every other status falls back to
        // the step's own canContinue().
        if (actionStatus == TestCaseStepExecutionStatus.CAN_NOT_TEST) {
            updateActionButtons(false)
        } else {
            updateActionButtons(stepData.canContinue())
        }
    }

    override fun onBugStatusChanged(isBusy: Boolean) {
        // Shares the loading indicator with the ViewModel's loadingState, so whichever updates
        // last decides its visibility.
        binding.loadingIndicator.isVisible = isBusy
    }

    private fun updateActionButtons(canContinue: Boolean) {
        binding.continueAction.isVisible = canContinue
        binding.submitReportAction.isVisible = !canContinue
    }

    override fun onStepSubmitted(testCaseExecution: ExecuteTestCaseStepData) {
        // The step page's submission goes to executeStep; the resulting state returns through
        // stepStateLive into onStepDataChanged.
        viewModel.executeStep(testCaseExecution)
    }

    // The bug form is an activity: its saved bug comes back as a result, handed to the step page as `key_bug_data`.
    override fun onReportBugRequested() {
        // The step id is read at launch time, and request code 112 routes the result to the
        // saved-state branch of onActivityResult.
        startActivityForResult(CreateTestCaseBugActivity.createIntent(
            requireContext(),
            testCycleId,
            viewModel.currentStepId,
            ""
        ), BUG_FORM_FOR_RESULT)
    }

    /**
     * The two request codes tell apart the bug-report and bug-form results, and the tag is how
     * getStepFragment finds the hosted step page.
     */
    companion object {
        private const val BUG_REPORT_FOR_RESULT: Int = 111
        private const val BUG_FORM_FOR_RESULT: Int = 112
        private const val STEP_FRAGMENT_TAG: String = "tag_test_case_execution_step_page"
    }
}
