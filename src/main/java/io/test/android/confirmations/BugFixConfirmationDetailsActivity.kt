/*
 * Shows one bug fix confirmation task and lets the tester start it, fill in a report, and submit
 * or cancel it. The invitation id from the launching intent is passed to the view model. Its
 * LiveData streams then drive the screen: the first confirmation payload is kept in
 * confirmationData, and later execution and active-task updates are folded into that snapshot with
 * copy. Each update re-runs updateActiveTaskCard or updateActionVisibility, which derive every
 * widget's visibility from the snapshot. Submitting checks the decision, device, attachments and
 * comment, then either scrolls to the last flagged field or sends the report.
 */
package io.test.android.confirmations

import app.bugfix.confirmation.BugFixConfirmationViewModel
import app.chat.StepsAdapter
import app.dialog.BaseViewModel
import app.dialog.PusherActivity
import app.support.ErrorDialogs
import app.support.PickerImageEngine as MatisseImageEngine
import app.support.PermissionType
import app.ui.binding.ActionDialogBinding
import app.ui.binding.BugFixConfirmationDetailsBinding
import app.ui.copyToClipboard as copyToClipboardWithDefaults
import app.ui.getDrawableByName
import app.upload.UploadFileData
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import io.test.android.R
import io.test.android.api.request.BugFixExecutionReport
import io.test.android.data.model.ActiveTaskData
import io.test.android.data.model.ActiveTaskType
import io.test.android.data.model.AttachmentItem
import io.test.android.data.model.BugConfirmationStatus
import io.test.android.data.model.BugFixConfirmationData
import io.test.android.data.model.BugFixConfirmationExecution
import io.test.android.data.model.BugTaskInfoData
import io.test.android.data.model.ContentDialogType
import io.test.android.data.model.MediaPreviewData
import io.test.android.data.model.RemainingTime
import io.test.android.data.model.RichTextData
import io.test.android.data.model.TestCycleCategory
import io.test.android.showSnackbarResource
import io.test.android.confirmations.report.BugReportConfirmationActivity
import io.test.android.invitations.singleTask.CustomSingleTaskActivity
import io.test.android.invitations.test.TestInvitationDetailsActivity
import io.test.android.reproductions.FensaTraDetailsActivity
import io.test.android.submission.AttachmentsListContainer
import io.test.android.testcycles.BugDetailsSheet
import io.test.android.ui.InvitationAccessView
import io.test.android.ui.MediaDetailsActivity
import model.TestType as AccessSource
import base.showContentDialog
import base.showMessageSnackbar
import media.MediaFragments
import ui.devices.DeviceAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import java.util.UUID

/**
 * View that represents bug confirmation details information.
 */
