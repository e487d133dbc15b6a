/*
 * Runs the screen for a single bug report confirmation task. It reads a task id and title from its
 * launching intent, asks the view model to load the task, and renders the bug details. It then
 * lets the tester start the task, fill in a result form, attach media, and submit or cancel. Every
 * stream the view model publishes is folded into `confirmationData`. `updateActiveTask` and
 * `updateViewVisibility` then recompute which cards and form fields show from that one object, so
 * nearly every helper does nothing until the first load arrives. Adding attachments runs through a
 * fixed chain: the container reports its items, a media permission is requested, the picker opens,
 * and `onActivityResult` hands the files back. Validation and submission both read the form views
 * directly through `buildSubmitRequest`, so the two always see the same values.
 */
package io.test.android.confirmations.report

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.BaseViewModel
import app.dialog.PusherActivity
import base.showContentDialog
import base.showMessageSnackbar
import app.ui.binding.ActionDialogBinding
import app.ui.binding.BugDevicesBinding
import app.ui.binding.BugFieldBinding2
import app.ui.binding.BugReportConfirmationBinding
import app.ui.binding.BugStepsBinding
import app.ui.binding.BugInputBinding
import app.ui.binding.ToolbarWithTitleBinding
import app.ui.binding.BugTitleBinding
import app.ui.binding.BrowserVersionBinding
import app.ui.binding.QuestionAnswerItemBinding
import app.ui.binding.ScreenResolutionBinding
import app.ui.binding.TaskItemBinding
import app.ui.binding.TaskProgressBinding
import io.test.android.confirmations.backButton
import io.test.android.confirmations.infoButton
import io.test.android.confirmations.titleText
import com.zhihu.matisse.Matisse as MediaPicker
import com.zhihu.matisse.MimeType
import app.ui.binding.BugUrlBinding
import app.ui.binding.DevicesListBinding
import app.ui.binding.FeatureInfoBinding
import bugreport.BugReportConfirmationViewModel
import app.chat.StepsAdapter
import ui.devices.DeviceListAdapter
import io.test.android.R
import io.test.android.api.request.BugReportConfirmationSubmitRequest
import io.test.android.confirmations.BugFixConfirmationDetailsActivity
import io.test.android.data.model.ActiveTaskData
import io.test.android.data.model.ActiveTaskType
import io.test.android.data.model.AttachmentItem
import io.test.android.data.model.BrowserItem
import io.test.android.data.model.BugConfirmationStatus
import io.test.android.data.model.BugData
import io.test.android.data.model.BugReportConfirmationData
import io.test.android.data.model.ContentDialogType
import io.test.android.data.model.DeviceData
import io.test.android.data.model.DeviceItem
import io.test.android.data.model.MediaPreviewData
import io.test.android.data.model.RemainingTime
import io.test.android.data.model.RunningBugReportConfirmationExecutionData
import io.test.android.data.model.JalroDexFilterSortByData
import io.test.android.data.model.TestCycleCategory
import io.test.android.data.model.TestFeatureData
import io.test.android.invitations.singleTask.CustomSingleTaskActivity
import io.test.android.invitations.test.TestInvitationDetailsActivity
import io.test.android.reproductions.FensaTraDetailsActivity
import io.test.android.showSnackbarResource
import io.test.android.submission.AttachmentsListContainer
import io.test.android.testcycles.BugDetailsSheet
import io.test.android.ui.InvitationAccessView
import io.test.android.ui.MediaDetailsActivity
import model.TestType as InvitationAccessType
import media.MediaFragments
import jalrodex.FilterSortByAdapter as SingleChoiceAdapter
import app.support.ErrorDialogs
import app.support.PermissionType
import app.support.PickerImageEngine
import app.upload.UploadFileData
import app.ui.copyToClipboard as copyToClipboardWithDefaults
import app.ui.getDrawableByName
import java.util.UUID

// The names this screen gives the views of its bindings.
private val BugInputBinding.bugFieldInput get() = inputField
private val BugInputBinding.bugFieldTitleText get() = titleTv
private val ScreenResolutionBinding.bugFieldInput get() = screenResolutionInput
private val BrowserVersionBinding.bugFieldInput get() = browserVersion
private val QuestionAnswerItemBinding.bugFieldInput get() = questionAnswer
private val QuestionAnswerItemBinding.bugFieldTextView get() = title
private val BugTitleBinding.bugFieldTitleIcon get() = bugIconView
private val BugTitleBinding.bugFieldTitleText get() = bugTitleText
private val FeatureInfoBinding.bugTypesContainer get() = iconsContainer
/**
 * The three timer views are written by `updateTimer` and turned red once by
 * `setTimerWarningColor`.
 */
private val TaskProgressBinding.taskProgress get() = taskProgressBar
private val TaskProgressBinding.timeRemainingLbl get() = remainingTimeView
private val TaskProgressBinding.progressTaskLbl get() = taskTitleView
/**
 * These two views are filled by `showOtherActiveTask` when a different task is active.
 */
private val TaskItemBinding.descriptionText get() = statusText
private val TaskItemBinding.returnToTask get() = actionButton
private val ToolbarWithTitleBinding.title get() = toolbarTitleTv

/**
 * One activity instance serves one task id. It also receives callbacks from the access view, the
 * attachments container and the media carousel.
 */
class BugReportConfirmationActivity: PusherActivity<BugReportConfirmationViewModel>(viewModelClass = BugReportConfirmationViewModel::class), InvitationAccessView.InvitationAccessActionListener, AttachmentsListContainer.ItemActionListener, MediaFragments.OnMediaItemClickListener {

    /**
     * `LazyThreadSafetyMode.NONE` skips locking. The binding must therefore first be read on one
     * thread, which is the main thread for the view code here.
     */
    override val binding: BugReportConfirmationBinding by lazy(LazyThreadSafetyMode.NONE, BindingInflater(this))

