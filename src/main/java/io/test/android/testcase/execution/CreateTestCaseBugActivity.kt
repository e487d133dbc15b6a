/*
 * Runs a form for submitting a new bug against a test case step, or for editing one when the
 * launch intent carries a bug report id. setupViews copies the intent extras into fields, and
 * getDependencyFactory returns testCycleId and bugReportId as Koin parameters, holding whatever
 * those fields contain when it is called. It also wires the toolbar, the submit button and the
 * RecyclerView of bug fields. The view model's UI state fills BugFieldsAdapter, and adapter
 * callbacks send edits, moves and removals back to the view model. When the view model emits saved
 * BugData, the activity returns it as its result and finishes.
 */
package io.test.android.testcase.execution

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.brivevik.BriveVikViewModel
import app.dialog.BaseViewModel
import app.dialog.PusherActivity
import app.support.PickerImageEngine as AttachmentImageEngine
import app.support.PermissionType
import app.ui.binding.CreateTestCaseBugBinding
import base.showContentDialog
import base.showMessageSnackbar as showSnackbar
import app.ui.hideKeyboard
import app.upload.UploadFileData
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import io.test.android.R
import io.test.android.data.model.BugData
import io.test.android.data.model.BugFieldType
import io.test.android.data.model.ContentDialogType
import io.test.android.data.model.StepsSubItem
import io.test.android.data.model.TestCaseShortBugData
import io.test.android.submission.BugFieldsAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import java.util.UUID

// The toolbar binding's fields under the names this screen reads them by.
private val app.ui.binding.ToolbarWithTitleBinding2.backButton get() = toolbarBack
private val app.ui.binding.ToolbarWithTitleBinding2.titleText get() = toolbarTitleTv

class CreateTestCaseBugActivity : PusherActivity<BriveVikViewModel>(BriveVikViewModel::class), BugFieldsAdapter.BugFieldActionListener {

    /**
     * Builds the launch intent, so callers use the same extra keys that setupViews reads.
     */
    companion object Launcher {

        const val KEY_TEST_CYCLE_ID = "key_test_cycle_id"
        const val KEY_BUG_REPORT_ID = "key_bug_report_id"
        private const val KEY_TEST_CASE_STEP_ID = "key_test_case_step_id"
        /**
         * Upper bound on how many files one pass through the media picker may return.
         */
        private const val MAX_ATTACHMENTS = 5

        // ── createIntent ─────────────────────────────────────────────────────

        fun createIntent(
            context: Context,
            testCycleId: String,
            testCaseStepId: String?,
            bugId: String
        ): Intent {
            // The step id is stored even when it is null, but a blank bugId adds no extra; for
            // example, bugId "" leaves KEY_BUG_REPORT_ID absent, setupViews reads "" and the
            // screen opens in submit mode rather than edit mode.
            val intent = Intent(context, CreateTestCaseBugActivity::class.java).apply {
                putExtra(KEY_TEST_CYCLE_ID, testCycleId)
                putExtra(KEY_TEST_CASE_STEP_ID, testCaseStepId)
                if (!bugId.isBlank()) {
                    putExtra(KEY_BUG_REPORT_ID, bugId)
                }
            }
            return intent
        }
    }

    /**
     * Inflated on first access with no locking, which relies on the binding being touched only
     * from the main thread.
     */
    override val binding: CreateTestCaseBugBinding by lazy(LazyThreadSafetyMode.NONE) {
        CreateTestCaseBugBinding.inflate(layoutInflater)
    }

    /**
     * Created while the activity is constructed, with this activity as the listener for every
     * field callback.
     */
    private val adapter = BugFieldsAdapter(this, null)

    override fun getDependencyFactory() = parametersOf(testCycleId, bugReportId)

    /**
     * Enabled from the start, so every system back press opens the leave confirmation instead of
     * finishing straight away.
     */
    private val backCallback = object : OnBackPressedCallback(enabled = true) {
        override fun handleOnBackPressed() = showLeaveConfirmation()
    }

    private var testCycleId: String = ""
    private var testCaseStepId: String? = null
    private var bugReportId: String = ""
    /**
     * Drives the toolbar title, button label, leave dialog text and whether the submit-started
     * event is tracked.
     */
    private var editing: Boolean = false
    /**
     * Set by onItemRemoved, then read and reset to 0 by onPermissionResult.
     */
    private var attachmentCount: Int = 0

