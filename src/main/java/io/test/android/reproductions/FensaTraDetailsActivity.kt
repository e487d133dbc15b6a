/*
 * Shows a bug the tester is asked to reproduce, lets them start or cancel the reproduction, and
 * collects and submits a report made of an environment choice, a device and attachments.
 * setupViews reads the invitation id from the intent, wires every listener and asks the view model
 * to accept the invitation. From then on the observers drive the screen: loaded data fills the bug
 * details and device list, status changes decide which form sections and buttons show, and each
 * remaining-time tick updates the timer and can raise a single warning and a single expiry dialog.
 * fensaTraData is the shared state: loaded data replaces it whole, while active-task updates patch
 * only their own part. New attachments go from the permission request to the picker, then through
 * onActivityResult into both the attachment list and the view model.
 */
package io.test.android.reproductions

import app.chat.StepsAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.BaseActivity
import app.ui.binding.ActivityFensaTraDetailsBinding
import app.ui.binding.ConfirmErrorBinding
import ui.devices.DeviceListAdapter
import app.ui.copyToClipboard
import app.ui.getDrawableByName
import io.test.android.R
import io.test.android.api.request.FensaTraReport
import io.test.android.confirmations.BugFixConfirmationDetailsActivity
import io.test.android.confirmations.report.BugReportConfirmationActivity
import io.test.android.data.model.ActiveTaskData
import io.test.android.data.model.ActiveTaskType
import io.test.android.data.model.AttachmentData
import io.test.android.data.model.AttachmentItem
import io.test.android.data.model.FensaTraData
import io.test.android.data.model.FensaTraStatus
import io.test.android.data.model.ContentDialogType
import io.test.android.data.model.DeviceItem
import io.test.android.data.model.MediaPreviewData
import io.test.android.data.model.RemainingTime
import io.test.android.data.model.TestCycleCategory
import io.test.android.invitations.singleTask.CustomSingleTaskActivity
import io.test.android.invitations.test.TestInvitationDetailsActivity
import io.test.android.showSnackbarResource
import io.test.android.submission.AttachmentsListContainer
import io.test.android.testcycles.BugDetailsSheet
import io.test.android.ui.InvitationAccessView
import io.test.android.ui.MediaDetailsActivity
import java.util.UUID
import reproduction.ReproductionViewModel
import model.TestType as EnvironmentType
import media.MediaFragments
import app.support.ErrorDialogs as LinkOpener
import app.support.PermissionType
import app.support.PickerImageEngine as PickerTheme
import app.ui.binding.BugFieldBinding2
import app.ui.binding.ConfirmErrorBinding as EnvironmentBinding
import app.ui.binding.TaskItemBinding
import app.ui.binding.TaskProgressBinding
import app.ui.binding.BugDevicesBinding
import app.ui.binding.ItemIconTitleBinding
import app.ui.binding.BugUrlBinding
import app.ui.binding.ToolbarWithTitleBinding
import base.showContentDialog
import base.showMessageSnackbar
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import io.test.android.confirmations.attachmentsList
import io.test.android.confirmations.errorTv
import io.test.android.confirmations.infoButton
import io.test.android.confirmations.messageText
import io.test.android.confirmations.showError
import io.test.android.confirmations.stepsList
import app.upload.UploadFileData

// The names this screen gives the views of its binding.
private val ActivityFensaTraDetailsBinding.header get() = toolbar
private val ToolbarWithTitleBinding.title get() = toolbarTitleTv
private val ToolbarWithTitleBinding.headerAction1 get() = toolbarBack
private val ToolbarWithTitleBinding.headerAction2 get() = toolbarAction
private val ActivityFensaTraDetailsBinding.attachments get() = attachmentsView
private val ActivityFensaTraDetailsBinding.environment get() = canReproduceBugView
/**
 * browserOption and deviceOption work as a yes/no pair, and onSubmitClicked turns their selection
 * into true, false or null.
 */