    /**
     * This is assigned in `observeViewModel`. Reading it before then throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var taskId: String
    /**
     * This is a one-shot guard, so the five-minute warning snackbar and the red recolouring happen
     * at most once per activity instance.
     */
    private var timeWarningShown = false
    /**
     * This is a one-shot guard so the expiry dialog is not stacked again on every later timer
     * tick.
     */
    private var sessionExpiredShown = false
    /**
     * This stays null until the first confirmation load. Later updates replace it with `copy`, and
     * a null value stays null, so no partial object is created before the load.
     */
    private var confirmationData: BugReportConfirmationData? = null
    /**
     * This adapter is used only when `browserRequired` is true. It is multi-select, and its
     * `devicesWithSelectedBrowser` feeds both validation and the request.
     */
    private val deviceAdapter = DeviceListAdapter()
    /**
     * This single-choice adapter is used when no browser is required. Its `getSelectedId` supplies
     * the device id.
     */
    private val browserAdapter = SingleChoiceAdapter()

    /**
     * This holds a snapshot of the container's current items, taken just before the permission
     * request. `onPermissionResult` uses it to compute how many more files may be picked, then
     * empties it.
     */
    private var attachmentItems: List<AttachmentItem> = emptyList()


    /**
     * `updateActiveTask` here does nothing, because `confirmationData` is still null. It only
     * takes effect again after `onConfirmationLoaded`.
     */
    override fun setupViews(savedState: Bundle?) {
        binding.toolbar.backButton.setOnClickListener(::handleBackClick)
        binding.toolbar.infoButton.setImageResource(R.drawable.ic_info)
        binding.toolbar.infoButton.setOnClickListener(::onBugDetailsClick)
        binding.attachmentsView.infoIcon.setOnClickListener(::showAttachmentsInfo)

        updateActiveTask()
        observeAttachments()
        binding.accessView.setAccessActionListener(this)
        bindStartButton()
        bindCancelButton()
        bindSubmitButton()
    }

    /**
     * The cast throws `ClassCastException` if the base class ever supplies a view model of another
     * type.
     */
    fun onViewModelReady(viewModel: BaseViewModel) {
        observeViewModel(viewModel as BugReportConfirmationViewModel)
    }

    override fun onCopyRequested(dataToCopy: String, successMessageRes: Int) {
        copyToClipboardWithDefaults(dataToCopy)
        showCopiedNotification(successMessageRes)
    }

    /**
     * Uploaded items are forwarded to the view model. `canAddMore` is ignored, because the
     * attachment limit is enforced in `onPermissionResult` instead.
     */
    override fun onItemsUpdated(items: List<UploadFileData>, canAddMore: Boolean) {
        viewModel.setAttachments(items)
    }

    override fun onItemsRemoved(items: List<UploadFileData>) = Unit

    /**
     * This is the first step of adding attachments. It records the current items so the remaining
     * slots can be counted once the permission result arrives.
     */
    override fun onItemsUpdated(items: List<AttachmentItem>) {
        attachmentItems = items
        requestMediaPermission()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The request codes separate the two flows started from here: 101 returns picked files,
        // and 1002 returns the page last viewed in the full-screen media viewer.
        if (requestCode == MEDIA_PICKER_REQUEST_CODE && resultCode == RESULT_OK) {
            val attachments = MediaPicker.obtainPathResult(data)
            // Each picked path gets a fresh random UUID as its local id, so picking the same file
            // twice gives two distinct items.
            val items = attachments
                .map { filePath ->
                    UploadFileData(
                        id = UUID.randomUUID().toString(),
                        filePath = filePath
                    )
                }

            // An empty pick leaves the container, the view model and any shown error unchanged.
            if (items.isNotEmpty()) {
                binding.attachmentsView.fieldsContainer.addItems(items.toMutableList())
                viewModel.addAttachments(items)
                // The error is cleared because at least one attachment now exists, which is the
                // only condition validation checks for attachments.
                binding.attachmentsView.fieldsContainer.showError(false)
            }
        } else if (requestCode == MEDIA_DETAILS_REQUEST_CODE && resultCode == RESULT_OK) {
            // A missing extra falls back to page 0. A null intent skips the page change entirely.
            data?.getIntExtra("key_media_item_position", 0)?.let { position ->
                binding.mediaCarouselView.setCurrentPage(position)
            }
        }
    }

    override fun onPermissionResult(requestCode: Int) {
        if (requestCode == PermissionType.READ_MEDIA_PERMISSION.code) {
            // For example, with 3 existing items the picker allows 2 more. With 5 or more the
            // result is 0 or negative, so only the limit message is shown.
            val maxImagesSelectionNumber = MAX_ATTACHMENT_COUNT - attachmentItems.size
            if (maxImagesSelectionNumber <= 0) {
                val snackbar = showMessageSnackbar(
                    message = "You can only select up to $MAX_ATTACHMENT_COUNT attachments"
                )
                snackbar?.show()
            } else {
                MediaPicker.from(this)
                    .choose(
                        MimeType.ofAll(),
                        false
                    )
                    .countable(true)
                    .maxSelectable(maxImagesSelectionNumber)
                    .gridExpectedSize(300)
                    .restrictOrientation(-0x1)
                    .thumbnailScale(0.85F)
                    .imageEngine(PickerImageEngine)
                    .forResult(MEDIA_PICKER_REQUEST_CODE)
            }
            // The snapshot is cleared whichever branch ran. A later permission result with no new
            // `onItemsUpdated` would therefore count from zero and allow the full 5.
            attachmentItems = emptyList()
        }
    }

