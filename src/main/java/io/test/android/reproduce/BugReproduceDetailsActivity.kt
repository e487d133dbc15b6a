/*
 * Screen where a tester reports whether a bug could be reproduced. It reads a bug id from the
 * launching intent, asks the view model for the reproduction data, and then fills in the bug
 * details, the device and browser chips and the step list. It also lets the tester pick up to five
 * images. Three pieces of state decide whether submitting is allowed: the answered flag, the
 * device selection held by deviceListAdapter, and the attachment container. Each click or observer
 * that touches one of them re-checks all three before calling setSubmitEnabled. A separate session
 * timer fed by the active task shows a one-time warning and a one-time expiry dialog. A submission
 * result closes the screen with RESULT_OK.
 */
package io.test.android.reproduce

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.chat.StepsAdapter
import app.dialog.PusherActivity
import app.support.PickerImageEngine as FilePickerTheme
import app.support.PermissionType
import app.ui.createTiledDrawable
import app.ui.getDrawableByName
import app.ui.binding.ActivityBugReproduceDetailsBinding
import app.ui.binding.AttachmentsBinding
import app.ui.binding.BugDevicesBinding
import app.ui.binding.BugFieldBinding2
import app.ui.binding.BugUrlBinding
import app.ui.binding.ConfirmErrorBinding
import app.ui.binding.FeatureToolbarBinding
import app.ui.binding.ItemIconTitleBinding
import app.ui.setupRecyclerView
import app.upload.UploadFileData
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import io.test.android.R
import io.test.android.api.request.BugReproduceRequest
import io.test.android.data.model.AttachmentData
import io.test.android.data.model.AttachmentItem
import io.test.android.data.model.BrowserItem
import io.test.android.data.model.BugData
import io.test.android.data.model.ContentDialogType
import io.test.android.data.model.DeviceItem
import io.test.android.data.model.MediaPreviewData
import io.test.android.data.model.ReproduceData
import io.test.android.showSnackbarResource
import base.showContentDialog
import base.showMessageSnackbar as showSnackbar
import io.test.android.severityStyle
import io.test.android.submission.AttachmentsListContainer
import io.test.android.submission.ExtendSessionFragment
import io.test.android.testcycles.BugDetailsSheet
import io.test.android.ui.MediaDetailsActivity
import media.MediaFragments
import fensatra.FensaTraViewModel
import ui.devices.DeviceAdapter
import ui.devices.DeviceListAdapter
import java.util.UUID

// The names this screen gives the views of its binding.
private val ActivityBugReproduceDetailsBinding.submitReportBtn get() = actionSubmitReportBtn
private val ActivityBugReproduceDetailsBinding.mediaCarousel get() = mediaCarouselView
private val ConfirmErrorBinding.errorTv get() = error
private val AttachmentsBinding.attachments get() = fieldsContainer
private val AttachmentsBinding.attachmentsInfo get() = info
/**
 * Each access calls getAttachments() again, so binding.attachments.attachments.attachments goes
 * from the binding to the container to its current attachment list.
 */
private val AttachmentsListContainer.attachments get() = getAttachments()
private val ItemIconTitleBinding.severityIcon get() = itemIconView
private val ItemIconTitleBinding.bugTitleTv get() = itemTitleTv
private val BugUrlBinding.bugUrlTv get() = bugUrl
private val BugUrlBinding.urlTitleTv get() = urlTitle
private val BugFieldBinding2.bugFieldTitleTv get() = bugFieldTitleText
private val BugFieldBinding2.bugFieldDetailsTv get() = bugFieldDetailsText
private val BugDevicesBinding.bugDevicesRv get() = bugDevicesRecycler
private val FeatureToolbarBinding.toolbarTitle get() = title

/**
 * setupViews wires the click handlers and starts loading by bug id. observeViewModel then binds
 * every view model stream, and the bug data arrives through reproduceData.
 */