private val EnvironmentBinding.browserOption get() = actionYes
private val EnvironmentBinding.deviceOption get() = actionNo
private val EnvironmentBinding.errorTv get() = error
private val ActivityFensaTraDetailsBinding.deviceSelection get() = deviceSelectorView
private val BugDevicesBinding.deviceList get() = bugDevicesRecycler
private val ActivityFensaTraDetailsBinding.actionStartBtn get() = actionStartReproductionButton
private val ActivityFensaTraDetailsBinding.actionCancelBtn get() = actionCancelButton
private val ActivityFensaTraDetailsBinding.actionSubmitReportBtn get() = actionSubmitReportButton
private val ActivityFensaTraDetailsBinding.viewerAccessView get() = accessView
private val ActivityFensaTraDetailsBinding.activeTaskProgress get() = taskWithProgress
private val TaskProgressBinding.timer get() = remainingTimeView
private val TaskProgressBinding.timerProgress get() = taskProgressBar
private val TaskProgressBinding.timeLeft get() = taskTitleView
private val ActivityFensaTraDetailsBinding.otherActiveTask get() = taskWithoutProgress
private val TaskItemBinding.content get() = messageText
private val ActivityFensaTraDetailsBinding.bugHeader get() = bugTitleView
private val ItemIconTitleBinding.platformIcon get() = itemIconView
private val ItemIconTitleBinding.bugTitle get() = itemTitleTv
private val ActivityFensaTraDetailsBinding.bugLocation get() = bugUrlView
private val BugUrlBinding.locationValue get() = bugUrl
private val ActivityFensaTraDetailsBinding.reproductionSteps get() = bugStepsView
private val ActivityFensaTraDetailsBinding.actualResult get() = actualResultsView
private val ActivityFensaTraDetailsBinding.expectedResult get() = expectedResultsView
private val BugFieldBinding2.title get() = bugFieldTitleText
private val BugFieldBinding2.value get() = bugFieldDetailsText
private val ActivityFensaTraDetailsBinding.mediaView get() = mediaCarouselView
private val ActivityFensaTraDetailsBinding.scrollView get() = contentScrollView

/**
 * Implements the attachment-list, access-view and media-click listener interfaces, so those views
 * call back into this activity.
 */