    /**
     * This rebuilds the active-task card from `confirmationData`. It runs after every load and
     * every active-task update.
     */
    private fun updateActiveTask() {
        confirmationData?.let { data ->
            val activeTaskData = data.activeTaskData
            // With no task type or a blank task id, there is no active task. The start/bottom
            // actions are shown instead of the card.
            if (activeTaskData.taskType == null || activeTaskData.taskId.isBlank()) {
                binding.activeTaskCard.isVisible = false
                binding.bottomActionContainer.isVisible = true
                return
            }
            // Both task variants are hidden first, so only the branch below decides which one
            // reappears.
            binding.taskWithProgress.root.isVisible = false
            binding.taskWithoutProgress.root.isVisible = false
            // The active task is this very confirmation, so the view model's timer is started. The
            // progress card itself is revealed later by `updateTimer`, once progress is above
            // zero.
            if (activeTaskData.taskId == data.id && activeTaskData.taskType == ActiveTaskType.BUG_REPORT_CONFIRMATION) {
                viewModel.startTimer(
                    data.activeTaskData.timeLeft,
                    data.activeTaskData.totalLength
                )
            } else {
                showOtherActiveTask()
            }
            binding.activeTaskCard.isVisible = true
        }
    }

    private fun handleBackClick(view: View) {
        onBackPressed()
    }

    private fun onBugDetailsClick(view: View) {
        showBugDetailsDialog()
    }

    private fun showAttachmentsInfo(view: View) {
        showContentDialog(
            titleRes = R.string.title_attachments_info,
            messageRes = R.string.message_attachments_info
        )
    }

    private fun observeAttachments() {
        viewModel.attachmentsLiveData.observe(this, FunctionObserver(::showUploadedAttachments))
    }

    private fun showUploadedAttachments(list: List<UploadFileData>) {
        binding.attachmentsView.fieldsContainer.onAttachmentsUploaded(list)
    }

    /**
     * Missing extras become empty strings, so the load is still requested, with an empty id, and
     * the title is blank.
     */
    override fun observeViewModel(viewModel: BugReportConfirmationViewModel) {
        taskId = intent.getStringExtra(KEY_TASK_ID) ?: ""
        setTitle(intent.getStringExtra(KEY_TASK_TITLE) ?: "")

        // The load is requested before the observers are attached. Any value already held by an
        // observed stream is delivered to each observer when it becomes active.
        viewModel.loadTaskConfirmation(taskId)

        viewModel.loadingState.observe(this, FunctionObserver(::updateLoading))
        viewModel.remainingTime.observe(this, FunctionObserver(::onRemainingTime))
        viewModel.confirmationLiveData.observe(this, FunctionObserver(::onConfirmationLoaded))
        viewModel.pendingStatusLiveData.observe(this, FunctionObserver(::onStatusChanged))
        // Any final status message closes the screen with `RESULT_OK`. The message text itself is
        // not used.
        viewModel.statusLiveData.observe(this, FunctionObserver(::finishWithResult))
        viewModel.activeTask.observe(this, FunctionObserver(::onActiveTaskChanged))
        viewModel.runningExecutionLiveData.observe(this, FunctionObserver(::onRunningExecutionChanged))
    }

    /**
     * Order matters here. The data must be stored before `updateActiveTask` and `bindBugDetails`
     * read it, and the content is made visible only once there is something to bind.
     */
    private fun onConfirmationLoaded(data: BugReportConfirmationData) {
        confirmationData = data
        updateActiveTask()
        binding.contentLayout.isVisible = true
        bindBugDetails()
    }

    /**
     * The sheet opens only for a non-empty bug. It is tagged with this class's simple name in the
     * fragment manager.
     */
    private fun showBugDetailsDialog() {
        confirmationData?.let { data ->
            if (data.bug.isNotEmpty) {
                confirmationData?.bug?.let { bug ->
                    BugDetailsSheet.newInstance(
                        bugData = bug
                    )
                        .show(supportFragmentManager, BugReportConfirmationActivity::class.simpleName)
                }
            }
        }
    }

    /**
     * This binds all static content and then calls `updateViewVisibility`. That call decides which
     * form parts are usable, based on the execution status.
     */
    private fun bindBugDetails() {
        confirmationData?.let { data ->
            bindMediaCarousel(data.bug.attachments.map { MediaPreviewData(it) })
            binding.bugTitleView.bugFieldTitleIcon.setImageDrawable(getDrawableByName(data.iconName))
            bindBug(data.bug)
            bindResultButtons()

            binding.commentView.bugFieldInput.setHint(R.string.hint_bug_fix_confirmation_comment)
            binding.commentView.bugFieldTitleText.setText(R.string.label_comment)
            binding.commentView.bugFieldInput.setMinHeight(resources.getDimensionPixelSize(R.dimen.bug_field_input_min_height))

            binding.attachmentsView.fieldsContainer.setItemActionListener(this)
            updateViewVisibility()

        }
    }

    /**
     * `setMedia` is skipped for an empty list. The carousel is hidden instead, so no empty pager
     * is shown.
     */
    private fun bindMediaCarousel(list: List<MediaPreviewData>) {
        if (list.isNotEmpty()) {
            binding.mediaCarouselView.setMedia(
                fragmentManager = supportFragmentManager,
                media = list
            )
        }

        binding.mediaCarouselView.isVisible = list.isNotEmpty()
    }

    private fun setTitle(title: String) {
        binding.toolbar.title.text = title
    }

    private fun updateLoading(isLoading: Boolean) {
        binding.loadingIndicator.isVisible = isLoading
    }

    /**
     * Each tick refreshes the progress, then may fire the one-time warning, then may show the
     * one-time expiry dialog.
     */
    private fun onRemainingTime(time: RemainingTime) {
        updateTimer(time)
        warnSessionTime(time.shouldWarn)
        showSessionExpired(time.isFinished)
    }

    private fun onStatusChanged(status: BugConfirmationStatus) {
        showStatusNotification(status)
    }

    /**
     * Before the first load `confirmationData` is null. The copy then stays null, and the call to
     * `updateActiveTask` does nothing.
     */
    private fun onActiveTaskChanged(activeTaskData: ActiveTaskData) {
        confirmationData = confirmationData?.copy(
            activeTaskData = activeTaskData
        )
        updateActiveTask()
    }