    fun provideBinding(): CreateTestCaseBugBinding = binding
    fun provideViewModel(): BriveVikViewModel = viewModel

    // ── initialize ───────────────────────────────────────────────────────────

    override fun setupViews(savedInstanceState: Bundle?) {
        val intent = intent
        bugReportId = intent.getStringExtra(KEY_BUG_REPORT_ID).orEmpty()
        testCycleId = intent.getStringExtra(KEY_TEST_CYCLE_ID).orEmpty()
        // Must come after bugReportId is read, because edit mode is inferred only from a non-blank
        // report id.
        editing = !bugReportId.isBlank()
        testCaseStepId = intent.getStringExtra(KEY_TEST_CASE_STEP_ID)

        onBackPressedDispatcher.addCallback(backCallback)

        binding.run {
            toolBar.backButton.setOnClickListener { onLeaveClick() }
            toolBar.titleText.setText(
                if (editing) R.string.edit_bug else R.string.submit_bug
            )
            submitBugBtn.setText(
                if (editing) R.string.update_bug else R.string.submit_bug
            )
            submitBugBtn.setOnClickListener { onSubmitClick() }
            briveVikForm.layoutManager = LinearLayoutManager(this@CreateTestCaseBugActivity)
            briveVikForm.adapter = adapter
        }

        // Every opening is tracked as a screen view, but only a new submission logs the started
        // event with the step id.
        viewModel.trackScreen("screen_test_case_bug_submission_form")
        if (!editing) {
            viewModel.trackCaseSubmitStarted(testCaseStepId)
        }
    }