class BugFixConfirmationDetailsActivity : PusherActivity<BugFixConfirmationViewModel>(BugFixConfirmationViewModel::class),
    AttachmentsListContainer.ItemActionListener,
    DeviceAdapter.BrowserSelectionListener,
    InvitationAccessView.InvitationAccessActionListener,
    MediaFragments.OnMediaItemClickListener {

  /**
   * Null until the view model's first confirmationData emission. Until then the copy calls in
   * applyExecution and applyActiveTask leave it null, and every reader returns early.
   */
  private var confirmationData: BugFixConfirmationData? = null

  /**
   * NONE is used because the binding is only touched from the main thread.
   */
  override val binding: BugFixConfirmationDetailsBinding by lazy(LazyThreadSafetyMode.NONE) {
    BugFixConfirmationDetailsBinding.inflate(layoutInflater)
  }

  /**
   * Enabled from creation, so system back always goes through cancelAndFinish and returns
   * RESULT_CANCELED without stopping a running execution.
   */
  private val backCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = cancelAndFinish()
  }

  /**
   * Falls back to an empty string when the launching intent has no KEY_INVITATION_ID extra.
   */
  private var invitationId: String = ""

  /**
   * The cast throws ClassCastException if any other BaseViewModel subclass is passed.
   */
  fun bindViewModel(viewModel: BaseViewModel) = observeViewModel(viewModel as BugFixConfirmationViewModel)

  override fun setupViews(savedInstanceState: Bundle?) {
    binding.toolbar.infoButton.setImageResource(R.drawable.ic_info)

    // These keys must match the ones written by createIntent in the companion object.
    invitationId = intent.getStringExtra("KEY_INVITATION_ID").orEmpty()
    val taskTitle = intent.getStringExtra("KEY_BUG_TITLE").orEmpty()

    binding.toolbar.titleText.setText(taskTitle)

    binding.toolbar.backButton.setOnClickListener { onCancelClick(it) }
    binding.toolbar.infoButton.setOnClickListener { onSubmitInfoClick(it) }
    binding.accessView.setAccessActionListener(this)
    // Captures the attachments already in the list so onPermissionResult can work out how many
    // more may be picked.
    binding.attachmentsView.attachmentsHeader.setOnClickListener { onAttachmentsSelected(binding.attachmentsView.attachmentsList.getAttachments()) }
    binding.attachmentsView.infoButton.setOnClickListener { onAttachmentsInfoClick(it) }

    binding.actionStartConfirmationBtn.setOnClickListener { onStartExecutionClick(it) }
    binding.actionCancelBtn.setOnClickListener { onCancelButtonClick(it) }
    binding.actionSubmitReportBtn.setOnClickListener { submitReport(it) }
    // Loading is requested after all click listeners are wired, so data that arrives is bound to a
    // fully set-up screen.
    viewModel.loadInvitation(invitationId)
    // Registering with no lifecycle owner keeps the callback for the activity's lifetime.
    onBackPressedDispatcher.addCallback(backCallback)
  }

  /**
   * The activity is passed as the BrowserSelectionListener, so picking a browser calls
   * onBrowserSelected and clears the device error.
   */
  private val devicesAdapter = DeviceAdapter(this)

  /**
   * Every stream is observed with the activity as lifecycle owner, so updates arrive only while it
   * is started and stop when it is destroyed.
   */
  override fun observeViewModel(viewModel: BugFixConfirmationViewModel) {
    viewModel.loadingState.observe(this, this::setLoading)
    viewModel.remainingTime.observe(this, this::updateRemainingTime)
    viewModel.confirmationData.observe(this, this::applyConfirmationData)
    viewModel.execution.observe(this, this::applyExecution)
    viewModel.activeTask.observe(this, this::applyActiveTask)
    viewModel.attachmentsLiveData.observe(this, this::applyAttachments)
    viewModel.submittedId.observe(this, this::onResultSubmitted)
  }

  /**
   * Reveals the content on first data. The active-task card is set up before the fields are bound,
   * and bindConfirmationData ends by recomputing action visibility.
   */
  private fun applyConfirmationData(data: BugFixConfirmationData) = with(binding) {
    contentLayout.isVisible = true
    confirmationData = data
    updateActiveTaskCard()
    bindConfirmationData()
  }

  /**
   * The status message is shown even when confirmationData is still null and the execution cannot
   * be stored.
   */
  private fun applyExecution(execution: BugFixConfirmationExecution) {
    confirmationData = confirmationData?.copy(runningExecution = execution)
    updateActionVisibility()
    showStatusMessage(BugConfirmationStatus.findStatus(execution.status))
  }

  /**
   * Replaces only the active-task part of the snapshot, then rebuilds the card from it.
   */
  private fun applyActiveTask(data: ActiveTaskData) {
    confirmationData = confirmationData?.copy(activeTaskData = data)
    updateActiveTaskCard()
  }

  private fun applyAttachments(attachments: List<UploadFileData>) {
    binding.attachmentsView.attachmentsList.onAttachmentsUploaded(attachments)
  }

  /**
   * An empty id is treated as "not submitted yet" and ignored. Any other id closes the screen with
   * RESULT_OK.
   */
  private fun onResultSubmitted(id: String) {
    if (id.isNotEmpty()) {
      setResult(RESULT_OK)
      finish()
    }
  }

  private fun setLoading(loading: Boolean) {
    binding.loadingIndicator.isVisible = loading
  }

  private fun updateRemainingTime(remainingTime: RemainingTime) = updateTimer(remainingTime)

  /**
   * Holds the list captured on the header click only until onPermissionResult consumes it, after
   * which it is reset to empty.
   */
  private var attachments: List<AttachmentItem> = emptyList()

  /**
   * Every update is forwarded, whatever the isError flag says.
   */
  override fun onItemsUpdated(attachments: List<UploadFileData>, isError: Boolean) {
    viewModel.setAttachments(attachments)
  }

  override fun onItemsRemoved(items: List<UploadFileData>) = Unit

  fun onAttachmentsSelected(attachments: List<AttachmentItem>) {
    this.attachments = attachments
    requestMediaPermission()
  }

  /**
   * Example: with 3 attachments already present, remaining is 5 - 3 = 2 and the picker allows 2
   * more. With 5 present, remaining is 0 and only the snackbar appears. Request code 101 must
   * match onActivityResult.
   */
  override fun onPermissionResult(permissionType: Int) {
    if (permissionType == PermissionType.READ_MEDIA_PERMISSION.code) {
      val maxAttachments = 5
      val remaining = maxAttachments - attachments.size
      if (remaining > 0) {
        Matisse.from(this)
            .choose(MimeType.ofAll(), false)
            .countable(true)
            .maxSelectable(remaining)
            .gridExpectedSize(300)
            .restrictOrientation(-1)
            .thumbnailScale(0.85f)
            .imageEngine(MatisseImageEngine)
            .forResult(101)
      } else {
        showMessageSnackbar(message = "You can only select up to $maxAttachments attachments")?.show()
      }
      // Cleared on both branches so a stale count is not reused by a later permission result.
      this.attachments = emptyList()
    }
  }

  /**
   * Code 101 returns picker paths and code 1002 returns from MediaDetailsActivity started in
   * onMediaSelected. Any other code, or a result other than RESULT_OK, is ignored.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == 101 && resultCode == RESULT_OK) {
      val uploadFiles = Matisse.obtainPathResult(data).map {
        // Each picked path gets a fresh random UUID as its id, so picking the same file twice
        // yields two distinct entries.
        UploadFileData(id = UUID.randomUUID().toString(), filePath = it)
      }
      // A cancelled or empty pick changes nothing, so an existing attachment error stays visible.
      if (uploadFiles.isNotEmpty()) {
        binding.attachmentsView.attachmentsList.addFiles(uploadFiles)
        viewModel.attachFiles(uploadFiles)
        binding.attachmentsView.attachmentsList.showError(false)
      }
    } else if (requestCode == 1002 && resultCode == RESULT_OK) {
      // A missing extra yields page 0. A null intent yields null, and the carousel page is left
      // unchanged.
      val itemPosition = data?.getIntExtra("key_media_item_position", 0)
      itemPosition?.let { binding.mediaCarouselView.setCurrentPage(it) }
    }
  }

  /**
   * The green snackbar stays for 5000 ms, longer than the status messages, which use the default
   * length.
   */
  override fun onCopyRequested(dataToCopy: String, @StringRes textResId: Int) {
    copyToClipboardWithDefaults(dataToCopy)
    showNotification(textResId)
  }

  override fun onBrowserSelected() {
    binding.deviceSelectorView.errorTv.isVisible = false
  }

  /**
   * Clears all four validation markers so submitReport only shows errors from the current attempt.
   */
  private fun resetErrors() = with(binding) {
    canConfirmBugFixView.errorTv.isVisible = false
    deviceSelectorView.errorTv.isVisible = false
    commentView.input.showError(false)
    attachmentsView.attachmentsList.showError(false)
  }

  private fun showNotification(@StringRes textRes: Int) =
      binding.notificationContainer.showSnackbarResource(textRes, tint = R.color.Green, length = 5000)

  private fun showStatusMessage(status: BugConfirmationStatus?) {
    // 0 acts as "no message". Statuses other than RUNNING and CANCELLED, including a status
    // findStatus cannot match (null), show nothing.
    val textRes = when (status) {
      BugConfirmationStatus.RUNNING -> R.string.message_bug_fix_confirmation_started
      BugConfirmationStatus.CANCELLED -> R.string.message_bug_fix_confirmation_canceled
      else -> 0
    }

    if (textRes != 0) {
      binding.notificationContainer.showSnackbarResource(textRes, tint = R.color.Green)
    }
  }

  /**
   * No active task, meaning a null type or a blank id, hides the card and shows the bottom
   * actions. Otherwise both sub-cards are hidden first, then either the timer path or the warning
   * path turns one of them on.
   */
  private fun updateActiveTaskCard() = with(binding) {
    confirmationData?.let { data ->
      val activeTaskData = data.activeTaskData
      if (activeTaskData.taskType == null || activeTaskData.taskId.isBlank()) {
        activeTaskCard.isVisible = false
        bottomActionContainer.isVisible = true
        return@let
      }
      taskWithProgress.root.isVisible = false
      taskWithoutProgress.root.isVisible = false
      // The active task counts as this screen's own task only when the ids match and the type is
      // one of the two bug fix confirmation kinds. Only then does the view model get the time left
      // and total length.
      if (activeTaskData.taskId == data.id &&
          (activeTaskData.taskType == ActiveTaskType.INTERNAL_BUG_FIX_CONFIRMATION ||
              activeTaskData.taskType == ActiveTaskType.EXTERNAL_BUG_FIX_CONFIRMATION)) {
        viewModel.startTimer(data.activeTaskData.timeLeft, data.activeTaskData.totalLength)
      } else {
        showActiveTaskWarning()
      }
      activeTaskCard.isVisible = true
    }
  }

  /**
   * setMedia is skipped for an empty list, and the carousel is hidden in that case.
   */
  private fun updateMediaCarousel(attachments: List<MediaPreviewData>) {
    val attachmentsEmpty = attachments.isEmpty()
    if (!attachmentsEmpty) {
      binding.mediaCarouselView.setMedia(supportFragmentManager, attachments)
    }
    binding.mediaCarouselView.isVisible = !attachmentsEmpty
  }

  /**
   * Text and progress are refreshed on every tick. The progress card is only ever switched on
   * here, when progress is above 0, and once visible it is not hidden again by later ticks.
   * Example: a first tick of 0 leaves it hidden, and a later tick of 40 shows it.
   */
  private fun updateTimer(remainingTime: RemainingTime) = with(binding) {
    taskWithProgress.timeText.text = remainingTime.formattedTime
    taskWithProgress.progressBar.progress = remainingTime.progress
    if (taskWithProgress.root.isVisible) {
      return@with
    }
    taskWithProgress.root.isVisible = remainingTime.progress > 0
  }

  /**
   * Runs only when another task, or this task under a different type, is active.
   * isTaskTypeSupported chooses between "return to the task" wording and "go to web" wording.
   */
  private fun showActiveTaskWarning() = with(binding) {
    val data = confirmationData ?: return@with
    if (data.activeTaskData.isTaskTypeSupported) {
      taskWithoutProgress.messageText.setText(R.string.bfc_message_other_active_task_running)
      taskWithoutProgress.actionButton.setText(R.string.action_return_to_active_task)
    } else {
      taskWithoutProgress.messageText.setText(R.string.bfc_message_active_task_running_in_web_app)
      taskWithoutProgress.actionButton.setText(R.string.action_go_to_web)
    }
    // The listener captures this data snapshot, so a later active-task update rebinds it through
    // another call.
    taskWithoutProgress.actionButton.setOnClickListener { openActiveTask(data, this@BugFixConfirmationDetailsActivity, it) }
    taskWithoutProgress.root.isVisible = true
  }

  private fun bindConfirmationData() = with(binding) {
    val data = confirmationData ?: return@with
    updateMediaCarousel(data.attachments)
    bugTitleView.icon.setImageDrawable(this@BugFixConfirmationDetailsActivity.getDrawableByName(data.iconName))

    val bug = data.bug
    // The internal bug's section views share this flag. Their text is set even when the bug is
    // empty, but they stay hidden.
    val bugNotEmpty = bug.isNotEmpty
    if (bugNotEmpty) {
      bugTitleView.titleText.text = bug.title
    }
    bugDescriptionView.titleText.setText(R.string.label_bug_description)
    bugDescriptionView.valueText.text = bug.actualResult
    bugDescriptionView.root.isVisible = bugNotEmpty

    bugOldUrlView.titleText.setText(R.string.label_old_bug_url)
    bugOldUrlView.valueText.text = bug.location
    bugOldUrlView.root.isVisible = bugNotEmpty

    bugStepsView.titleText.setText(R.string.label_steps_to_reproduce_the_bug)
    bugStepsView.stepsList.adapter = StepsAdapter(bug.steps)
    bugStepsView.stepsList.layoutManager = LinearLayoutManager(this@BugFixConfirmationDetailsActivity)
    bugStepsView.root.isVisible = bugNotEmpty

    expectedResultsView.titleText.setText(R.string.label_expected_result)
    expectedResultsView.valueText.text = bug.expectedResult
    expectedResultsView.root.isVisible = bugNotEmpty

    bugNewUrlView.titleText.setText(R.string.label_new_url)
    bugNewUrlView.valueText.text = data.customerEnv.url
    bugNewUrlView.root.isVisible = bugNotEmpty

    val externalBug = data.externalBug
    val externalBugNotEmpty = externalBug.isNotEmpty
    // This runs after the internal title is set, so when both bugs are non-empty the external
    // title wins.
    if (externalBugNotEmpty) {
      bugTitleView.titleText.text = externalBug.title
    }

    externalBugDescriptionView.setTitleAndContent(
        R.string.label_bug_description,
        RichTextData(text = externalBug.description))
    externalBugDescriptionView.setExpanded(isExpanded = true)
    externalBugDescriptionView.isVisible = externalBugNotEmpty

    furtherInstructionsView.titleText.setText(data.furtherInstructionsTitle)
    furtherInstructionsView.valueText.text = data.furtherInstructions
    // A blank or whitespace-only instruction text hides the section.
    furtherInstructionsView.root.isVisible = !data.furtherInstructions.isBlank()

    // Inside this block "this" is the ActionDialogBinding, which is passed to the select helpers
    // so they can toggle the three choices.
    with(binding.canConfirmBugFixView) {
      bugFieldTitle.setText(R.string.label_can_you_confirm_the_bug_fix)
      actionYes.setOnClickListener { selectPass(this) }
      actionNo.setOnClickListener { selectFail(this) }
      actionCanNotTest.setOnClickListener { selectBlock(this) }
    }

    commentView.titleText.setText(data.commentTitle)
    commentView.input.setHint(R.string.hint_bug_fix_confirmation_comment)
    commentView.input.setMinHeight(resources.getDimensionPixelSize(R.dimen.bug_field_input_min_height))

    binding.attachmentsView.attachmentsList.setItemActionListener(this@BugFixConfirmationDetailsActivity)
    updateActionVisibility()
  }

  /**
   * Recomputed whenever the snapshot changes. The report inputs and the submit and cancel buttons
   * are visible only while the execution status is RUNNING. The bottom start area shows only when
   * nothing is running and no active-task type is set.
   */
  private fun updateActionVisibility() = binding.run {
    confirmationData?.let { confirmationData ->
      val isRunning = BugConfirmationStatus.findStatus(confirmationData.runningExecution?.status.orEmpty()) == BugConfirmationStatus.RUNNING
      // This overrides the visibility updateActiveTaskCard set earlier: any non-null active-task
      // type hides the bottom actions, even if its id is blank.
      bottomActionContainer.isVisible = !(isRunning || confirmationData.activeTaskData.taskType != null)
      binding.accessView.show(
          AccessSource.BUG_FIX_CONFIRMATION,
          confirmationData.customerEnv,
          isRunning
      )
      canConfirmBugFixView.root.isVisible = isRunning
      commentView.root.isVisible = isRunning
      attachmentsView.root.isVisible = isRunning
      actionSubmitReportBtn.isVisible = isRunning
      actionCancelBtn.isVisible = isRunning

      with(deviceSelectorView) {
        // The layout manager and adapter are reassigned on every call, and the device list is
        // refreshed from the latest snapshot.
        bugDevicesRecycler.layoutManager = LinearLayoutManager(this@BugFixConfirmationDetailsActivity)
        bugDevicesRecycler.adapter = devicesAdapter
        devicesAdapter.updateDevices(confirmationData.devices)
      }
      deviceSelectorView.root.isVisible = isRunning
    }
  }

  /**
   * The three select helpers keep exactly one of yes, no and can't-test selected. submitReport
   * reads this isSelected state to derive the decision string.
   */
  private fun selectPass(actionBinding: ActionDialogBinding) {
    binding.canConfirmBugFixView.errorTv.isVisible = false
    actionBinding.actionYes.isSelected = true
    actionBinding.actionNo.isSelected = false
    actionBinding.actionCanNotTest.isSelected = false
  }

  private fun selectFail(actionBinding: ActionDialogBinding) {
    binding.canConfirmBugFixView.errorTv.isVisible = false
    actionBinding.actionNo.isSelected = true
    actionBinding.actionYes.isSelected = false
    actionBinding.actionCanNotTest.isSelected = false
  }

  private fun selectBlock(actionBinding: ActionDialogBinding) {
    binding.canConfirmBugFixView.errorTv.isVisible = false
    actionBinding.actionCanNotTest.isSelected = true
    actionBinding.actionYes.isSelected = false
    actionBinding.actionNo.isSelected = false
  }

  private fun onCancelClick(v: View) = cancelAndFinish()

  /**
   * Does nothing until data is loaded and non-empty. The info access is logged before the sheet
   * opens.
   */
  private fun onSubmitInfoClick(v: View) {
    val data = confirmationData ?: return
    if (data.isNotEmpty()) {
      viewModel.logInfoTabAccessed()
      showBugInfoDialog()
    }
  }

  /**
   * The internal bug sheet wins when the bug is non-empty and returns early. Otherwise the
   * external sheet opens, using a default BugTaskInfoData when there is no snapshot or info.
   */
  private fun showBugInfoDialog() {

    // For internal bug fix confirmation
    when (val bug = confirmationData?.bug) {
      null -> Unit
      else -> {
        if (bug.isNotEmpty) {
          BugDetailsSheet.newInstance(bug).show(supportFragmentManager, "tag_internal_bug_fix_confirmation_info_dialog")
          return
        }
      }
    }

    //  For external bug fix confirmation
    BugTaskInfoBottomSheet
        .newInstance(confirmationData?.bugTaskInfoData ?: BugTaskInfoData())
        .show(supportFragmentManager, "tag_external_bug_fix_confirmation_info_dialog")
  }

  private fun onAttachmentsInfoClick(v: View) = showContentDialog(
      titleRes = R.string.title_attachments_info,
      messageRes = R.string.message_attachments_info)

  /**
   * Ignored until confirmation data has loaded. The resulting status change comes back through
   * applyExecution.
   */
  private fun onStartExecutionClick(v: View) {
    confirmationData?.id?.let { confirmationId ->
      viewModel.startExecution(confirmationId)
    }
  }

  private fun onCancelButtonClick(v: View) = confirmCancel()

  /**
   * Leaves without touching the execution. Stopping one happens only through confirmCancel.
   */
  private fun cancelAndFinish() {
    setResult(RESULT_CANCELED)
    finish()
  }

  /**
   * Only the primary action has a callback here. It asks the view model to cancel the running
   * execution, and applyExecution later shows the cancelled message.
   */
  private fun confirmCancel() = showContentDialog(
      titleRes = R.string.title_cancel_bug_confirmation,
      messageRes = R.string.description_bug_report_confirmation_cancel,
      primaryActionRes = R.string.action_cancel_bug_confirmation,
      secondaryActionRes = R.string.action_resume,
      type = ContentDialogType.CONFIRMATION,
      onPrimaryAction = { stopRunningExecution() })

  /**
   * Nothing happens when there is no running execution or it has no id.
   */
  private fun stopRunningExecution() {
    confirmationData?.runningExecution?.id?.let { executionId ->
      viewModel.cancelExecution(executionId)
    }
  }

  private fun submitReport(v: View) {
    resetErrors()
    // The string sent to the report is "pass", "fail" or "block", and an empty string means no
    // choice was made.
    val decision: String = when {
      binding.canConfirmBugFixView.actionYes.isSelected -> "pass"
      binding.canConfirmBugFixView.actionNo.isSelected -> "fail"
      binding.canConfirmBugFixView.actionCanNotTest.isSelected -> "block"
      else -> ""
    }
    val selectedDeviceItem = devicesAdapter.getSelectedDeviceItem()
    val attachments = binding.attachmentsView.attachmentsList.getAttachments()
    val comment = binding.commentView.input.getText()
    // A comment is required only when bugTypeInternal is not true. If the snapshot is null the
    // comparison is false, so a non-blank comment is required.
    val hasComment = confirmationData?.bugTypeInternal == true || !comment.isBlank()
    if (decision.isEmpty() || selectedDeviceItem == null || attachments.isEmpty() || !hasComment) {
      // The checks run bottom-up in screen order, so the last matching one sets the scroll target.
      // Example: a missing device and a blank comment flag both fields but scroll to the comment
      // view.
      var scrollToView: View? = null
      if (attachments.isEmpty()) {
        binding.attachmentsView.attachmentsList.showError(true)
        scrollToView = binding.attachmentsView.root
      }
      if (selectedDeviceItem == null) {
        binding.deviceSelectorView.errorTv.isVisible = true
        scrollToView = binding.deviceSelectorView.root
      }
      if (!hasComment) {
        binding.commentView.input.showError(true)
        scrollToView = binding.commentView.root
      }
      if (decision.isEmpty()) {
        binding.canConfirmBugFixView.errorTv.isVisible = true
        scrollToView = binding.canConfirmBugFixView.root
      }
      scrollToView?.let { view ->
        val scrollToViewLocation = intArrayOf(0, 0)
        // Both screen positions are read now, and the scroll is posted to the scroll view's queue
        // to run after the error views have been shown.
        view.getLocationOnScreen(scrollToViewLocation)
        val contentViewLocation = intArrayOf(0, 0)
        binding.contentLayout.getLocationOnScreen(contentViewLocation)
        binding.contentScrollView.post {
          scrollToError(scrollToViewLocation, contentViewLocation)
        }
      }
    } else {
      val bugExecutionReport = BugFixExecutionReport(decision, comment, selectedDeviceItem, attachments)
      // With no running execution the id falls back to an empty string. Success is reported back
      // through submittedId and onResultSubmitted.
      viewModel.submitExecutionReport(executionId = confirmationData?.runningExecution?.id.orEmpty(), report = bugExecutionReport)
    }
  }

  private fun scrollToError(scrollToViewLocation: IntArray, contentViewLocation: IntArray) {
    // Scrolls by the vertical gap between the target and the content top. Example: target at y
    // 1400 and content at y 200 scroll to 1200.
    binding.contentScrollView.smoothScrollTo(0, scrollToViewLocation[1] - contentViewLocation[1])
  }

  override fun onMediaSelected(
      mediaItems: List<MediaPreviewData>,
      position: Int,
  ) {
    val intent = MediaDetailsActivity.createIntent(
        context = this,
        position = position,
        mediaItems = mediaItems)
    // Request code 1002 lets onActivityResult restore the carousel page the user last viewed.
    startActivityForResult(intent, 1002)
  }

  companion object {

    /**
     * The two extras are read back in setupViews under the same keys.
     */
    fun createIntent(context: Context, invitationId: String, bugTitle: String): Intent {
      val intent = Intent(context, BugFixConfirmationDetailsActivity::class.java)
      intent.putExtra("KEY_INVITATION_ID", invitationId)
      intent.putExtra("KEY_BUG_TITLE", bugTitle)
      return intent
    }

    /**
     * Opens the screen for the task type that is active. A null or unlisted type falls to the else
     * branch, which shows the go-to-web error dialog.
     */
    private fun openActiveTask(
        data: BugFixConfirmationData,
        activity: BugFixConfirmationDetailsActivity,
        view: View,
    ) = when (data.activeTaskData.taskType) {
      ActiveTaskType.ACCEPTED_TEST_INVITATION -> {
        activity.startActivity(
            TestInvitationDetailsActivity.createIntent(
                activity, data.activeTaskData.taskId, data.activeTaskData.getTestCycleId(), data.activeTaskData.title,
                TestCycleCategory.FUNCTIONAL))
      }
      ActiveTaskType.TEST_CASE_EXECUTION -> {
        activity.startActivity(
            TestInvitationDetailsActivity.createIntent(
                activity, data.activeTaskData.taskId, data.activeTaskData.getTestCycleId(), data.activeTaskData.title,
                TestCycleCategory.TEST_CASE))
      }
      ActiveTaskType.CUSTOM_SINGLE_TASK -> {
        activity.startActivity(CustomSingleTaskActivity.createIntent(
            activity, data.activeTaskData.taskId, data.activeTaskData.title))
      }
      ActiveTaskType.BUG_REPRODUCTION -> {
        activity.startActivity(FensaTraDetailsActivity.createIntent(
            activity, data.activeTaskData.taskId, data.activeTaskData.title))
      }
      // Another bug fix confirmation opens a new instance of this activity, and the current one
      // finishes so it is not left underneath.
      ActiveTaskType.INTERNAL_BUG_FIX_CONFIRMATION, ActiveTaskType.EXTERNAL_BUG_FIX_CONFIRMATION -> {
        activity.startActivity(createIntent(
            activity, data.activeTaskData.taskId, data.activeTaskData.title))
        activity.finish()
      }
      ActiveTaskType.BUG_REPORT_CONFIRMATION -> {
        activity.startActivity(
            BugReportConfirmationActivity.createIntent(
                activity, data.activeTaskData.taskId, data.activeTaskData.title))
      }
      else -> {
        ErrorDialogs.showDialog(
            activity = activity, errorMessage = activity.getString(R.string.go_to_web_link))
      }
    }
  }
}