    /**
     * After storing the new execution data, the form's visibility is recomputed. A PENDING or
     * CANCELLED status also shows its snackbar.
     */
    private fun onRunningExecutionChanged(data: RunningBugReportConfirmationExecutionData) {
        confirmationData = confirmationData?.copy(
            runningBugReportConfirmationExecutionData = data
        )
        updateViewVisibility()
        showStatusNotification(data.status)
    }

    /**
     * All form fields depend on the execution being RUNNING. When it is not, they are hidden and
     * only the access view and bottom actions apply.
     */
    private fun updateViewVisibility() {
        confirmationData?.let { data ->
            val hasOngoingConfirmation = data.runningBugReportConfirmationExecutionData.status == BugConfirmationStatus.RUNNING

            // The bottom start actions show only when nothing is running and no active task type
            // is set at all.
            binding.bottomActionContainer.isVisible = !hasOngoingConfirmation && data.activeTaskData.taskType == null
            binding.accessView.show(InvitationAccessType.BUG_REPORT_CONFIRMATION, data.customerTestEnvironment, hasOngoingConfirmation)
            if (hasOngoingConfirmation) {
                showDeviceRequirements(data.deviceRequirements)
            }
            binding.canConfirmBugFixView.root.isVisible = hasOngoingConfirmation
            binding.commentView.root.isVisible = hasOngoingConfirmation
            // `?:` binds tighter than `&&`, so a null `screenSizeEnabled` counts as false and
            // hides the field.
            binding.screenSizeView.root.isVisible = hasOngoingConfirmation && data.bugReportConfirmationRequirementData.screenSizeEnabled ?: false
            binding.screenSizeView.bugFieldInput.setHint(R.string.screen_resolution_hint)
            // The question field appears only for a non-empty question. The same question text is
            // written into its label on the next lines.
            binding.questionView.root.isVisible = hasOngoingConfirmation && !data.bugReportConfirmationRequirementData.question.isNullOrEmpty()
            binding.browserVersionView.root.isVisible = hasOngoingConfirmation && (data.bugReportConfirmationRequirementData.browserVersionEnabled == true)
            binding.questionView.bugFieldTextView.text = data.bugReportConfirmationRequirementData.question
            binding.browserVersionView.bugFieldInput.setHint(R.string.browser_version_hint)
            binding.attachmentsView.root.isVisible = hasOngoingConfirmation

            binding.deviceSelectorView.root.isVisible = hasOngoingConfirmation
            binding.actionSubmitReportBtn.isVisible = hasOngoingConfirmation
            binding.actionCancelBtn.isVisible = hasOngoingConfirmation

            updateRequirementVisibility()

        }
    }

    /**
     * Each optional requirement title is hidden unless its flag is explicitly true. Null counts as
     * false.
     */
    private fun updateRequirementVisibility() {
        confirmationData?.let { data ->
            binding.attachmentsView.apply {
                crushLogTitle.isVisible = data.bugReportConfirmationRequirementData.logsEnabled ?: false
                internetSpeedTitle.isVisible = data.bugReportConfirmationRequirementData.internetSpeedEnabled ?: false
                consoleScreencastTitle.isVisible = data.bugReportConfirmationRequirementData.consoleEnabled ?: false
                externalCameraTitle.isVisible = data.bugReportConfirmationRequirementData.cameraEnabled ?: false
            }
        }

    }

    /**
     * This picks one of two device pickers. If a browser is required, the tester chooses devices
     * and browsers in a multi-select list. Otherwise they choose exactly one device from a
     * single-choice list built from the same requirements.
     */
    private fun showDeviceRequirements(requirements: List<DeviceData>) {
        if (confirmationData?.browserRequired == true) {
            val deviceSelectorView = binding.deviceSelectorView
            deviceSelectorView.root.isVisible = true
            binding.onlyDeviceSelectorView.root.isVisible = false

            deviceSelectorView.bugDevicesRecycler.layoutManager = LinearLayoutManager(this)
            deviceAdapter.isMultiSelect = true
            deviceSelectorView.bugDevicesRecycler.adapter = deviceAdapter
            deviceAdapter.submitList(requirements)

            // Any selection change clears the error, but only once some device has a selected
            // browser. See `hideEmptyDeviceError`.
            deviceAdapter.onDeviceSelected = {
                hideEmptyDeviceError(deviceSelectorView)
            }
        } else {
            val devicesView = binding.onlyDeviceSelectorView
            devicesView.root.isVisible = true
            binding.deviceSelectorView.root.isVisible = false

            // Only id and name are carried into the single-choice list. The browsers of each
            // device are not shown in this mode.
            val data = requirements.map {
                JalroDexFilterSortByData(
                    id = it.id,
                    name = it.name
                )
            }


            browserAdapter.setSelectionListener {
                hideDeviceError(devicesView)
            }

            browserAdapter.submitList(data)
            devicesView.devicesRv.adapter = browserAdapter
        }
    }

    /**
     * The error is hidden only when `getEmptyDeviceView` returns null, meaning at least one device
     * has a selected browser.
     */
    private fun hideEmptyDeviceError(deviceSelectorView: BugDevicesBinding) {
        if (getEmptyDeviceView() == null) {
            deviceSelectorView.errorText.isVisible = false
        }
    }

    private fun hideDeviceError(devicesView: DevicesListBinding) {
        devicesView.errorTv.isVisible = false
    }

    private fun bindCancelButton() {
        binding.actionCancelBtn.setOnClickListener {
            showCancelDialog()
        }
    }

    /**
     * Only the primary action cancels. It runs `confirmCancel` → `cancelExecution`, which hands
     * the running execution's id to the view model.
     */
    private fun showCancelDialog() {
        showContentDialog(
            titleRes = R.string.title_cancel_bug_confirmation,
            messageRes = R.string.description_bug_report_confirmation_cancel,
            primaryActionRes = R.string.action_cancel_bug_confirmation,
            secondaryActionRes = R.string.action_resume,
            type = ContentDialogType.CONFIRMATION,
            onPrimaryAction = ::confirmCancel
        )
    }

