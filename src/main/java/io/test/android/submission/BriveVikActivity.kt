package io.test.android.submission

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.brivevik.BriveVikViewModel
import app.brivevik.CoroutineRunner
import app.brivevik.SubmitBugViewState
import app.dialog.PusherActivity
import base.showContentDialog
import base.showMessageSnackbar as showErrorNotification
import app.support.PermissionType
import app.support.PickerImageEngine
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import app.ui.binding.ActivityBriveVikBinding
import app.ui.hideKeyboard
import app.ui.isVisibleOnScreen
import app.upload.UploadFileData
import com.google.android.material.snackbar.BaseTransientBottomBar
import io.test.android.R
import io.test.android.data.model.AISuggestionsMetaData
import io.test.android.data.model.BugDetails
import io.test.android.data.model.BugFieldType
import io.test.android.data.model.BriveVikData
import io.test.android.data.model.ContentDialogType
import io.test.android.data.model.StepsSubItem
import io.test.android.showSnackbarResource
import io.test.android.testcycles.BugReportActivity
import java.util.UUID
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

// The binding's fields under the names this screen reads them by.
private val ActivityBriveVikBinding.aiOptimizeBtn get() = optimizeButton
private val ActivityBriveVikBinding.similarBugs get() = similarBugsButton
private val ActivityBriveVikBinding.extendTestSession get() = extendSessionButton
private val ActivityBriveVikBinding.submitBugBtn get() = submitButton
private val ActivityBriveVikBinding.briveVikToolbar get() = toolbar
private val ActivityBriveVikBinding.aiSuggestionsInfoContainer get() = suggestionsInfoContainer