    override fun observeViewModel(viewModel: BriveVikViewModel) {
        val vm = viewModel
        vm.loadingState.observe(this) { isLoading -> setLoadingVisible(isLoading) }

        // repeatOnLifecycle collects only while the activity is at least STARTED and restarts
        // collection when it returns; collectLatest drops a state still being handled once a newer
        // one arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.getUiState().collectLatest { state ->
                    if (state.notifyChanges) {
                        adapter.setBugFields(state.fields)
                        // The submit button is hidden whenever the state reports no AI-supported
                        // fields.
                        binding.submitBugBtn.visibility =
                            if (state.hasAiSupportedFields()) View.VISIBLE else View.GONE
                    }
                }
            }
        }

        vm.getStepIndexEventsLiveData().observe(this) { index -> scrollToPosition(index) }
        // A saved bug from the view model is the signal to return the result and close the screen.
        vm.bugDataLive().observe(this) { data -> finishWithResult(data) }
    }

    override fun onStepChanged(step: StepsSubItem, position: Int, end: Boolean) {
        viewModel.updateStep(step, position, end)
    }

    private fun setLoadingVisible(loading: Boolean) {
        binding.loadingIndicator.setVisibility(if (loading) View.VISIBLE else View.GONE)
    }

    // ── interaction ───────────────────────────────────────────────────────────

    private fun onSubmitClick() {
        // No result is produced here; success arrives later through bugDataLive and
        // finishWithResult.
        viewModel.saveBug(testCaseStepId)
    }

    private fun onLeaveClick() {
        showLeaveConfirmation()
    }

    private fun showLeaveConfirmation() {
        val titleRes = if (editing) R.string.title_dialog_leave_page_editing
        else R.string.title_leave_bug_submission_dialog
        val messageRes = if (editing) R.string.message_dialog_leave_page_editing
        else R.string.message_leave_bug_submission_dialog
        showContentDialog(
            titleRes = titleRes,
            messageRes = messageRes,
            primaryActionRes = R.string.action_leave_page,
            secondaryActionRes = R.string.action_stay,
            type = ContentDialogType.CONFIRMATION,
            onPrimaryAction = { onLeaveConfirmed() }
        )
    }

    private fun onLeaveConfirmed() {
        val root = binding.toolBar.root
        // The keyboard is hidden through the toolbar root before finishing, so it does not stay
        // open over the previous screen.
        root.hideKeyboard()
        finish()
    }

    private fun scrollToPosition(index: Int) {
        // Negative indexes are ignored. getChildAt counts only children that are currently laid
        // out, so a missing child scrolls to the top. For example, index 2 with a child top of 480
        // scrolls to (0, 480).
        if (index >= 0) {
            val child = binding.briveVikForm.getChildAt(index)
            val top = child?.top ?: 0
            binding.rootScrollView.smoothScrollTo(0, top)
        }
    }

    private fun finishWithResult(data: BugData) {
        val result = Intent().apply {
            // The full BugData and its TestCaseShortBugData form are both returned, so the caller
            // can read either one.
            putExtra("key_bug_details", data)
            putExtra("key_short_bug_details", TestCaseShortBugData(data))
        }
        setResult(RESULT_OK, result)
        val root = binding.toolBar.root
        root.hideKeyboard()
        finish()
    }

    // ── BugFieldActionListener callbacks ─────────────────────────────────────

    override fun onFieldToggled(bugFieldType: BugFieldType?, state: Boolean?) {
    }

    override fun onFieldSelectionChanged(
        bugFieldType: BugFieldType,
        stepIndex: Int,
        selected: Boolean
    ) {
    }

    /**
     * Removing a field resets the step at that index in the view model rather than deleting it
     * here.
     */
    override fun onFieldRemoved(index: Int) {
        viewModel.resetStep(index)
    }

    override fun onSubmitRequested() {}

    override fun onFieldValueChanged(bugFieldType: BugFieldType, value: Any?, end: Boolean) {
        viewModel.updateField(bugFieldType, value, end)
    }

    override fun onPermissionResult(requestCode: Int) {
        when (requestCode) {
            PermissionType.READ_MEDIA_PERMISSION.code -> {
                // The picker may add only what is left under the limit. For example,
                // attachmentCount 3 gives maxSelection 2, while 5 or more gives 0 and shows the
                // snackbar instead.
                val maxSelection = MAX_ATTACHMENTS - attachmentCount
                if (maxSelection <= 0) {
                    showSnackbar(message = "You can only select up to $MAX_ATTACHMENTS attachments")?.show()
                } else {
                    // Allows all MIME types with numbered selection, and opens with request code
                    // 101, which onActivityResult checks.
                    Matisse.from(this)
                        .choose(MimeType.ofAll(), false)
                        .countable(true)
                        .maxSelectable(maxSelection)
                        .gridExpectedSize(300)
                        .restrictOrientation(-1)
                        .thumbnailScale(0.85f)
                        .imageEngine(AttachmentImageEngine)
                        .forResult(101)
                }
                // Reset in both branches, so the next removal has to supply the count again before
                // the picker opens.
                attachmentCount = 0
            }
            else -> {}
        }
    }

    override fun onItemMoved(srcIndex: Int, destIndex: Int) {
        viewModel.moveStep(srcIndex, destIndex)
    }

    override fun onAttachmentsRequested() {
    }

    override fun onItemRemoved(index: Int) {
        // Remember how many attachments exist, then ask for media access before opening the picker
        attachmentCount = index
        requestMediaPermission()
    }

    override fun onAiGenerateRequested() {
        viewModel.renumberSteps()
    }

    override fun onCameraRequested() {
        // Shows information about attachments only; no camera is opened from this callback.
        showContentDialog(
            titleRes = R.string.title_attachments_info,
            messageRes = R.string.message_attachments_info,
        )
    }

    override fun onAddStepRequested() {
        viewModel.addEmptyStep()
    }

    // ── activity result ───────────────────────────────────────────────────────

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled picks are ignored after the superclass has handled
        // them.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            val paths = Matisse.obtainPathResult(data)
            // Each returned path gets a fresh random UUID as its id, so picking two files yields
            // two UploadFileData entries with distinct ids.
            val files = buildList {
                paths.forEach { path ->
                    add(
                        UploadFileData(
                            id = UUID.randomUUID().toString(),
                            filePath = path
                        )
                    )
                }
            }
            // The files go into the adapter before the upload starts, so they are listed while the
            // upload is still running.
            adapter.addSelectedFiles(files)
            viewModel.uploadAttachments(files)
        }
    }

    // ── touch-to-dismiss keyboard ─────────────────────────────────────────────

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // On each touch-down, if the focused view is an EditText and the raw touch point falls
        // outside its global visible rectangle, it loses focus and the keyboard is hidden.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val focused = currentFocus
            if (focused is EditText) {
                val outRect = Rect()
                focused.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    focused.clearFocus()
                    focused.hideKeyboard()
                }
            }
        }
        // The event is always passed on, so the tapped view still receives it after focus has been
        // cleared.
        return super.dispatchTouchEvent(event)
    }
}