    private fun confirmCancel() {
        cancelExecution()
    }

    private fun bindStartButton() {
        binding.actionStartConfirmationBtn.setOnClickListener(::onStartClicked)
    }

    /**
     * Starting works only after data has loaded. The view model's pending status comes back
     * through `onStatusChanged` as a snackbar.
     */
    private fun onStartClicked(view: View) {
        confirmationData?.id?.let { id ->
            viewModel.loadPendingStatus(id)
        }
    }

    private fun bindSubmitButton() {
        binding.actionSubmitReportBtn.setOnClickListener(::submitClicked)
    }

    /**
     * Submission needs both a clean validation and a running execution id. If either is missing,
     * nothing is sent.
     */
    private fun submitClicked(view: View) {
        val hasErrors = validateSubmission()
        if (!hasErrors) {
            confirmationData?.runningBugReportConfirmationExecutionData?.id?.let { id ->
                submitConfirmation(id)
            }
        }
    }

    // Marks every missing required field; returns true when at least one is missing.
    private fun validateSubmission(): Boolean {
        // The request is built from the current views, so validation checks exactly what would be
        // submitted.
        val data = buildSubmitRequest()
        // This keeps the first failing view in check order. Each later check uses `?:` so an
        // earlier error is not replaced, but every failing field still gets its own error mark.
        var errorView: View? = null

        if (data.bugReportConfirmationExecution?.statusEvent.isNullOrBlank()) {
            binding.canConfirmBugFixView.error.isVisible = true
            errorView = binding.canConfirmBugFixView.root
        }

        // A comment is always required, whatever the requirement flags say.
        if (data.bugReportConfirmationExecution?.comment.isNullOrBlank()) {
            binding.commentView.bugFieldInput.showError(true)
            errorView = errorView ?: binding.commentView.root
        }

        // Screen size is required only when its flag is exactly true. A null flag does not require
        // it.
        if (data.bugReportConfirmationExecution?.screenSize.isNullOrBlank() && confirmationData?.bugReportConfirmationRequirementData?.screenSizeEnabled == true) {
            binding.screenSizeView.bugFieldInput.showError(true)
            errorView = errorView ?: binding.screenSizeView.root
        }

        if (data.bugReportConfirmationExecution?.browserVersion.isNullOrBlank() && confirmationData?.bugReportConfirmationRequirementData?.browserVersionEnabled == true) {
            binding.browserVersionView.bugFieldInput.showError(true)
            errorView = errorView ?: binding.browserVersionView.root
        }

        if (data.bugReportConfirmationExecution?.answer.isNullOrBlank() && !confirmationData?.bugReportConfirmationRequirementData?.question.isNullOrEmpty()) {
            binding.questionView.bugFieldInput.showError(true)
            errorView = errorView ?: binding.questionView.root
        }

        // At least one attachment is always required.
        if (data.bugReportConfirmationExecution?.attachments.isNullOrEmpty()) {
            binding.attachmentsView.fieldsContainer.showError(true)
            errorView = errorView ?: binding.attachmentsView.root
        }
        // The device check follows the same mode as `showDeviceRequirements`: device and browser
        // selection when a browser is required, otherwise the single device choice.
        if (confirmationData?.browserRequired == true) {
            if (getEmptyDeviceView() != null) {
                binding.deviceSelectorView.errorText.isVisible = true
                errorView = errorView ?: getEmptyDeviceView()
            }
        } else {
            if (getEmptyTaskView() != null) {
                binding.onlyDeviceSelectorView.errorTv.isVisible = true
                errorView = errorView ?: getEmptyTaskView()
            }
        }
        // For example, with a blank comment and no attachments, both get error marks, and the
        // scroll goes to the comment view because it was found first. `top` is the view's offset
        // within its parent.
        errorView?.let {
            binding.contentScrollView.smoothScrollTo(0, it.top)
            return true
        }
        return false
    }

    /**
     * This returns the single-choice list's root when no non-blank id is selected, so it can serve
     * as the scroll target. It returns null otherwise.
     */
    private fun getEmptyTaskView(): View? {
        val selectedBrowserId = browserAdapter.getSelectedId()
        return if (!selectedBrowserId.isNullOrBlank()) {
            null
        } else {
            binding.onlyDeviceSelectorView.root
        }
    }

    /**
     * This returns the device selector's root when no device has a selected browser, and null
     * otherwise.
     */
    private fun getEmptyDeviceView(): View? {
        return if (deviceAdapter.devicesWithSelectedBrowser.isEmpty()) {
            binding.deviceSelectorView.root
        } else null
    }

    /**
     * The three buttons act as one exclusive choice through `isSelected`. `buildSubmitRequest`
     * maps the selection to "pass", "fail" or "block".
     */
    private fun bindResultButtons() {
        val buttons = binding.canConfirmBugFixView

        buttons.actionYes.setOnClickListener { view ->
            selectPassResult(view, buttons)
        }
        buttons.actionNo.setOnClickListener { view ->
            selectFailResult(view, buttons)
        }
        buttons.actionCanNotTest.setOnClickListener { view ->
            selectBlockResult(view, buttons)
        }
    }

    /**
     * Each handler clears the missing-result error, selects its own button and deselects the other
     * two.
     */
    private fun selectPassResult(view: View, buttons: ActionDialogBinding) {
        binding.canConfirmBugFixView.error.isVisible = false
        buttons.actionYes.isSelected = true
        buttons.actionNo.isSelected = false
        buttons.actionCanNotTest.isSelected = false
    }

    private fun selectFailResult(view: View, buttons: ActionDialogBinding) {
        binding.canConfirmBugFixView.error.isVisible = false
        buttons.actionNo.isSelected = true
        buttons.actionYes.isSelected = false
        buttons.actionCanNotTest.isSelected = false
    }