class BriveVikActivity :
    PusherActivity<BriveVikViewModel>(BriveVikViewModel::class),

    BugFieldsAdapter.BugFieldActionListener /* , ExtendSessionFragment.ExtendSessionListener: the sheet comes with the cycle area */ {

    companion object {
        fun createIntent(
            context: Context,
            testCycleId: String,
            bugId: String = "",
            accessedFromUserStory: Boolean = false
        ): Intent {
            return Intent(context, BriveVikActivity::class.java).apply {
                putExtra("key_test_cycle_id", testCycleId)
                putExtra("key_accessed_from_user_story", accessedFromUserStory)
                if (bugId.isNotBlank()) putExtra("key_bug_report_id", bugId)
            }
        }
    }

    override val binding: ActivityBriveVikBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBriveVikBinding.inflate(layoutInflater)
    }
    override fun getDependencyFactory() = parametersOf(testCycleId, bugId)

    private val adapter = BugFieldsAdapter(this, CoroutineRunner())

    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            confirmLeave()
        }
    }
    // region flags
    private var isEditMode = false
    private var briveVikData: BriveVikData? = null

    private var attachmentCount: Int = 0
    private var warningShown: Boolean = false

    private var isSubmitting: Boolean = false
    private var sessionExpired: Boolean = false
    private set(value) {
        field = field || value
    }

    private var find: Boolean = false
    private set(value) {
        field = field || value
    }
    //endregion
    private var testCycleId: String = ""
    private var bugId: String = ""
    override fun setupViews(savedInstanceState: Bundle?) {
        testCycleId = intent.getStringExtra("key_test_cycle_id").orEmpty()
        bugId = intent.getStringExtra("key_bug_report_id").orEmpty()
        isEditMode = bugId.isNotBlank()
        onBackPressedDispatcher.addCallback(backPressCallback)
        binding.backButton.setOnClickListener { confirmLeave() }
        binding.titleText.setText(if (isEditMode) R.string.edit_bug else R.string.submit_bug)
        val layoutParams = binding.optimizeFab.layoutParams
        val scrollbehavior =
            (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? AIOptimizationButtonScrollingBehavior
        with(binding.submissionForm) {
            layoutManager = LinearLayoutManager(this@BriveVikActivity)
            adapter = this@BriveVikActivity.adapter
        }
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            if (viewModel.canSaveExistingBug() == true) {
                scrollbehavior?.updateVisibility(binding.aiOptimizeBtn.isVisibleOnScreen())
            }
        })
        binding.similarBugs.isVisible = !isEditMode
        binding.extendTestSession.isVisible = !isEditMode
        binding.similarBugs.setOnClickListener { showSimilarBugs(viewModel.getBugDetails()) }
        binding.submitBugBtn.setText(if (isEditMode) R.string.update_bug else R.string.submit_bug)
        binding.submitBugBtn.setOnClickListener { viewModel.saveBug() }
        binding.aiOptimizeBtn.setOnClickListener { viewModel.fetchPromptInput(false) }
        binding.optimizeFab.setOnClickListener { viewModel.fetchPromptInput(true) }
        binding.extendTestSession.setOnClickListener {
            if (isSubmitting) return@setOnClickListener
            isSubmitting = true
            showSessionDialog()
            viewModel.trackSessionIconTapped()
            isSubmitting = false
        }
        viewModel.trackScreen("screen_bug_submission_form")

    }

    private fun openMediaPicker() {
        val positive = 5 - attachmentCount
        if (positive <= 0) {
            showErrorNotification(message = "You can only select up to 5 attachments")?.show()
        } else {
            Matisse.from(this)
                .choose(
                    MimeType.ofAll(),
                    false
                )
                .countable(true)
                .maxSelectable(positive)
                .gridExpectedSize(300)
                .restrictOrientation(-0x1)
                .thumbnailScale(0.85f)
                .imageEngine(PickerImageEngine)
                .forResult(101)
        }
        attachmentCount = 0
    }
    // region dialog
    private fun confirmLeave() {
        val titleRes: Int
        val message: Int

        if (isEditMode) {
            titleRes = R.string.title_dialog_leave_page_editing
            message = R.string.message_dialog_leave_page_editing
        } else {
            titleRes = R.string.title_leave_bug_submission_dialog
            message = R.string.message_leave_bug_submission_dialog
        }
        showContentDialog(
            titleRes = titleRes,
            messageRes = message,
            primaryActionRes = R.string.action_leave_page,
            secondaryActionRes = R.string.action_stay,
            type = ContentDialogType.CONFIRMATION,
            onPrimaryAction = {
                viewModel.trackSubmissionCancelled(testCycleId)
                binding.briveVikToolbar.hideKeyboard()
                finish()
            }
        )
    }

    private fun showSessionDialog() {
        viewModel.activeTask.value?.takeIf { !it.isEmpty } ?: return
        // ExtendSessionFragment (cycle area) is not in the build yet:
        // ExtendSessionFragment.newInstance(testCycleId, briveVikData?.testCycleData?.activitySessionsEnabled ?: false)
        //     .show(supportFragmentManager, "test_session_fragment")
    }

    private fun showSimilarBugs(bugDetails: BugDetails) {
        SimilarBugsFragment.newInstance(testCycleId, bugDetails)
            .show(supportFragmentManager, "similar_bugs_fragment")
    }

    private fun showSimilarBugsHint() {
        if (find) return
        binding.notificationContainer.showSnackbarResource(R.string.message_check_similar_bugs_here,R.drawable.ic_hand_drawn_arrow_up, length = 10000) {
            warningShown =  false
        }
        find = true
    }

    private fun showSessionExpired() {
        if (sessionExpired) return
        sessionExpired = true
        showContentDialog(
            titleRes = R.string.session_expired,
            messageRes = R.string.session_expiration_message,
            primaryActionRes = R.string.action_ok,
            type = ContentDialogType.WARNING,
            onPrimaryAction = {
                binding.briveVikToolbar.hideKeyboard()
                finish()
            }
        )
    }
    //endregion
    private fun scrollToItem(position: Int) {
        if (position < 0) return
        val target = binding.submissionForm.getChildAt(position)
        val offset = target?.top ?: 0
        binding.scrollView.smoothScrollTo(0, offset)
    }

    private fun bindSuggestions(meta: AISuggestionsMetaData) {
        val show = !isEditMode && meta.isNotEmpty()
        binding.aiSuggestionsInfoContainer.isVisible = show
        binding.suggestionsInfoIcon.setOnClickListener {
            showContentDialog(
                title = meta.suggestionsCardTitle,
                message = meta.suggestionsCardContent
            )
        }
    }

    private fun bindState(state: SubmitBugViewState) {
        bindSuggestions(state.aiSuggestionsMeta)
        adapter.setBugFields(state.fields)
        val showOptimize = viewModel.canSaveExistingBug()
        binding.aiOptimizeBtn.isVisible = showOptimize
        if (showOptimize) binding.optimizeFab.show() else binding.optimizeFab.hide()
        binding.submitBugBtn.isVisible = state.hasAiSupportedFields()
    }

    override fun observeViewModel(viewModel: BriveVikViewModel) {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getUiState().collect {
                    bindState(it)
                }
            }
        }
        viewModel.getErrorEventsLiveData().observe(this) {
            val message = if (it.isBlank()) getString(R.string.dialog_message_ai_prompt_input_invalid) else it
            val title =  if (it.isBlank()) R.string.dialog_title_ai_prompt_input_invalid else R.string.title_backend_issue
            showContentDialog(
                title = getString(title),
                message = message
            )
        }
        viewModel.getStepIndexEventsLiveData().observe(this) {
            scrollToItem(it)
        }

        viewModel.bugDataLive().observe(this){
            if (!isEditMode && !intent.getBooleanExtra("key_accessed_from_user_story", false)) {
                startActivity(
                    BugReportActivity.createBugDetailsIntent(
                        context = this,
                        testCycleId = testCycleId,
                        bugData = it
                    )
                )
            } else {
                val resultIntent = Intent()
                resultIntent.putExtra("key_bug_details", it)
                setResult(RESULT_OK, resultIntent)
            }
            binding.briveVikToolbar.hideKeyboard()
            finish()
        }

        viewModel.activeTask.observe(this) {
            if (isEditMode) return@observe
            val remaining = it.timeLeft
            val total = it.totalLength

            if (it.getTestCycleId() != testCycleId || remaining <= 0 || remaining >= total) {
                return@observe showSessionExpired()
            }
            viewModel.startTimer(remaining, total)
        }

        viewModel.remainingTime.observe(this) {
            if (isEditMode) return@observe
            when {
                it.isFinished -> showSessionExpired()

                else -> {
                    // update badge
                    binding.testSessionBadge.isVisible = it.shouldWarn

                    // show session warning
                    showSessionWarning(it.shouldWarn)
                }
            }
        }

        viewModel.loadingState.observe(this) {
            binding.loadingIndicator.isVisible = it
        }
    }

    //region session warning functions
    private fun showExtensionSuccess() {
        binding.notificationContainer.showSnackbarResource(
            R.string.test_session_successful_extension_message,
            tint = R.color.Green
        )
    }

    private fun showSessionWarning(shouldWarn: Boolean) {
        when {
            shouldWarn && !warningShown -> {
                binding.notificationContainer.showSnackbarResource(
                    R.string.test_session_running_out_warning,
                    length = BaseTransientBottomBar.LENGTH_INDEFINITE
                )
                warningShown = true
            }

            !shouldWarn && warningShown -> {
                binding.notificationContainer.removeAllViews()
                warningShown = false
            }
        }
    }



    //endregion
    // region BugFieldActionListener
    override fun onFieldValueChanged(type: BugFieldType, value: Any?, append: Boolean) {
        viewModel.updateField(type, value, append)
    }

    override fun onFieldSelectionChanged(type: BugFieldType, position: Int, item: Boolean) {
        viewModel.updateFieldValue(type, position, item)
    }

    override fun onFieldToggled(type: BugFieldType?, enabled: Boolean?) {
        viewModel.setFieldFlag(type ?: return, enabled)
    }


    override fun onAddStepRequested() {
        viewModel.applyAiSuggestions()
    }

    override fun onCameraRequested() {
        showContentDialog(
            titleRes = R.string.title_attachments_info,
            messageRes = R.string.message_attachments_info
        )
    }

    override fun onAttachmentsRequested() {
        if (isEditMode) return
        val hasBugs = viewModel.getBugDetails().isNotEmpty()
        binding.similarBugsBadge.isVisible = hasBugs
        if (hasBugs) showSimilarBugsHint()
    }

    override fun onAiGenerateRequested() {
        viewModel.renumberSteps()
    }

    override fun onSubmitRequested() {
        viewModel.addEmptyStep()
    }

    override fun onFieldRemoved(index: Int) {
        viewModel.resetStep(index)
    }

    override fun onStepChanged(step: StepsSubItem, index: Int, append: Boolean) {
        viewModel.updateStep(step, index, append)
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        viewModel.moveStep(fromPosition, toPosition)
    }

    override fun onItemRemoved(itemCount: Int) {
        attachmentCount = itemCount
        requestMediaPermission()
    }

    // region ExtendSessionListener
    fun onTimeUp() {
        showSessionExpired()
    }

    fun onSessionExtended() {
        if (isEditMode) return
        viewModel.refreshActiveTask()
        warningShown = false
        showExtensionSuccess()
    }


    override fun onPermissionResult(requestCode: Int) {
        when (requestCode) {
            PermissionType.READ_MEDIA_PERMISSION.code -> openMediaPicker()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && resultCode == RESULT_OK) {
            val paths = Matisse.obtainPathResult(data)
            viewModel.uploadAttachments(paths.map { UploadFileData(UUID.randomUUID().toString(), it) })
        }
    }

    override fun onDestroy() {
        adapter.onAiRequested()
        super.onDestroy()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val current = currentFocus
            if (current is EditText) {
                val outRect = Rect()
                current.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    current.clearFocus()
                    current.hideKeyboard()
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }
}
