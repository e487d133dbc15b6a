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
import shared.EnvironmentType
import shared.MediaFragments
import support.LinkOpener
import app.support.PermissionType
import support.PickerTheme
import app.upload.UploadFileData

class FensaTraDetailsActivity : BaseActivity<ReproductionViewModel>(ReproductionViewModel::class),
    AttachmentsListContainer.AttachmentsListener,
    InvitationAccessView.OnInvitationUnlockListener,
    MediaFragments.OnMediaItemClickListener {

    private val binding by viewBinding(ActivityFensaTraDetailsBinding::inflate)
    override val toBinding get() = binding

    companion object {
        fun createIntent(context: Context, invitationId: String, bugTitle: String): Intent {
            return Intent(context, FensaTraDetailsActivity::class.java).apply {
                putExtra("KEY_INVITATION_ID", invitationId)
                putExtra("KEY_BUG_TITLE", bugTitle)
            }
        }
    }

    private val viewModel: ReproductionViewModel by viewModel {
        rc.b_2.b(
            intent.getStringExtra("KEY_INVITATION_ID").orEmpty()
                .also { invitationId = it }
        )
    }

    override val toViewModel get() = viewModel

    private var fensaTraData = FensaTraData()
    private var selectedAttachments = emptyList<AttachmentItem>()

    private var invitationId = ""

    private var hasShownTimeWarning = false

    private var hasShownSessionExpired = false

    private val formAdapter = DeviceListAdapter()

    override fun bindViewModel(viewModel: ReproductionViewModel) {
        viewModel.loadingState.observe(this) { updateLoading(it) }
        viewModel.remainingTime.observe(this) {
            updateRemainingTime(it)
            warnSessionTimeLeft(it.shouldWarn)
            showSessionExpiredDialog(it.isFinished)
        }
        viewModel.reproductionData.observe(this) {
            binding.contentLayout.isVisible = true
            fensaTraData = it
            updateActiveTaskCard()
            bindFensaTra(it)
        }
        viewModel.activeTask.observe(this) {
            fensaTraData = fensaTraData.copy(activeTaskData = it)
            updateActiveTaskCard()
        }
        viewModel.status.observe(this) {
            updateActionButtons(it)
            showStatusMessage(it)
        }
        viewModel.attachments.observe(this) {
            binding.attachments.attachmentsList.updateAttachments(it)
        }
        viewModel.submittedId.observe(this) {
            if (it.isNotEmpty()) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun showBugTitle(bugTitle: String) {
        binding.header.title.text = bugTitle
    }

    override fun onAttachmentsChanged(items: List<AttachmentItem>, isAllowedToAdd: Boolean) {
        viewModel.setAttachments(items)
        binding.attachments.attachmentsList.setItems(items.toMutableList())
    }

    override fun setUpViews(savedInstanceState: Bundle?) {
        with (binding) {
            header.headerAction2.setImageResource(R.drawable.ic_info)
            showBugTitle(intent.getStringExtra("KEY_BUG_TITLE").orEmpty())
            header.headerAction1.setOnClickListener { onBackPressed() }
            header.headerAction2.setOnClickListener { onBugDetailsClicked() }
            attachments.infoButton.setOnClickListener { onAttachmentsInfoClicked() }
            environment.browserOption.setOnClickListener { onBrowserOptionClicked(environment) }
            environment.deviceOption.setOnClickListener { onDeviceOptionClicked(environment) }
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
        viewModel.acceptInvitation(invitationId)
        viewModel.trackScreen("screen_reproduction")
    }

    private fun onBrowserOptionClicked(form: ConfirmErrorBinding) {
        binding.environment.errorTv.isVisible = false
        form.browserOption.isSelected = true
        form.deviceOption.isSelected = false
    }

    private fun onDeviceOptionClicked(form: ConfirmErrorBinding) {
        binding.environment.errorTv.isVisible = false
        form.deviceOption.isSelected = true
        form.browserOption.isSelected = false
    }

    private fun hideTaskErrorView() {
        binding.deviceSelection.errorTv.isVisible = false
    }

    private fun updateActiveTaskCard() {
        val data = fensaTraData
        val activeTaskData = data.activeTaskData
        with (binding) {
            if (activeTaskData.taskType == null || activeTaskData.taskId.isBlank()) {
                activeTaskCard.isVisible = false
                bottomActionContainer.isVisible = true
                return
            }

            activeTaskProgress.root.isVisible = false
            otherActiveTask.root.isVisible = false

            if (activeTaskData.taskId == data.id &&
                activeTaskData.taskType == ActiveTaskType.BUG_REPRODUCTION) {
                viewModel.setActiveTaskProgress(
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
            if (activeTaskData.isTaskTypeSupported) {
                otherActiveTask.content.setText(R.string.bug_repro_message_other_active_task_running)
                otherActiveTask.actionButton.setText(R.string.action_return_to_active_task)
            } else {
                otherActiveTask.content.setText(R.string.bug_repro_message_active_task_running_in_web_app)
                otherActiveTask.actionButton.setText(R.string.action_go_to_web)
            }
            otherActiveTask.actionButton.setOnClickListener { openActiveTask(activeTaskData) }
            otherActiveTask.root.isVisible = true
        }
    }

    private fun updateLoading(isLoading: Boolean) {
        binding.loadingIndicator.isVisible = isLoading
    }

    private fun updateRemainingTime(remainingTime: RemainingTime) {
        with(binding.activeTaskProgress) {
            timer.text = remainingTime.formattedTime
            timerProgress.progress = remainingTime.progress
            if (root.isVisible) return
            root.isVisible = remainingTime.progress > 0
        }
    }

    private fun bindFensaTra(
        data: FensaTraData
    ) {
        showAttachments(data.bug.attachments)
        with (binding) {
            bugHeader.platformIcon.setImageDrawable(getDrawableByName(data.iconName))

            val bug = data.bug
            showBugTitle(bug.title)
            bugHeader.bugTitle.text = bug.title
            bugLocation.locationValue.text = bug.location
            reproductionSteps.stepsList.run {
                adapter = StepsAdapter(bug.steps)
                layoutManager = LinearLayoutManager(this@FensaTraDetailsActivity)
            }
            actualResult.title.setText(R.string.label_actual_result)
            actualResult.value.text = bug.actualResult
            expectedResult.title.setText(R.string.label_expected_result)
            expectedResult.value.text = bug.expectedResult
        }
        with (formAdapter) {
            showAll = fensaTraData.browserRequired
            singleChoice = !fensaTraData.browserRequired
            browserSelectMode = true
            setDevices(data.devices)
        }
        updateActionButtons(data.status)
    }

    private fun updateActionButtons(status: FensaTraStatus?) {
        val isAccepted = status == FensaTraStatus.ACCEPTED
        with (binding) {
            bottomActionContainer.isVisible = !(isAccepted || !fensaTraData.activeTaskData.isEmpty)
            viewerAccessView.showWithDefaults(EnvironmentType.BUG_REPRODUCTION, fensaTraData.customerEnv, isAccepted)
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
        if (bugId.isBlank()) return
        viewModel.trackInfoTabAccessed(bugId)
        val bugDetailsSheet = BugDetailsSheet.Factory.create(fensaTraData.bug)
        bugDetailsSheet.show(supportFragmentManager, FensaTraDetailsActivity::class.simpleName)
    }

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
            ActiveTaskType.ACCEPTED_TEST_INVITATION ->
                startActivity(
                    TestInvitationDetailsActivity.createIntent(
                        this,
                        activeTaskData.taskId,
                        activeTaskData.testCycleId,
                        activeTaskData.title,
                        TestCycleCategory.FUNCTIONAL
                    )
                )
            ActiveTaskType.TEST_CASE_EXECUTION ->
                startActivity(
                    TestInvitationDetailsActivity.createIntent(
                        this,
                        activeTaskData.taskId,
                        activeTaskData.testCycleId,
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

    private fun onSubmitClicked() {
        hideErrorViews()
        val customError = when {
            binding.environment.browserOption.isSelected -> true
            binding.environment.deviceOption.isSelected -> false
            else -> null
        }
        val device = if (fensaTraData.browserRequired) {
            formAdapter.selectedBrowser
        } else {
            formAdapter.selectedDevice
        }
        val attachments = binding.attachments.attachmentsList.getAttachments()
        if (customError != null && attachments.isNotEmpty()) {
            viewModel.submitReport(
                fensaTraData.bugId,
                FensaTraReport(customError, DeviceItem(device), attachments)
            )
            return
        }

        // The environment section is above the attachments, so it wins when both are invalid
        var viewToScroll: View? = null
        if (attachments.isEmpty()) {
            binding.attachments.attachmentsList.setErrorVisible(true)
            viewToScroll = binding.attachments.root
        }
        if (customError == null) {
            binding.environment.errorTv.isVisible = true
            viewToScroll = binding.environment.root
        }
        if (viewToScroll != null) {
            scrollToErrorView(viewToScroll)
        }
    }

    private fun scrollToErrorView(viewToScroll: View) {
        val dest = IntArray(2)
        viewToScroll.getLocationOnScreen(dest)

        val startDest = IntArray(2)
        binding.contentLayout.getLocationOnScreen(startDest)

        binding.scrollView.post {
            binding.scrollView.V(0, dest[1] - startDest[1])
        }
    }

    private fun showSessionExpiredDialog(isFinished: Boolean) {
        if (isFinished && !hasShownSessionExpired) {
            showContentDialog(
                R.string.title_bug_report_confirmation_session_expired,
                R.string.message_session_expired_please_start_again,
                R.string.action_leave_page,
                type = ContentDialogType.WARNING,
                onPositiveClick = { finish() }
            )
            hasShownSessionExpired = true
        }
    }

    private fun confirmCancel() {
        showContentDialog(
            R.string.title_cancel_bug_reproduction,
            R.string.message_cancel_bug_reproduction,
            R.string.action_cancel_bug_reproduction,
            R.string.action_resume,
            type = ContentDialogType.CONFIRMATION,
            onPositiveClick = { cancelFensaTra() }
        )
    }

    private fun cancelFensaTra() {
        viewModel.cancelReproduction(fensaTraData.id)
    }

    private fun showStatusMessage(status: FensaTraStatus?) {
        val message = when (status) {
            FensaTraStatus.ACCEPTED -> R.string.message_bug_reproduction_started
            FensaTraStatus.CANCELLED -> R.string.message_bug_reproduction_canceled
            else -> null
        } ?: return

        binding.notificationContainer.showSnackbarResource(
            messageRes = message,
            colorRes = R.color.Green
        )
    }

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
            messageRes = messageRes,
            colorRes = R.color.Orange,
            durationMs = 5000
        )
    }

    private fun showNotification(message: Int) {
        binding.notificationContainer.showSnackbarResource(
            messageRes = message,
            colorRes = R.color.Green
        )
    }

    private fun hideErrorViews() {
        binding.environment.errorTv.isVisible = false
        binding.deviceSelection.errorTv.isVisible = false
        binding.attachments.attachmentsList.setErrorVisible(false)
    }

    override fun onCopyRequested(dataToCopy: String, message: Int) {
        copyToClipboard(dataToCopy)
        showNotification(message)
    }

    override fun onAttachmentsSelected(items: List<AttachmentItem>) {
        selectedAttachments = items
        requestMediaPermission()
    }

    override fun onPermissionResult(permissionType: Int) {
        if (permissionType == PermissionType.READ_MEDIA_PERMISSION.code) {
            val maxPickNumber = 5 - selectedAttachments.size
            if (maxPickNumber <= 0) {
                createSnackbar(message = "You can only select up to 5 attachments")?.show()
            } else {
                F7.a_2.b(this)
                    .a(F7.b_2.h(), false)
                    .a(true)
                    .e(maxPickNumber)
                    .c(300)
                    .f(-1)
                    .g(0.85f)
                    .d(PickerTheme)
                    .b(101)
            }
            selectedAttachments = emptyList()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                val attachments = F7.a_2.f(data).map {
                    UploadFileData(UUID.randomUUID().toString(), it)
                }
                if (attachments.isEmpty()) return
                binding.attachments.attachmentsList.addAttachments(attachments.toMutableList())
                viewModel.addPendingAttachments(attachments)
                binding.attachments.attachmentsList.setErrorVisible(false)
            }
        } else if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                val position = data?.getIntExtra("key_media_item_position", 0) ?: return
                binding.mediaView.setCurrentPage(position)
            }
        }
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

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

    override fun onMediaItemClicked(mediaItems: List<MediaPreviewData>, position: Int) {
        startActivityForResult(MediaDetailsActivity.createIntent(this, position, mediaItems), 1001)
    }
}