    private fun selectBlockResult(view: View, buttons: ActionDialogBinding) {
        binding.canConfirmBugFixView.error.isVisible = false
        buttons.actionCanNotTest.isSelected = true
        buttons.actionYes.isSelected = false
        buttons.actionNo.isSelected = false
    }

    /**
     * An empty bug leaves every detail card in its layout default state.
     */
    private fun bindBug(bugData: BugData) {
        if (bugData.isNotEmpty) {
            setTitle(bugData.title)
            setBugTitle(bugData.title)
            showDescription(bugData.actualResult)
            // The original URL card is shown only when the active task has no id.
            if (confirmationData?.activeTaskData?.id.isNullOrBlank()) {
                showBugUrl(bugData.location)
            }
            showExpectedResult(bugData.expectedResult)
            showActualResult(bugData.actualResult)
            showSteps(bugData.steps)
            bindFeatureData(bugData.featureData)
        }
    }

    private fun setBugTitle(bugTitle: String) {
        binding.bugTitleView.bugFieldTitleText.text = bugTitle
    }

    /**
     * Each type is drawn from the drawable named "ic_" + type, in a 60×60 pixel view. Icons are
     * appended without clearing the container, so each call adds one icon per type.
     */
    private fun addBugTypeIcons(bugTypes: List<String>) {
        for (bugType in bugTypes) {
            val icon = AppCompatImageView(this)
            icon.layoutParams = LinearLayout.LayoutParams(60, 60)
            icon.setPadding(0, 0, 0, 0)
            icon.scaleType = ImageView.ScaleType.CENTER_INSIDE
            icon.setImageDrawable(getDrawableByName("ic_$bugType"))
            binding.featureLayout.bugTypesContainer.addView(icon)
        }
    }

    /**
     * The title toggles the details text open and closed. The card itself is always made visible,
     * even for a null description.
     */
    private fun showDescription(description: String?) {
        val descriptionCard = binding.bugDescriptionView
        descriptionCard.bugFieldTitleText.setText(R.string.label_bug_description)
        descriptionCard.bugFieldTitleText.setOnClickListener {
            toggleDescriptionDetails(descriptionCard)
        }

        descriptionCard.bugFieldDetailsText.text = description

        descriptionCard.root.isVisible = true
    }

    /**
     * This flips the details visibility first, then sets the arrow from the new state. An open
     * card shows the up arrow.
     */
    private fun toggleDescriptionDetails(card: BugFieldBinding2) {
        card.bugFieldDetailsText.visibility = if (card.bugFieldDetailsText.isVisible) View.GONE else View.VISIBLE
        setDrawableArrow(card.bugFieldTitleText, card.bugFieldDetailsText.isVisible)
    }

    private fun showExpectedResult(expectedResult: String) {
        val expectedCard = binding.expectedResultsView
        expectedCard.bugFieldTitleText.setText(R.string.label_expected_result)
        expectedCard.bugFieldTitleText.setOnClickListener {
            toggleExpectedDetails(expectedCard)
        }

        expectedCard.bugFieldDetailsText.text = expectedResult

        expectedCard.root.isVisible = true
    }

    private fun toggleExpectedDetails(card: BugFieldBinding2) {
        card.bugFieldDetailsText.visibility = if (card.bugFieldDetailsText.isVisible) View.GONE else View.VISIBLE
        setDrawableArrow(card.bugFieldTitleText, card.bugFieldDetailsText.isVisible)
    }

    private fun showActualResult(actualResult: String) {
        val actualCard = binding.actualResultsView
        actualCard.bugFieldTitleText.setText(R.string.label_actual_result)
        actualCard.bugFieldTitleText.setOnClickListener {
            toggleActualResultDetails(actualCard)
        }

        actualCard.bugFieldDetailsText.text = actualResult
        actualCard.root.isVisible = true
    }

    private fun toggleActualResultDetails(card: BugFieldBinding2) {
        card.bugFieldDetailsText.visibility = if (card.bugFieldDetailsText.isVisible) View.GONE else View.VISIBLE
        setDrawableArrow(card.bugFieldTitleText, card.bugFieldDetailsText.isVisible)
    }

    /**
     * A new `StepsAdapter` and layout manager are set on each call, so the list always reflects
     * the latest steps.
     */
    private fun showSteps(bugSteps: List<String>) {
        val stepsView = binding.bugStepsView
        stepsView.stepsTitleTv.setText(R.string.label_steps_to_reproduce_the_bug)
        stepsView.stepsTitleTv.setOnClickListener {
            toggleStepsDetails(stepsView)
        }
        stepsView.bugStepsRv.let {
            it.adapter = StepsAdapter(bugSteps)
            it.layoutManager = LinearLayoutManager(this)
        }
        stepsView.root.isVisible = true
    }

    private fun toggleStepsDetails(stepsView: BugStepsBinding) {
        stepsView.bugStepsRv.visibility = if (stepsView.bugStepsRv.isVisible) View.GONE else View.VISIBLE
        setDrawableArrow(stepsView.stepsTitleTv, stepsView.bugStepsRv.isVisible)
    }

    /**
     * The click toggles are wired even when `featureData` is null. In that case the texts and
     * icons are left as they are.
     */
    private fun bindFeatureData(featureData: TestFeatureData?) {
        val featureLayout = binding.featureLayout

        featureLayout.featureTitle.setOnClickListener {
            toggleFeatureContainer(featureLayout)
        }

        featureLayout.bookingProcess.setOnClickListener {
            toggleBookingProcessGroup(featureLayout)
        }
        featureData?.let {
            featureLayout.bookingProcess.text = it.title
            featureLayout.description.text = it.description
            featureLayout.location.text = it.howToFind
            addBugTypeIcons(it.enabledBugTypes)
        }
    }

