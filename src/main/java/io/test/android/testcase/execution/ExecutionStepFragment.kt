/*
 * The step data is read from the arguments on every access and also goes to the ViewModel as its
 * Koin parameter. The chosen result is kept in status: setupViews restores it from the stored
 * execution, and the result buttons go through selectStatus to the ViewModel, the views and the
 * host, in that order. Bugs arrive only through the ViewModel's execution LiveData, so the host's
 * reportBug and deleteBug, and the adapter's delete action, change the list indirectly. submitStep
 * combines status, that execution and the answer and attachment views into one
 * ExecuteTestCaseStepData for the host.
 */
package io.test.android.testcase.execution

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.bugs.TestCaseStepViewModel
import app.dialog.PermissionFragment
import app.dialog.ViewModelOwner
import app.ui.binding.StepLayoutBinding
import base.viewBinding
import io.test.android.R
import io.test.android.data.model.ExecuteTestCaseStepData
import io.test.android.data.model.TestCaseBugType
import io.test.android.data.model.TestCaseShortBugData
import io.test.android.data.model.TestCaseStepExecutionData
import io.test.android.data.model.TestCaseStepExecutionStatus
import io.test.android.data.model.TestCaseStepWithExecutionData
import org.koin.core.parameter.parametersOf

// Written from TestCaseStepExecutionFragment's calls (newInstance, its Callback, submitStep, isUploading, reportBug,
// deleteBug), its binding StepLayoutBinding and TestCaseStepViewModel: one step of a test case execution. The step (the
// precondition shows its text), its result (passed / failed / can't test), for a failed step the bugs reported on it
// (TestCaseBugsAdapter; "report bug" asks the host), for a passed one the answer to the step's question and
// attachments. submitStep hands the step's result to the host; without a result, or failed without a bug, the error
// shows.
class ExecutionStepFragment : PermissionFragment<TestCaseStepViewModel>(
    R.layout.view_step_layout, TestCaseStepViewModel::class, ViewModelOwner.SELF
), TestCaseBugsAdapter.BugActionListener {

    /**
     * The parent fragment implements this. When it does not, every callback call is skipped.
     */
    interface Callback {
        fun onStatusChanged(actionStatus: TestCaseStepExecutionStatus)
        fun onBugStatusChanged(isBusy: Boolean)
        fun onStepSubmitted(testCaseExecution: ExecuteTestCaseStepData)
        fun onReportBugRequested()
        fun onBugClicked(id: String, type: TestCaseBugType)
    }

    private val binding by viewBinding(StepLayoutBinding::bind)
    /**
     * The adapter reports its row actions to this fragment through BugActionListener.
     */
    private val bugsAdapter = TestCaseBugsAdapter(this)
    /**
     * The parent is looked up at each call rather than stored.
     */
    private val callback get() = parentFragment as? Callback
    /**
     * Each read unparcels the arguments again. A missing entry yields an empty
     * TestCaseStepWithExecutionData instead of failing.
     */
    @Suppress("DEPRECATION")
    private val stepData: TestCaseStepWithExecutionData
        get() = requireArguments().getParcelable(KEY_STEP_DATA) ?: TestCaseStepWithExecutionData()
    /**
     * Only showStatus writes this. It stays NONE until setupViews restores the stored result or
     * the tester picks one.
     */
    private var status = TestCaseStepExecutionStatus.NONE

    /**
     * Koin builds the ViewModel with this step's data as its parameter.
     */
    override fun getDependencyFactory() = parametersOf(stepData)

    override fun setupViews(savedInstanceState: Bundle?) {
        val step = stepData
        binding.title.text = step.displayTitle
        binding.stepIcon.setImageResource(step.getIcon)
        binding.stepDescription.text = step.description
        // A precondition shows its description and hides the result buttons, so its status can
        // only come from the stored execution.
        binding.stepDescription.isVisible = step.isPreCondition()
        binding.confirmActionLayout.root.isVisible = !step.isPreCondition()
        binding.confirmActionLayout.error.isVisible = false
        binding.confirmActionLayout.bugFieldTitle.setText(R.string.label_did_this_step_pass)
        binding.confirmActionLayout.actionYes.setOnClickListener { selectStatus(TestCaseStepExecutionStatus.PASSED) }
        binding.confirmActionLayout.actionNo.setOnClickListener { selectStatus(TestCaseStepExecutionStatus.FAILED) }
        binding.confirmActionLayout.actionCanNotTest.setOnClickListener { selectStatus(TestCaseStepExecutionStatus.CAN_NOT_TEST) }
        binding.negativeAnswerLayout.error.isVisible = false
        binding.negativeAnswerLayout.reportedBugs.layoutManager = LinearLayoutManager(requireContext())
        binding.negativeAnswerLayout.reportedBugs.adapter = bugsAdapter
        binding.negativeAnswerLayout.reportBug.setOnClickListener { callback?.onReportBugRequested() }
        binding.positiveAnswerLayout.customerQuestionTv.text = step.testerQuestion
        // The question and the answer box appear only for a non-blank question. Attachments appear
        // only when the step needs them.
        binding.positiveAnswerLayout.customerQuestionTv.isVisible = step.testerQuestion.isNotBlank()
        binding.positiveAnswerLayout.testerResponseContainer.isVisible = step.testerQuestion.isNotBlank()
        binding.positiveAnswerLayout.testerResponseContainer.setText(step.stepExecution.testerAnswer)
        binding.positiveAnswerLayout.attachments.isVisible = step.needAttachment
        // Unlike selectStatus, this only restores the UI and status. The ViewModel and the host
        // are not told.
        showStatus(step.stepExecution.stepExecutionStatus)
    }

    override fun observeViewModel(viewModel: TestCaseStepViewModel) {
        super.observeViewModel(viewModel)
        // A null execution is ignored, so the list keeps its last bugs.
        viewModel.execution.observe(viewLifecycleOwner) { execution -> execution?.let(::bindExecution) }
        viewModel.attachments.observe(viewLifecycleOwner) { binding.positiveAnswerLayout.attachments.setItems(it) }
        // The ViewModel's loading state becomes the host's busy flag.
        viewModel.loadingState.observe(viewLifecycleOwner) { callback?.onBugStatusChanged(it) }
    }

    private fun bindExecution(execution: TestCaseStepExecutionData) {
        bugsAdapter.setBugs(execution.bugs)
        // The missing-bug error is cleared once any bug exists. An empty list never shows it
        // again; only submitStep does that.
        if (execution.bugs.isNotEmpty()) binding.negativeAnswerLayout.error.isVisible = false
    }

    private fun selectStatus(newStatus: TestCaseStepExecutionStatus) {
        // The ViewModel is updated first, then the views, and the host hears last.
        getViewModel().updateStatus(newStatus)
        showStatus(newStatus)
        callback?.onStatusChanged(newStatus)
    }

    private fun showStatus(newStatus: TestCaseStepExecutionStatus) {
        status = newStatus
        // Any pick hides the missing-result error.
        binding.confirmActionLayout.error.isVisible = false
        binding.confirmActionLayout.actionYes.isChecked = newStatus == TestCaseStepExecutionStatus.PASSED
        binding.confirmActionLayout.actionNo.isChecked = newStatus == TestCaseStepExecutionStatus.FAILED
        binding.confirmActionLayout.actionCanNotTest.isChecked = newStatus == TestCaseStepExecutionStatus.CAN_NOT_TEST
        binding.negativeAnswerLayout.root.isVisible = newStatus == TestCaseStepExecutionStatus.FAILED
        // The answer area needs PASSED and something to fill. For example, PASSED with a blank
        // question and needAttachment false keeps it hidden.
        binding.positiveAnswerLayout.root.isVisible = newStatus == TestCaseStepExecutionStatus.PASSED &&
            (stepData.testerQuestion.isNotBlank() || stepData.needAttachment)
    }

    /**
     * This does not return a value. With no result, only the result error shows. With FAILED and
     * no bugs, only the bug error shows, and nothing reaches the host. PASSED and CAN_NOT_TEST are
     * submitted, with the answer and attachments read from their views even when those views are
     * hidden. With no execution yet, an empty one supplies the id and an empty bug list.
     */
    fun submitStep() {
        val execution = getViewModel().execution.value ?: TestCaseStepExecutionData()
        when {
            status == TestCaseStepExecutionStatus.NONE -> binding.confirmActionLayout.error.isVisible = true
            status == TestCaseStepExecutionStatus.FAILED && execution.bugs.isEmpty() -> binding.negativeAnswerLayout.error.isVisible = true
            else -> callback?.onStepSubmitted(
                ExecuteTestCaseStepData(
                    testCaseStepId = stepData.stepId,
                    testCaseExecutionId = stepData.testCaseExecution.id,
                    testCaseStepExecutionId = execution.id,
                    stepExecutionStatus = status,
                    testerAnswer = binding.positiveAnswerLayout.testerResponseContainer.getText(),
                    bugs = execution.bugs,
                    attachments = binding.positiveAnswerLayout.attachments.getAttachments()
                )
            )
        }
    }

    // Bugs reported on the step that its execution does not hold yet are lost when the tester leaves the step.
    fun isUploading(): Boolean = getViewModel().hasBugsWithoutExecutionId()

    /**
     * The adapter's list changes only when the ViewModel publishes the new execution.
     */
    fun reportBug(bug: TestCaseShortBugData) = getViewModel().addBug(bug)

    fun deleteBug(bugId: String) = getViewModel().removeBug(bugId)

    override fun onBugTypeSelected(bugId: String, bugType: TestCaseBugType) {
        callback?.onBugClicked(bugId, bugType)
    }

    /**
     * A reproduction with a non-blank id removes only that reproduction. In every other case,
     * including a reproduction with a blank id, the whole bug is deleted.
     */
    override fun onFensaTraSelected(bugId: String, reproductionId: String?, bugType: TestCaseBugType) {
        if (bugType == TestCaseBugType.BUG_REPRODUCTION && !reproductionId.isNullOrBlank()) {
            getViewModel().deleteReproduction(bugId, reproductionId)
        } else {
            getViewModel().deleteBug(bugId)
        }
    }

    companion object {
        private const val KEY_STEP_DATA = "key_step_data"

        /**
         * The step data goes into the arguments, so it is still there when the fragment is
         * re-created.
         */
        fun newInstance(stepData: TestCaseStepWithExecutionData) = ExecutionStepFragment().apply {
            arguments = bundleOf(KEY_STEP_DATA to stepData)
        }
    }
}