class BugReproduceDetailsActivity : PusherActivity<FensaTraViewModel>(FensaTraViewModel::class),
    AttachmentsListContainer.ItemActionListener, DeviceAdapter.BrowserSelectionListener,
    ExtendSessionFragment.ExtendSessionListener, MediaFragments.OnMediaItemClickListener {
    companion object {

        /**
         * A null bugId is still put in the extra, but setupViews only loads data when the extra is
         * non-null, so such a launch leaves the screen unfilled.
         */
        fun createIntent(context: Context, bugId: String?): Intent {
            return Intent(context, BugReproduceDetailsActivity::class.java).apply {
                putExtra("key_bug_id", bugId)
            }
        }
    }

    /**
     * Starts as an empty BugData and is replaced by a copy on every reproduceData emission. The
     * toolbar handlers read it at click time, so they always see the latest bug.
     */
    private var bugData: BugData? = BugData()
    private val deviceListAdapter = DeviceListAdapter()
    /**
     * Set just before the media permission request and read in onPermissionResult to work out how
     * many picker slots remain. It is cleared after every such result.
     */
    private var pendingMediaItems: List<AttachmentItem> = emptyList()
    /**
     * Becomes true once either Yes or No is tapped and is never reset. The submit handler and
     * every enable check require it.
     */
    private var answered = false
    /**
     * Keeps the low-time snackbar to one showing, even though remainingTime keeps emitting
     * shouldWarn.
     */
    private var timeWarningShown = false
    /**
     * Keeps the expiry dialog to one showing, whether the timer observer or onTimeUp triggers it.
     */
    private var expiryDialogShown = false
    /**
     * Copied from the latest active task and passed to ExtendSessionFragment as
     * isPaidActivitySession.
     */
    private var activitySessionsEnabled: Boolean = false

    /**
     * Non-synchronized lazy; every access in this class happens on the main thread in lifecycle
     * methods and callbacks.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBugReproduceDetailsBinding.inflate(layoutInflater)
    }

    private fun updateExpandIcon(target: TextView, isExpanded: Boolean) =
        target.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getArrowDrawable(isExpanded), null)

    /**
     * Yes and No act as an exclusive pair: each one selects itself, clears the other and hides the
     * error text. These handlers can only enable submit, never disable it. For example, answering
     * with a device chosen but an upload still running leaves submit unchanged.
     */
    private fun setupTabListeners() = binding.canReproduceBug.run {
        actionYes.setOnClickListener {
            errorTv.isVisible = false
            actionYes.isSelected = true
            actionNo.isSelected = false
            answered = true

            // Attachments count as ready only when no upload is in progress and at least one is
            // present.
            val hasAttachments = !binding.attachments.attachments.isUploading &&
                binding.attachments.attachments.attachments.isNotEmpty()
            val hasDevice = buildDeviceItem().isNotEmpty()

            if (hasDevice && hasAttachments) {
                viewModel.setSubmitEnabled(true)
            }
        }

        actionNo.setOnClickListener {
            errorTv.isVisible = false
            actionNo.isSelected = true
            actionYes.isSelected = false
            answered = true

            val hasAttachments = !binding.attachments.attachments.isUploading &&
                binding.attachments.attachments.attachments.isNotEmpty()
            val hasDevice = buildDeviceItem().isNotEmpty()

            if (hasDevice && hasAttachments) {
                viewModel.setSubmitEnabled(true)
            }
        }
    }

    private fun showNotification(message: Int){
        binding.notificationContainer.showSnackbarResource(
            message = message,
            tint = R.color.Orange,
            length = 5000
        )
    }

    /**
     * Does nothing unless the session is finished and the dialog has not been shown yet. Its only
     * action closes the screen.
     */
    private fun showSessionExpiredDialog(isExpired: Boolean){
        if(!isExpired || expiryDialogShown) return

        showContentDialog(
            titleRes = R.string.user_story_active_expire_message_title,
            messageRes = R.string.label_test_session_expired,
            primaryActionRes = R.string.action_leave_page,
            type = ContentDialogType.WARNING,
            onPrimaryAction = { finish() }
        )
        expiryDialogShown = true
    }

    private fun showLeaveConfirmation() {
        showContentDialog(
            titleRes = R.string.title_leave_reproduce_page,
            messageRes = R.string.description_leave_reproduce_page,
            primaryActionRes = R.string.action_leave_page,
            secondaryActionRes = R.string.action_stay,
            onPrimaryAction = { finish() },
            type = ContentDialogType.CONFIRMATION,
        )
    }

    private fun showSessionExtended() {
        binding.toolbar.testSessionBadge.isVisible = false
        binding.notificationContainer.showSnackbarResource(
            message = R.string.test_session_successful_extension_message,
            tint = R.color.Green,
            length = 5000
        )
    }

    /**
     * Each active task emission restarts the timer with that task's time left and total length.
     * That timer drives remainingTime and onTimeUp.
     */
    private fun observeActiveTask(){
        viewModel.activeTask.observe(this){ task ->
            activitySessionsEnabled = task.testCycleData.activitySessionsEnabled
            viewModel.startTimer(task.timeLeft, task.totalLength)
        }
    }

    override fun observeViewModel(viewModel: FensaTraViewModel) {
        viewModel.submitEnabled.observe(this) { enabled ->
            binding.submitReportBtn.isEnabled = enabled
        }

        // Any emission, true or false, closes the screen with RESULT_OK. The success flag travels
        // in the "submission_result" extra.
        viewModel.reproduceRequestResult.observe(this) { success ->
            setResult(RESULT_OK, Intent().apply {
                putExtra("submission_result", success)
            })
            finish()
        }

        // shouldWarn drives both the toolbar badge and the one-time snackbar. isFinished leads to
        // the one-time expiry dialog.
        viewModel.remainingTime.observe(this){ remainingTime ->
            binding.toolbar.testSessionBadge.isVisible = remainingTime.shouldWarn
            showTimeWarning(remainingTime.shouldWarn)
            showSessionExpiredDialog(remainingTime.isFinished)
        }

        // Each emission re-attaches the device adapter, resubmits the device list, rebinds the bug
        // fields and re-registers the toolbar handlers.
        viewModel.reproduceData.observe(this) { data ->
            bugData = data.bugData.copy()
            setupDeviceList(data)
            bindBugData(data.bugData)
            setupButtons()
        }

        observeActiveTask()
        observeAttachments()
    }

    /**
     * Every emission first disables submit. It is enabled again only when the emitted list has as
     * many entries as the container holds, the question has been answered and a device with a
     * browser is chosen.
     */
    private fun observeAttachments() =
        viewModel.attachments.observe(this) { attachments ->
            binding.attachments.attachments.onAttachmentsUploaded(attachments)
            viewModel.setSubmitEnabled(false)

            val allIds = attachments.map { it.hasAttachmentId() }

            if (allIds.size == binding.attachments.attachments.attachments.size &&
                answered &&
                buildDeviceItem().isNotEmpty()
            ) {
                viewModel.setSubmitEnabled(true)
            }
        }

    private fun setSeverity(severity: String) {
        // severityStyle yields an icon name and a color string. Color.parseColor throws
        // IllegalArgumentException if that string is not a color it recognises.
        val (icon, backgroundColor) = severityStyle(severity)

        binding.bugTitle.severityIcon.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(backgroundColor))

        binding.bugTitle.severityIcon.setImageDrawable(getDrawableByName("ic_$icon"))
    }

    /**
     * A null list hides the carousel, while an empty list still shows it with no media. Each
     * attachment is mapped to a preview built from its url, file type and thumbnails.
     */
    private fun showAttachments(attachments: List<AttachmentData>?) {
        with(binding.mediaCarousel) {
            if (attachments == null) {
                isVisible = false
                return@with
            }
            isVisible = true
            setMedia(
                supportFragmentManager,
                media = attachments.map {
                    MediaPreviewData(
                        url = it.url,
                        type = it.fileType,
                        thumbnailUrls = it.thumbnailUrls
                    )
                }.toMutableList() as ArrayList<MediaPreviewData>
            )
        }
    }

    private fun getArrowDrawable(isExpanded: Boolean): Drawable? =
        if (isExpanded) {
            ContextCompat.getDrawable(this, R.drawable.ic_arrow_up)
        } else {
            ContextCompat.getDrawable(this, R.drawable.ic_arrow_down)
        }

    /**
     * positive is true only when Yes is selected and No is not. The tab handlers keep the two
     * exclusive, so in practice this matches the Yes state.
     */
    private fun buildRequest(): BugReproduceRequest {
        val isReproPositive =
            !binding.canReproduceBug.actionNo.isSelected && binding.canReproduceBug.actionYes.isSelected

        val deviceItem = buildDeviceItem()

        val attachments = binding.attachments.attachments.attachments

        return BugReproduceRequest(
            reproduction = BugReproduceRequest.Reproduction(
                positive = isReproPositive,
                device = deviceItem,
                attachments = attachments
            )
        )
    }

    /**
     * Only the first device that has a selected browser is sent, even though the adapter allows
     * multi-select. For example, devices A (browser b1 selected) and B (b2 selected) give
     * DeviceItem(A.id, [b1]). With no selection it returns an empty DeviceItem, whose isNotEmpty()
     * the screen uses as the "device chosen" test.
     */
    private fun buildDeviceItem(): DeviceItem =
        if (deviceListAdapter.devicesWithSelectedBrowser.isNotEmpty()) {
            val selectedDevice = deviceListAdapter.devicesWithSelectedBrowser[0]
            val selectedBrowsers = selectedDevice.browsers.filter { it.selected }
            DeviceItem(
                selectedDevice.id,
                selectedBrowsers.map { BrowserItem(it.id) }
            )
        } else {
            DeviceItem()
        }

    private fun showTimeWarning(shouldWarn: Boolean) {
        if (shouldWarn && !timeWarningShown) {
            showNotification(R.string.label_test_session_time_less_than_5_minute)
            timeWarningShown = true
        }
    }

    /**
     * Clearing the last device selection always disables submit. Choosing one enables submit only
     * if the question is answered and the attachments are ready.
     */
    private fun observeDeviceSelection() = with(binding) {
        deviceListAdapter.onDeviceSelected = {
            val hasDevices = buildDeviceItem().isNotEmpty()

            if (hasDevices) {
                val hasAttachments =
                    !attachments.attachments.isUploading && attachments.attachments.attachments.isNotEmpty()

                if (answered && hasAttachments) {
                    viewModel.setSubmitEnabled(true)
                }
            } else {
                viewModel.setSubmitEnabled(false)
            }
        }
    }

    /**
     * A row-direction, wrapping Flexbox layout lets the device chips flow onto new lines.
     * Multi-select is switched on before the list is submitted.
     */
    private fun setupDeviceList(data: ReproduceData){
        with(binding.deviceSelector.bugDevicesRv){
            setupRecyclerView(
                context = this@BugReproduceDetailsActivity,
                adapter = deviceListAdapter,
                layoutManager = FlexboxLayoutManager(
                    this@BugReproduceDetailsActivity,
                    FlexDirection.ROW,
                    FlexWrap.WRAP
                )
            )
        }

        deviceListAdapter.apply {
            isMultiSelect = true
            submitList(data.deviceData)
        }
    }

    /**
     * A null BugData returns early, leaving the views as they were. Each title click below toggles
     * its detail view and swaps the arrow to match the new visibility.
     */
    private fun bindBugData(data: BugData?) = with(binding) {
        data ?: return@with

        showAttachments(data.attachments)
        setSeverity(data.severity)
        setupStepsList(data.steps)

        bugTitle.bugTitleTv.text = data.title
        bugUrl.bugUrlTv.text = data.location

        actualResults.bugFieldTitleTv.text = getString(R.string.label_actual_result)
        actualResults.bugFieldDetailsTv.text = data.actualResult

        expectedResults.bugFieldTitleTv.text = getString(R.string.label_expected_result)
        expectedResults.bugFieldDetailsTv.text = data.expectedResult

        // Replaces the icon set in setSeverity with one named from the raw severity rather than
        // the style's icon name. The tint from setSeverity stays.
        bugTitle.severityIcon.setImageDrawable(getDrawableByName("ic_${data.severity}"))

        bugSteps.stepsTitleTv.setOnClickListener {
            bugSteps.bugStepsRv.isVisible = !bugSteps.bugStepsRv.isVisible
            updateExpandIcon(bugSteps.stepsTitleTv, bugSteps.bugStepsRv.isVisible)
        }

        bugUrl.urlTitleTv.setOnClickListener {
            bugUrl.bugUrlTv.isVisible = !bugUrl.bugUrlTv.isVisible
            updateExpandIcon(bugUrl.urlTitleTv, bugUrl.bugUrlTv.isVisible)
        }

        actualResults.bugFieldTitleTv.setOnClickListener {
            actualResults.bugFieldDetailsTv.isVisible =
                !actualResults.bugFieldDetailsTv.isVisible
            updateExpandIcon(actualResults.bugFieldTitleTv, actualResults.bugFieldDetailsTv.isVisible)
        }

        expectedResults.bugFieldTitleTv.setOnClickListener {
            expectedResults.bugFieldDetailsTv.isVisible =
                !expectedResults.bugFieldDetailsTv.isVisible
            updateExpandIcon(expectedResults.bugFieldTitleTv, expectedResults.bugFieldDetailsTv.isVisible)
        }
    }

    private fun setupStepsList(steps: List<String>) =
        with(binding.bugSteps.bugStepsRv) {
            setupRecyclerView(
                context = this@BugReproduceDetailsActivity,
                adapter = StepsAdapter(steps),
            )
        }

    private fun setupButtons() = with(binding.toolbar){
        // The click does nothing unless the bug has a testId and the active task exists and is not
        // empty.
        extendTestSession.setOnClickListener {
            val testId = bugData?.testId ?: return@setOnClickListener

            (viewModel.activeTask.value)?.let { task ->
                if (task.isEmpty) return@let
                ExtendSessionFragment.newInstance(
                    testId,
                    isPaidActivitySession = activitySessionsEnabled,
                ).show(
                    supportFragmentManager,
                    "tag_session_extension_dialog"
                )
            }
        }

        infoBtn.setOnClickListener {
            // Falls back to an empty BugData when none is loaded, so the sheet always receives a
            // value.
            BugDetailsSheet.newInstance(bugData ?: BugData()).show(supportFragmentManager, "")
        }

        toolbarBack.setOnClickListener { onBackPressed() }

        toolbarTitle.text = bugData?.title ?: ""
    }

    /**
     * Re-checks the answer, device and attachment presence even though the button may be enabled,
     * but not whether uploads are still running. The request is sent only when the bug has an id.
     */
    private fun setupSubmitButton() {
        binding.submitReportBtn.setOnClickListener {
            if (!answered) return@setOnClickListener
            if (!buildDeviceItem().isNotEmpty()) return@setOnClickListener
            if (binding.attachments.attachments.attachments.isEmpty()) return@setOnClickListener

            val request = buildRequest()
            bugData?.id?.let { bugId ->
                viewModel.submitReproduceRequest(bugId, request)
            }
        }
    }

    /**
     * Handlers are registered before loading starts, and submit stays disabled until the enable
     * checks pass. Loading and tracking of the reproduction start happen only when the intent
     * carries a bug id.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        observeDeviceSelection()

        binding.attachments.attachments.apply {
            setItemActionListener(this@BugReproduceDetailsActivity)
        }
        // Tapping the attachments header starts the picker flow with the container's current
        // attachments as the pending list.
        binding.attachments.attachmentsHeader.setOnClickListener { onPendingItemsChanged(binding.attachments.attachments.attachments) }

        setupTabListeners()
        setupSubmitButton()
        binding.submitReportBtn.background = createTiledDrawable(R.color.colorPrimaryBlue)
        binding.submitReportBtn.isEnabled = false

        intent.getStringExtra("key_bug_id")?.let { bugId ->
            viewModel.loadReproduceData(bugId)
            viewModel.trackReproductionStarted(bugId)
        }

        binding.attachments.attachmentsInfo.setOnClickListener{
            showContentDialog(
                titleRes = R.string.title_attachments_info,
                messageRes = R.string.message_attachments_info,
            )
        }
    }

    /**
     * Still guarded by expiryDialogShown, so this does not duplicate a dialog already opened by
     * the timer observer.
     */
    override fun onTimeUp() = showSessionExpiredDialog(true)

    /**
     * Pushes the new list both to the view model and to the container. An empty list disables
     * submit, while a non-empty one leaves re-enabling to the other checks.
     */
    override fun onItemsUpdated(items: List<UploadFileData>, isUploading: Boolean) {
        val uploadFiles = items.toMutableList()
        viewModel.setAttachments(items)
        binding.attachments.attachments.setItems(uploadFiles)

        if (items.isEmpty()){
            viewModel.setSubmitEnabled(false)
        }
    }

    /**
     * Shows loading in the view model, hides the low-time badge and confirms the extension with a
     * green snackbar.
     */
    override fun onSessionExtended() {
        viewModel.setLoading()
        showSessionExtended()
    }

    override fun onItemsRemoved(items: List<UploadFileData>) = Unit

    /**
     * The pending list is saved before asking for media permission, because onPermissionResult
     * needs it to size the picker.
     */
    fun onPendingItemsChanged(items: List<AttachmentItem>) {
        pendingMediaItems = items
        requestMediaPermission()
    }

    /**
     * Results for other permission types are ignored. The limit is five attachments: with 3
     * pending the picker allows 2, and with 5 or more only the snackbar appears.
     */
    override fun onPermissionResult(type: Int) {
        if (type != PermissionType.READ_MEDIA_PERMISSION.code) return

        val remaining = 5 - pendingMediaItems.size
        if (remaining <= 0) {
            showSnackbar(message = "You can only select up to 5 attachments")?.show()
        } else {
            // Image picker; the result comes back in onActivityResult with request code 101
            Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .maxSelectable(remaining)
                .gridExpectedSize(300)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(FilePickerTheme)
                .forResult(101)
        }
        // Cleared in both branches, so each header tap starts from a fresh count.
        pendingMediaItems = emptyList()
    }

    override fun onBrowserSelected() { }

    /**
     * Back never leaves directly; it only opens the leave-or-stay confirmation.
     */
    override fun onBackPressed() {
        showLeaveConfirmation()
    }

    /**
     * Request 101 is the image picker. Each returned path becomes an UploadFileData with a random
     * UUID id, is added to both the container and the view model, and the attachment error is
     * hidden.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 101 && resultCode == RESULT_OK) {

            val attachments = Matisse.obtainPathResult(data).map {
                UploadFileData(
                    id = UUID.randomUUID().toString(),
                    filePath = it
                )
            }

            if (attachments.isNotEmpty()) {

                binding.attachments.attachments.addFiles(attachments.toMutableList())
                viewModel.addAttachments(attachments)
                binding.attachments.attachments.showError(false)
            }
        } else if (requestCode == 1002) {

            // Request 1002 returns from media details. A cancelled result or missing data is
            // ignored, and a missing position extra defaults to page 0.
            if (resultCode != RESULT_OK) return

            val mediaItemPosition = data?.getIntExtra("key_media_item_position", 0) ?: return
            binding.mediaCarousel.setCurrentPage(mediaItemPosition)
        }
    }

    /**
     * Opens the media details screen at the tapped position. Its result comes back as request 1002
     * so the carousel can return to the page last viewed.
     */
    override fun onMediaSelected(mediaItems: List<MediaPreviewData>, position: Int) {
        val intent = MediaDetailsActivity.createIntent(this, position, mediaItems)
        startActivityForResult(intent, 1002)
    }
}