    /**
     * The outer toggle shows or hides the whole container. The inner toggle below shows or hides
     * the group under the title.
     */
    private fun toggleFeatureContainer(featureLayout: FeatureInfoBinding) {
        featureLayout.bookingProcessContainer.visibility = if (featureLayout.bookingProcessContainer.isVisible) View.GONE else View.VISIBLE
        setDrawableArrow(featureLayout.featureTitle, featureLayout.bookingProcessContainer.isVisible)
    }


    private fun toggleBookingProcessGroup(featureLayout: FeatureInfoBinding) {
        featureLayout.bookingProcessGroup.visibility = if (featureLayout.bookingProcessGroup.isVisible) View.GONE else View.VISIBLE
        setDrawableArrow(featureLayout.bookingProcess, featureLayout.bookingProcessGroup.isVisible)
    }

    /**
     * The tap on the URL title expands or collapses the URL text.
     */
    private fun showBugUrl(bugUrl: String) {
        val urlView = binding.originalBugUrlView
        urlView.root.isVisible = true
        urlView.urlTitle.setText(R.string.label_original_bug_url)
        urlView.urlTitle.setOnClickListener {
            toggleBugUrlDetails(urlView)
        }
        urlView.bugUrl.text = bugUrl
        urlView.root.isVisible = true
    }

    private fun toggleBugUrlDetails(urlView: BugUrlBinding) {
        urlView.bugUrl.visibility = if (urlView.bugUrl.isVisible) View.GONE else View.VISIBLE
        setDrawableArrow(urlView.urlTitle, urlView.bugUrl.isVisible)
    }