class FensaTraDetailsActivity : BaseActivity<ReproductionViewModel>(ReproductionViewModel::class),
    AttachmentsListContainer.ItemActionListener,
    InvitationAccessView.InvitationAccessActionListener,
    MediaFragments.OnMediaItemClickListener {

    /**
     * The binding is created on first access. NONE skips synchronisation, so it must only be
     * touched from the main thread.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityFensaTraDetailsBinding.inflate(layoutInflater) }
    val toBinding get() = binding

    companion object {
        /**
         * Both extras are read back in setupViews. openActiveTask also uses this to move to a
         * different reproduction.
         */
        fun createIntent(context: Context, invitationId: String, bugTitle: String): Intent {
            return Intent(context, FensaTraDetailsActivity::class.java).apply {
                putExtra("KEY_INVITATION_ID", invitationId)
                putExtra("KEY_BUG_TITLE", bugTitle)
            }
        }
    }

    val toViewModel get() = viewModel

    /**
     * Holds the default FensaTraData until the view model delivers data. updateActionButtons,
     * onSubmitClicked and the cancel path read it, so before loading they see default values.
     */
    private var fensaTraData = FensaTraData()
    /**
     * Kept only between onAttachmentsSelected and onPermissionResult, where it sets how many more
     * files the picker may return.
     */
    private var selectedAttachments = emptyList<AttachmentItem>()

    private var invitationId = ""

    /**
     * Set once the low-time warning has shown, so later ticks that still report shouldWarn do not
     * repeat it.
     */
    private var hasShownTimeWarning = false

    /**
     * Set once the expiry dialog has shown, so each following finished tick does not open another
     * dialog.
     */
    private var hasShownSessionExpired = false

    /**
     * One adapter is shared: bindFensaTra sets its mode and list, setupViews hooks its selection
     * callback, and onSubmitClicked reads the selected device from it.
     */
    private val formAdapter = DeviceListAdapter()

    override fun observeViewModel(viewModel: ReproductionViewModel) {
        viewModel.loadingState.observe(this) { updateLoading(it) }
        // Each tick updates the timer card first, then may warn about low time and then show the
        // expiry dialog. Both of those are guarded by their own one-time flags.
        viewModel.remainingTime.observe(this) {
            updateRemainingTime(it)
            warnSessionTimeLeft(it.shouldWarn)
            showSessionExpiredDialog(it.isFinished)
        }
        viewModel.reproductionData.observe(this) {
            // A null emission is ignored, so it never replaces loaded data. The content layout
            // becomes visible only with the first non-null data.
            if (it == null) return@observe
            binding.contentLayout.isVisible = true
            fensaTraData = it
            // bindFensaTra ends in updateActionButtons, which sets bottomActionContainer again, so
            // its result overrides the one updateActiveTaskCard just set.
            updateActiveTaskCard()
            bindFensaTra(it)
        }
        viewModel.activeTask.observe(this) {
            // copy keeps the loaded bug, devices and status and swaps only the active-task part.
            // Button visibility is not recomputed here.
            fensaTraData = fensaTraData.copy(activeTaskData = it)
            updateActiveTaskCard()
        }
        viewModel.status.observe(this) {
            // One status value drives both section visibility and the confirmation snackbar.
            updateActionButtons(it)
            showStatusMessage(it)
        }
        viewModel.attachments.observe(this) {
            binding.attachments.attachmentsList.onAttachmentsUploaded(it)
        }
        viewModel.submittedId.observe(this) {
            // A non-empty id marks a successful submission. The caller receives RESULT_OK and the
            // screen closes.
            if (it.isNotEmpty()) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun showBugTitle(bugTitle: String) {
        binding.header.title.text = bugTitle
    }

    /**
     * Forwards the whole current upload list to the view model. isAllowedToAdd is not used.
     */
    override fun onItemsUpdated(items: List<UploadFileData>, isAllowedToAdd: Boolean) {
        viewModel.setAttachments(items)
    }

    override fun onItemsRemoved(items: List<UploadFileData>) = Unit

    override fun setupViews(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, and that value is what acceptInvitation and
        // startReproduction receive.
        invitationId = intent.getStringExtra("KEY_INVITATION_ID").orEmpty()
        with (binding) {
            header.headerAction2.setImageResource(R.drawable.ic_info)
            showBugTitle(intent.getStringExtra("KEY_BUG_TITLE").orEmpty())
            header.headerAction1.setOnClickListener { onBackPressed() }
            header.headerAction2.setOnClickListener { onBugDetailsClicked() }
            attachments.infoButton.setOnClickListener { onAttachmentsInfoClicked() }
            // Passes the list's current attachments so the picker can be limited to the remaining
            // free slots.
            attachments.attachmentsHeader.setOnClickListener { onAttachmentsSelected(attachments.attachmentsList.getAttachments()) }
            environment.browserOption.setOnClickListener { onBrowserOptionClicked(environment) }
            environment.deviceOption.setOnClickListener { onDeviceOptionClicked(environment) }
            // Picking any device clears the device-selection error shown by onSubmitClicked.
            formAdapter.onDeviceSelected = { hideTaskErrorView() }
            deviceSelection.deviceList.run {
                layoutManager = LinearLayoutManager(this@FensaTraDetailsActivity)
                adapter = formAdapter
            }
            actionStartBtn.setOnClickListener { viewModel.startReproduction(invitationId) }
            actionCancelBtn.setOnClickListener { confirmCancel() }
            actionSubmitReportBtn.setOnClickListener { onSubmitClicked() }
            attachments.attachmentsList.setItemActionListener(this@FensaTraDetailsActivity)
            viewerAccessView.setAccessActionListener(this@FensaTraDetailsActivity)
        }
        // Runs on every setupViews call, so a recreated activity asks again for the same
        // invitation id.
        viewModel.acceptInvitation(invitationId)
        viewModel.trackScreen("screen_reproduction")
    }

    /**
     * Selecting one option deselects the other and clears the environment error, so at most one is
     * ever selected.
     */
    private fun onBrowserOptionClicked(form: EnvironmentBinding) {
        binding.environment.errorTv.isVisible = false
        form.browserOption.isSelected = true
        form.deviceOption.isSelected = false
    }

    private fun onDeviceOptionClicked(form: EnvironmentBinding) {
        binding.environment.errorTv.isVisible = false
        form.deviceOption.isSelected = true
        form.browserOption.isSelected = false
    }

    private fun hideTaskErrorView() {
        binding.deviceSelection.errorTv.isVisible = false
    }

    /**
     * Without an active task (no type or a blank id), the card is hidden and the bottom actions
     * are shown. If the active task is this reproduction, the view model timer is started and the
     * progress card appears later through updateRemainingTime. Any other task shows the other-task
     * card instead.
     */
    private fun updateActiveTaskCard() {
        val data = fensaTraData
        val activeTaskData = data.activeTaskData
        with (binding) {
            if (activeTaskData.taskType == null || activeTaskData.taskId.isBlank()) {
                activeTaskCard.isVisible = false
                bottomActionContainer.isVisible = true
                return
            }

            // Both inner cards are hidden first so that switching between this task and another
            // never leaves a stale card visible.
            activeTaskProgress.root.isVisible = false
            otherActiveTask.root.isVisible = false

            if (activeTaskData.taskId == data.id &&
                activeTaskData.taskType == ActiveTaskType.BUG_REPRODUCTION) {
                viewModel.startTimer(
                    data.activeTaskData.timeLeft,
                    data.activeTaskData.totalLength
                )
            } else {
                showOtherActiveTaskCard()
            }
            activeTaskCard.isVisible = true
        }
    }

    private fun showOtherActiveTaskCard() {
        val activeTaskData = fensaTraData.activeTaskData
        with (binding) {
            // Only the text depends on isTaskTypeSupported. The button always goes to
            // openActiveTask, whose fallback branch opens the web link for types it does not list.
            if (activeTaskData.isTaskTypeSupported) {
                otherActiveTask.content.setText(R.string.bug_repro_message_other_active_task_running)
                otherActiveTask.actionButton.setText(R.string.action_return_to_active_task)
            } else {
                otherActiveTask.content.setText(R.string.bug_repro_message_active_task_running_in_web_app)
                otherActiveTask.actionButton.setText(R.string.action_go_to_web)
            }
            // The lambda captures the activeTaskData of this call. A later active-task update
            // replaces it because updateActiveTaskCard calls this again.
            otherActiveTask.actionButton.setOnClickListener { openActiveTask(activeTaskData) }
            otherActiveTask.root.isVisible = true
        }
    }

    private fun updateLoading(isLoading: Boolean) {
        binding.loadingIndicator.isVisible = isLoading
    }

    /**
     * Text and progress update on every tick, but visibility is only ever switched on here. Once
     * shown the method returns early; otherwise it shows only for progress above 0, so a tick with
     * progress 0 leaves it hidden.
     */
    private fun updateRemainingTime(remainingTime: RemainingTime) {
        with(binding.activeTaskProgress) {
            timer.text = remainingTime.formattedTime
            timerProgress.progress = remainingTime.progress
            if (root.isVisible) return
            root.isVisible = remainingTime.progress > 0
        }
    }

    /**
     * Fills the media carousel, header, location, steps and result fields from the loaded bug,
     * then configures the device list. When browserRequired is true the adapter shows all devices
     * with multiple choice; otherwise it shows a filtered single-choice list. Browser select mode
     * is always on.
     */
    private fun bindFensaTra(
        data: FensaTraData
    ) {
        showAttachments(data.bug.attachments)
        with (binding) {
            bugHeader.platformIcon.setImageDrawable(getDrawableByName(data.iconName))

            val bug = data.bug
            // Replaces the toolbar title taken from the intent extras with the loaded bug title.
            showBugTitle(bug.title)
            bugHeader.bugTitle.text = bug.title
            bugLocation.locationValue.text = bug.location
            reproductionSteps.stepsList.run {
                // A new StepsAdapter and layout manager are set on every bind, so reloaded data
                // fully replaces the steps.
                adapter = StepsAdapter(bug.steps)
                layoutManager = LinearLayoutManager(this@FensaTraDetailsActivity)
            }
            actualResult.title.setText(R.string.label_actual_result)
            actualResult.value.text = bug.actualResult
            expectedResult.title.setText(R.string.label_expected_result)
            expectedResult.value.text = bug.expectedResult
        }
        with (formAdapter) {
            // Reads fensaTraData rather than data. The observer assigns the same object just
            // before calling this, so both values are equal.
            showAll = fensaTraData.browserRequired
            singleChoice = !fensaTraData.browserRequired
            isBrowserSelectMode = true
            submitList(data.devices)
        }
        updateActionButtons(data.status)
    }

    /**
     * A null or non-accepted status hides the report form, submit and cancel. For example,
     * ACCEPTED shows environment, attachments, devices, submit and cancel and hides the bottom
     * container; a non-accepted status with an empty active task shows the bottom container with
     * the start action.
     */
    private fun updateActionButtons(status: FensaTraStatus?) {
        val isAccepted = status == FensaTraStatus.ACCEPTED
        with (binding) {
            // Visible only when the status is not accepted and there is no active task at all.
            bottomActionContainer.isVisible = !(isAccepted || !fensaTraData.activeTaskData.isEmpty)
            // The access view gets the accepted flag, so what it shows changes along with the rest
            // of the form.
            viewerAccessView.show(EnvironmentType.BUG_REPRODUCTION, fensaTraData.customerEnv, isAccepted)
            environment.root.isVisible = isAccepted
            attachments.root.isVisible = isAccepted
            deviceSelection.root.isVisible = isAccepted
            actionSubmitReportBtn.isVisible = isAccepted
            actionCancelBtn.isVisible = isAccepted
        }
    }

    private fun onAttachmentsInfoClicked() {
        showContentDialog(
            R.string.title_attachments_info,
            R.string.message_attachments_info
        )
    }

    private fun onBugDetailsClicked() {
        val bugId = fensaTraData.bug.id
        // A blank id means no bug data is available yet, so nothing is tracked and no sheet opens.
        if (bugId.isBlank()) return
        viewModel.trackInfoTabAccessed(bugId)
        val bugDetailsSheet = BugDetailsSheet.newInstance(fensaTraData.bug)
        bugDetailsSheet.show(supportFragmentManager, FensaTraDetailsActivity::class.simpleName)
    }

    /**
     * Maps the active task type to its screen. Only BUG_REPRODUCTION finishes this activity,
     * because a screen of the same class replaces it. Other types open on top, and unknown types
     * open the web link.
     */
    private fun openActiveTask(activeTaskData: ActiveTaskData) {
        when (activeTaskData.taskType) {
            ActiveTaskType.BUG_REPRODUCTION -> {
                startActivity(createIntent(this, activeTaskData.taskId, activeTaskData.title))
                finish()
            }
            ActiveTaskType.CUSTOM_SINGLE_TASK ->
                startActivity(CustomSingleTaskActivity.createIntent(this, activeTaskData.taskId, activeTaskData.title))
            ActiveTaskType.INTERNAL_BUG_FIX_CONFIRMATION,
            ActiveTaskType.EXTERNAL_BUG_FIX_CONFIRMATION ->
                startActivity(BugFixConfirmationDetailsActivity.createIntent(this, activeTaskData.taskId, activeTaskData.title))
            // The two test-invitation types open the same screen and differ only in the category
            // passed.
            ActiveTaskType.ACCEPTED_TEST_INVITATION ->
                startActivity(
                    TestInvitationDetailsActivity.createIntent(
                        this,
                        activeTaskData.taskId,
                        activeTaskData.getTestCycleId(),
                        activeTaskData.title,
                        TestCycleCategory.FUNCTIONAL
                    )
                )
            ActiveTaskType.TEST_CASE_EXECUTION ->
                startActivity(
                    TestInvitationDetailsActivity.createIntent(
                        this,
                        activeTaskData.taskId,
                        activeTaskData.getTestCycleId(),
                        activeTaskData.title,
                        TestCycleCategory.TEST_CASE
                    )
                )
            ActiveTaskType.BUG_REPORT_CONFIRMATION ->
                startActivity(BugReportConfirmationActivity.createIntent(this, activeTaskData.taskId, activeTaskData.title))
            else ->
                LinkOpener.openLink(this, getString(R.string.go_to_web_link))
        }
    }

    /**
     * Environment is true for browser, false for device and null when neither is chosen. The
     * device comes from the browser-aware selection only when browserRequired is set. The report
     * is sent only when all three parts are present; otherwise errors are shown and the view
     * scrolls to one of them.
     */
    private fun onSubmitClicked() {
        hideErrorViews()
        val customError = when {
            binding.environment.browserOption.isSelected -> true
            binding.environment.deviceOption.isSelected -> false
            else -> null
        }
        val device = if (fensaTraData.browserRequired) {
            formAdapter.selectedDeviceWithBrowser
        } else {
            formAdapter.selectedDevice
        }
        val attachments = binding.attachments.attachmentsList.getAttachments()
        if (customError != null && device != null && attachments.isNotEmpty()) {
            // The report is keyed by bugId, while cancellation uses id.
            viewModel.submitReport(
                fensaTraData.bugId,
                FensaTraReport(customError, DeviceItem(device), attachments)
            )
            return
        }

        // The environment section is above the attachments, so it wins when both are invalid
        var viewToScroll: View? = null
        // The checks run bottom to top and each later one overwrites viewToScroll. For example,
        // with no device and no attachments the scroll goes to the device section.
        if (attachments.isEmpty()) {
            binding.attachments.attachmentsList.showError(true)
            viewToScroll = binding.attachments.root
        }
        if (device == null) {
            binding.deviceSelection.errorTv.isVisible = true
            viewToScroll = binding.deviceSelection.root
        }
        if (customError == null) {
            binding.environment.errorTv.isVisible = true
            viewToScroll = binding.environment.root
        }
        if (viewToScroll != null) {
            scrollToErrorView(viewToScroll)
        }
    }

    /**
     * The offset is the target's screen y minus the content layout's screen y. For example, a
     * target at 1400 with content at 200 scrolls to 1200. Positions are read right away; only the
     * scroll itself is posted to the scroll view's queue.
     */
    private fun scrollToErrorView(viewToScroll: View) {
        val dest = IntArray(2)
        viewToScroll.getLocationOnScreen(dest)

        val startDest = IntArray(2)
        binding.contentLayout.getLocationOnScreen(startDest)

        binding.scrollView.post {
            binding.scrollView.smoothScrollTo(0, dest[1] - startDest[1])
        }
    }

    /**
     * Its primary action closes the screen, since an expired session cannot continue here.
     */
    private fun showSessionExpiredDialog(isFinished: Boolean) {
        if (isFinished && !hasShownSessionExpired) {
            showContentDialog(
                R.string.title_bug_report_confirmation_session_expired,
                R.string.message_session_expired_please_start_again,
                R.string.action_leave_page,
                type = ContentDialogType.WARNING,
                onPrimaryAction = { finish() }
            )
            hasShownSessionExpired = true
        }
    }

    /**
     * Cancellation happens only through the primary action. The resume action has no callback
     * attached here.
     */
    private fun confirmCancel() {
        showContentDialog(
            R.string.title_cancel_bug_reproduction,
            R.string.message_cancel_bug_reproduction,
            R.string.action_cancel_bug_reproduction,
            R.string.action_resume,
            type = ContentDialogType.CONFIRMATION,
            onPrimaryAction = { cancelFensaTra() }
        )
    }

    private fun cancelFensaTra() {
        // Cancels by the reproduction id, not the bug id used for submission.
        viewModel.cancelReproduction(fensaTraData.id)
    }

    /**
     * Only ACCEPTED and CANCELLED produce a green snackbar. Every other status, and null, returns
     * without showing anything.
     */
    private fun showStatusMessage(status: FensaTraStatus?) {
        val message = when (status) {
            FensaTraStatus.ACCEPTED -> R.string.message_bug_reproduction_started
            FensaTraStatus.CANCELLED -> R.string.message_bug_reproduction_canceled
            else -> null
        } ?: return

        binding.notificationContainer.showSnackbarResource(
            message = message,
            tint = R.color.Green
        )
    }

    /**
     * The first low-time tick shows an orange snackbar and turns the timer red. The flag stays
     * set, so the red tint is never reset on this screen.
     */
    private fun warnSessionTimeLeft(isLowOnTime: Boolean) {
        if (isLowOnTime && !hasShownTimeWarning) {
            showWarningMessage(R.string.message_bug_report_confirmation_session_time_less_than_5)
            tintWarningViews()
            hasShownTimeWarning = true
        }
    }

    private fun tintWarningViews() {
        binding.activeTaskProgress.timerProgress.progressTintList = ColorStateList.valueOf(Color.RED)
        binding.activeTaskProgress.timer.setTextColor(Color.RED)
        binding.activeTaskProgress.timeLeft.setTextColor(Color.RED)
    }

    private fun showWarningMessage(messageRes: Int) {
        binding.notificationContainer.showSnackbarResource(
            message = messageRes,
            tint = R.color.Orange,
            length = 5000
        )
    }

    private fun showNotification(message: Int) {
        binding.notificationContainer.showSnackbarResource(
            message = message,
            tint = R.color.Green
        )
    }

    /**
     * Clears all three error indicators so each submit attempt checks every section from scratch.
     */
    private fun hideErrorViews() {
        binding.environment.errorTv.isVisible = false
        binding.deviceSelection.errorTv.isVisible = false
        binding.attachments.attachmentsList.showError(false)
    }

    /**
     * Copies the text, then confirms with a green snackbar using the given message resource.
     */
    override fun onCopyRequested(dataToCopy: String, message: Int) {
        copyToClipboard(dataToCopy)
        showNotification(message)
    }

    /**
     * Stores the current items and asks for media permission; the work continues in
     * onPermissionResult.
     */
    fun onAttachmentsSelected(items: List<AttachmentItem>) {
        selectedAttachments = items
        requestMediaPermission()
    }

    /**
     * Only the read-media permission result is handled. The total is capped at 5: with 3
     * attachments already present the picker allows 2 more, and with 5 or more only a snackbar
     * appears. The picker's result comes back with request code 101.
     */
    override fun onPermissionResult(permissionType: Int) {
        if (permissionType == PermissionType.READ_MEDIA_PERMISSION.code) {
            val maxPickNumber = 5 - selectedAttachments.size
            if (maxPickNumber <= 0) {
                showMessageSnackbar(message = "You can only select up to 5 attachments")?.show()
            } else {
                Matisse.from(this)
                    .choose(MimeType.ofAll(), false)
                    .countable(true)
                    .maxSelectable(maxPickNumber)
                    .gridExpectedSize(300)
                    .restrictOrientation(-1)
                    .thumbnailScale(0.85f)
                    .imageEngine(PickerTheme)
                    .forResult(101)
            }
            // Cleared in both branches, so the next count needs a fresh tap on the attachments
            // header.
            selectedAttachments = emptyList()
        }
    }

    /**
     * Request 101 is the file picker and 1001 is the media details screen. Each picked path gets a
     * random UUID as its id. An empty pick returns early; otherwise files go to both the list view
     * and the view model, and the attachment error is cleared.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                val attachments = Matisse.obtainPathResult(data).map {
                    UploadFileData(UUID.randomUUID().toString(), it)
                }
                if (attachments.isEmpty()) return
                binding.attachments.attachmentsList.addFiles(attachments)
                viewModel.addAttachments(attachments)
                binding.attachments.attachmentsList.showError(false)
            }
        } else if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing extra falls back to page 0. The return happens only when no result
                // intent came back at all.
                val position = data?.getIntExtra("key_media_item_position", 0) ?: return
                binding.mediaView.setCurrentPage(position)
            }
        }
    }

    /**
     * The hardware back button and the toolbar back both end here and return RESULT_CANCELED.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * A null list hides the carousel, while an empty list still shows it. Each attachment becomes
     * a preview holding its url, file type and thumbnails.
     */
    private fun showAttachments(attachments: List<AttachmentData>?) {
        val attachmentItems: List<MediaPreviewData>? = attachments?.map {
            MediaPreviewData(it.url, it.fileType, it.thumbnailUrls)
        }
        binding.mediaView.run {
            if (attachmentItems == null) {
                isVisible = false
                return
            }
            isVisible = true
            setMedia(supportFragmentManager, attachmentItems.toMutableList() as ArrayList<MediaPreviewData>)
        }
    }

    /**
     * Opens full-screen media at the tapped position. The result, request 1001, moves the carousel
     * to the page the details screen ended on.
     */
    override fun onMediaSelected(mediaItems: List<MediaPreviewData>, position: Int) {
        startActivityForResult(MediaDetailsActivity.createIntent(this, position, mediaItems), 1001)
    }
}