    /**
     * The arrow sits at the right edge of the text view. Up means the section is expanded and down
     * means it is collapsed.
     */
    private fun setDrawableArrow(view: AppCompatTextView, visible: Boolean) {
        if (visible) {
            view.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(this, R.drawable.ic_arrow_up),
                null
            )
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(this, R.drawable.ic_arrow_down),
                null
            )
        }
    }

    /**
     * Only PENDING and CANCELLED produce a message. Every other status, null included, maps to 0,
     * and 0 is never a valid Android resource id, so no snackbar is shown.
     */
    private fun showStatusNotification(status: BugConfirmationStatus?) {
        val messageRes = when (status) {
            BugConfirmationStatus.PENDING -> R.string.message_bug_report_confirmation_started
            BugConfirmationStatus.CANCELLED -> R.string.message_bug_report_confirmation_cancel
            else -> 0
        }

        messageRes.takeIf { it != 0 }?.let {
            binding.notificationContainer.showSnackbarResource(
                message = it,
                tint = R.color.Green,
            )
        }
    }

    private fun showCopiedNotification(message: Int) {
        binding.notificationContainer.showSnackbarResource(
            message = message,
            length = 5000,
            tint = R.color.Green,
        )
    }

    private fun showWarningNotification(message: Int) {
        binding.notificationContainer.showSnackbarResource(
            message = message,
            length = 5000,
            tint = R.color.Orange,
        )
    }

    /**
     * The red colours are never reset here, so they stay for the rest of this screen's life.
     */
    private fun setTimerWarningColor() {
        binding.taskWithProgress.taskProgress.progressTintList = ColorStateList.valueOf(Color.RED)
        binding.taskWithProgress.timeRemainingLbl.setTextColor(Color.RED)
        binding.taskWithProgress.progressTaskLbl.setTextColor(Color.RED)
    }

    private fun warnSessionTime(shouldWarn: Boolean) {
        if (shouldWarn && !timeWarningShown) {
            showWarningNotification(R.string.message_bug_report_confirmation_session_time_less_than_5)
            setTimerWarningColor()
            timeWarningShown = true
        }
    }

    /**
     * Text and progress are always updated, even while the card is hidden. The card is revealed
     * once progress is above 0, and this method never hides it again. For example, a first tick of
     * 0 keeps it hidden and a tick of 40 shows it.
     */
    private fun updateTimer(time: RemainingTime) {
        binding.taskWithProgress.timeRemainingLbl.text = time.formattedTime
        binding.taskWithProgress.taskProgress.progress = time.progress
        if (binding.taskWithProgress.root.isVisible) {
            return
        }
        binding.taskWithProgress.root.isVisible = time.progress > 0
    }

    /**
     * The dialog offers only "leave page", which finishes the activity. The flag stops it from
     * reopening on later ticks.
     */
    private fun showSessionExpired(isExpired: Boolean) {
        if (isExpired && !sessionExpiredShown) {
            showContentDialog(
                titleRes = R.string.title_bug_report_confirmation_session_expired,
                messageRes = R.string.message_session_expired_please_start_again,
                primaryActionRes = R.string.action_leave_page,
                type = ContentDialogType.WARNING,
                onPrimaryAction = ::finishActivity
            )
            sessionExpiredShown = true
        }
    }

    private fun finishActivity() {
        finish()
    }

    private fun submitConfirmation(executionId: String) {
        viewModel.submitConfirmation(executionId, buildSubmitRequest())
    }

    /**
     * This gathers every form input into the request. Unanswered parts stay empty rather than
     * failing, and `validateSubmission` is the step that rejects them.
     */
    private fun buildSubmitRequest(): BugReportConfirmationSubmitRequest {
        val comment = binding.commentView.bugFieldInput.getText()
        // With a browser required, only the first device that has selected browsers is sent,
        // together with the ids of those browsers. If none is selected, the device is null.
        val device = if (confirmationData?.browserRequired == true) {
            val selectedDevices = deviceAdapter.devicesWithSelectedBrowser.map {
                val browsers = it.browsers.filter { it.selected }.map {
                    BrowserItem(it.id)
                }
                DeviceItem(it.id, browsers)
            }
            selectedDevices.getOrNull(0)
        } else {
            // With no selection, the device id is sent as an empty string.
            DeviceItem(browserAdapter.getSelectedId() ?: "")
        }
        val attachments = binding.attachmentsView.fieldsContainer.getAttachments()
        val confirmation = when {
            binding.canConfirmBugFixView.actionYes.isSelected -> "pass"
            binding.canConfirmBugFixView.actionNo.isSelected -> "fail"
            // With no result button selected, the status is "", which `validateSubmission` treats
            // as missing.
            binding.canConfirmBugFixView.actionCanNotTest.isSelected -> "block"
            else -> ""
        }

        val screenSize = binding.screenSizeView.bugFieldInput.getText()
        val browserVersion = binding.browserVersionView.bugFieldInput.getText()

        val answer = binding.questionView.bugFieldInput.getText()

        return BugReportConfirmationSubmitRequest(
            bugReportConfirmationExecution = BugReportConfirmationSubmitRequest.BugReportConfirmationExecution(
                answer = answer,
                attachments = attachments.map {
                    AttachmentItem(it.id)
                },
                browserVersion = browserVersion,
                comment = comment,
                deviceConfiguration = device,
                screenSize = screenSize,
                statusEvent = confirmation
            )
        )
    }

    /**
     * Cancelling needs a running execution id. Without one the dialog's action does nothing.
     */
    private fun cancelExecution() {
        confirmationData?.runningBugReportConfirmationExecutionData?.id?.let { id ->

            viewModel.checkRunningExecution(id)
        }
    }

    /**
     * The message is ignored. The caller only receives `RESULT_OK`.
     */
    private fun finishWithResult(message: String) {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * The wording depends on whether the app supports the other task's type. Either way, the
     * button hands off to `openActiveTask`.
     */
    private fun showOtherActiveTask() {
        confirmationData?.let { data ->
            if (data.activeTaskData.isTaskTypeSupported) {
                binding.taskWithoutProgress.descriptionText.setText(R.string.brc_message_other_active_task_running)
                binding.taskWithoutProgress.returnToTask.setText(R.string.action_return_to_active_task)
            } else {
                binding.taskWithoutProgress.descriptionText.setText(R.string.brc_message_active_task_running_in_web_app)
                binding.taskWithoutProgress.returnToTask.setText(R.string.action_go_to_web)
            }
            binding.taskWithoutProgress.returnToTask.setOnClickListener {
                openActiveTask(data)
            }
            binding.taskWithoutProgress.root.isVisible = true
        }

    }

    /**
     * This opens the screen that belongs to the other active task's type. Types with no case here
     * show a link error pointing to the web app instead.
     */
    private fun openActiveTask(data: BugReportConfirmationData) {
        when (data.activeTaskData.taskType) {
            ActiveTaskType.ACCEPTED_TEST_INVITATION -> {
                startActivity(
                    TestInvitationDetailsActivity.createIntent(
                        this,
                        data.activeTaskData.taskId,
                        data.activeTaskData.getTestCycleId(),
                        data.activeTaskData.title,
                        TestCycleCategory.FUNCTIONAL
                    )
                )
            }

            ActiveTaskType.TEST_CASE_EXECUTION -> {
                startActivity(
                    TestInvitationDetailsActivity.createIntent(
                        this,
                        data.activeTaskData.taskId,
                        data.activeTaskData.getTestCycleId(),
                        data.activeTaskData.title,
                        TestCycleCategory.TEST_CASE
                    )
                )
            }

            // This opens a fresh instance of this screen for the other confirmation, then finishes
            // this one, so two confirmation screens never remain stacked.
            ActiveTaskType.BUG_REPORT_CONFIRMATION -> {
                startActivity(
                    createIntent(
                        context = this,
                        taskId = data.activeTaskData.taskId,
                        title = data.activeTaskData.title
                    )
                )
                finish()
            }

            ActiveTaskType.BUG_REPRODUCTION -> {
                startActivity(
                    FensaTraDetailsActivity.createIntent(
                        this,
                        data.activeTaskData.taskId,
                        data.activeTaskData.title
                    )
                )
            }

            ActiveTaskType.CUSTOM_SINGLE_TASK -> {
                startActivity(
                    CustomSingleTaskActivity.createIntent(
                        this,
                        data.activeTaskData.taskId,
                        data.activeTaskData.title
                    )
                )
            }

            ActiveTaskType.INTERNAL_BUG_FIX_CONFIRMATION, ActiveTaskType.EXTERNAL_BUG_FIX_CONFIRMATION-> {
                startActivity(
                    BugFixConfirmationDetailsActivity.createIntent(
                        this,
                        data.activeTaskData.taskId,
                        data.activeTaskData.title
                    )
                )
            }

            else -> {
                ErrorDialogs.showLinkError(
                    this,
                    getString(R.string.go_to_web_link)
                )
            }

        }

    }

    /**
     * The viewer is started for a result, so `onActivityResult` can restore the carousel to the
     * page the tester last viewed.
     */
    override fun onMediaSelected(mediaItems: List<MediaPreviewData>, currentPosition: Int) {
        startActivityForResult(
            MediaDetailsActivity.createIntent(
                this,
                currentPosition,
                mediaItems
            ), MEDIA_DETAILS_REQUEST_CODE
        )
    }

    /**
     * The two keys tie `createIntent` to `observeViewModel`. The request codes separate the two
     * results in `onActivityResult`. The count of 5 caps the attachments per submission.
     */
    companion object {
        private const val KEY_TASK_ID: String = "key_task_id"
        private const val KEY_TASK_TITLE: String = "key_task_title"

        private const val MAX_ATTACHMENT_COUNT = 5
        private const val MEDIA_PICKER_REQUEST_CODE = 101
        private const val MEDIA_DETAILS_REQUEST_CODE = 1002

        /**
         * The only intended way to open this screen. Both extras are needed, or `observeViewModel`
         * falls back to empty strings.
         */
        fun createIntent(context: Context, taskId: String, title: String): Intent {
            return Intent(context, BugReportConfirmationActivity::class.java).apply {
                putExtra(KEY_TASK_ID, taskId)
                putExtra(KEY_TASK_TITLE, title)
            }
        }
    }
}
