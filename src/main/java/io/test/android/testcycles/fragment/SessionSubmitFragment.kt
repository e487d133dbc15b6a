/*
 * Runs a bottom sheet that starts or ends a paid test session, depending on the session state
 * passed in its arguments. setupContent reads the arguments and wires clicks, and bindViewModel
 * fetches the session and observes the view model. The loaded session then drives the start or end
 * layout and the device list. Attachments come from a media picker after a permission grant and
 * are kept in step between the attachments container and the view model. The view model's busy
 * flag, recomputed from reason, attachments and devices, switches which of the two end buttons is
 * enabled.
 */
package io.test.android.testcycles.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.PaidActivitySessionBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import ui.devices.DeviceListAdapter
import app.dialog.PermissionBottomSheet
import app.dialog.ViewModelOwner
import io.test.android.R
import io.test.android.data.model.AttachmentItem
import io.test.android.data.model.DeviceData
import io.test.android.data.model.OptionData
import io.test.android.data.model.TestSessionData
import io.test.android.submission.AttachmentsListContainer
import io.test.android.submission.TimeIntervalAdapter
import java.util.UUID
import app.support.PickerImageEngine as MediaImageEngine
import app.support.PermissionType
import session.SessionAction as SessionState
import app.ui.createTiledDrawable
import app.ui.createTiledDrawableFromId
import app.ui.setupRecyclerView
import app.upload.UploadFileData
import app.bug.detail.TestSessionViewModel
import app.dialog.BaseViewModel
import app.ui.binding.AttachmentsBinding
import io.test.android.confirmations.showError

// The layout's views under the names the sheet uses
private val PaidActivitySessionBinding.timeLengthsRv get() = timeLengthsRecyclerView
private val PaidActivitySessionBinding.devicesRv get() = devicesRecyclerView
private val AttachmentsBinding.attachmentsContainer get() = fieldsContainer
private val AttachmentsBinding.actionButton get() = info

/**
 * Acts as the attachments container's item listener, so container edits are pushed back into the
 * view model.
 */
class SessionSubmitFragment :
    PermissionBottomSheet<PaidActivitySessionBinding, TestSessionViewModel>(
        TestSessionViewModel::class,
        ViewModelOwner.SELF
    ),
    AttachmentsListContainer.ItemActionListener {

    /**
     * Host callback: finished fires once the view model's loading stream emits, and restart fires
     * from the attachments action button.
     */
    interface SessionActionListener {
        fun onSessionFinished()
        fun onSessionRestart()
    }

    override fun createBinding(): PaidActivitySessionBinding {
        return PaidActivitySessionBinding.inflate(layoutInflater)
    }

    /**
     * Holds the time-length choices; submitTest reads its selected option's key as the minutes
     * value.
     */
    private val optionAdapter = TimeIntervalAdapter()
    private val deviceAdapter = DeviceListAdapter()
    /**
     * Copied from each loaded session; updateDeviceList uses it to set the device adapter's
     * showAll.
     */
    private var browserRequired: Boolean = false

    /**
     * Only used to count attachments already present, so the picker limit can be worked out; it is
     * cleared after every permission result.
     */
    private var pendingAttachments: List<UploadFileData> = emptyList()
    private var sessionId = ""
    /**
     * Read from the "has_access" argument and passed to stopTestSession as isSubmitted.
     */
    private var hasAccess: Boolean = false

    private var sessionStateListener: SessionActionListener? = null

    override fun onItemsRemoved(items: List<UploadFileData>) = Unit

    /**
     * Replaces the view model's list, redraws the container with the same items, then recomputes
     * the busy flag that enables submit.
     */
    override fun onItemsUpdated(
        items: List<UploadFileData>,
        added: Boolean
    ) {
        viewModel.replaceAttachments(items)
        binding.attachments.attachmentsContainer.setItems(items.toMutableList())
        viewModel.setBusy(!hasMissingInput())
    }

    /**
     * The header click passes the view model's current attachments here, so the permission result
     * can limit how many more may be picked.
     */
    fun onPendingAttachmentsSelected(items: List<UploadFileData>) {
        this.pendingAttachments = items
        requestMediaPermission()
    }

    /**
     * Request code 101 here must match the check in onActivityResult.
     */
    override fun onPermissionGranted(requestCode: Int) {
        if (requestCode == PermissionType.READ_MEDIA_PERMISSION.code) {
            // At most 5 attachments in total
            val remainingAttachments = 5 - pendingAttachments.size
            if (remainingAttachments <= 0) {
                showSnackbar(
                    binding.root,
                    "You can only select up to 5 attachments"
                ).show()
            } else {

                Matisse.from(this)
                    .choose(MimeType.ofAll(), false)
                    .countable(true)
                    .maxSelectable(remainingAttachments)
                    .gridExpectedSize(300)
                    .restrictOrientation(-1)
                    .thumbnailScale(0.85f)
                    .imageEngine(MediaImageEngine)
                    .forResult(101)
            }
            // Cleared whether or not the picker opened, so a stale count is not reused by a later
            // grant.
            pendingAttachments = emptyList()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            val returnValue = Matisse.obtainPathResult(data)
            // Each picked path gets a fresh random UUID as its id; an empty or cancelled result
            // adds nothing.
            val attachments = returnValue.map {
                UploadFileData(
                    UUID.randomUUID().toString(),
                    it
                )
            }

            if (attachments.isNotEmpty()) {
                binding.attachments.attachmentsContainer.addFiles(
                    attachments.toMutableList()
                )
                viewModel.addAttachments(
                    attachments
                )
                // A successful pick clears any error shown on the attachments container.
                binding.attachments.attachmentsContainer.showError(
                    false
                )
            }
        }
    }

    override fun onViewModelReady(vModel: BaseViewModel) {
        bindViewModel(vModel as TestSessionViewModel)
    }

    fun setSessionStateChangedListener(sessionStateChangedListener: SessionActionListener) {
        this.sessionStateListener = sessionStateChangedListener
    }

    override fun setupContent(
        savedInstance: Bundle?,
        bottomSheet: BottomSheetBehavior<*>?
    ) {
        // These keys match the ones written by newInstance; missing arguments fall back to false
        // and an empty id.
        hasAccess = arguments?.getBoolean("has_access") ?: false
        sessionId = arguments?.getString("test_session_id") ?: ""
        expandBottomSheet(bottomSheet)

        binding.attachments.attachmentsContainer.setItemActionListener(this)
        binding.attachments.attachmentsHeader.setOnClickListener {
            onPendingAttachmentsSelected(viewModel.attachmentsLiveData.value.orEmpty())
        }
        binding.cancelButton.setOnClickListener(this::onDismissClicked)
        // The attachments action button asks the host to restart the session rather than closing
        // the sheet.
        binding.attachments.actionButton.setOnClickListener(this::onCancelSessionClicked)
    }

    /**
     * Uses sessionId from setupContent's argument read. Loading and busy are observed with the
     * fragment's lifecycle, while session data and the finishing stream use the view's lifecycle.
     */
    private fun bindViewModel(viewModel: TestSessionViewModel) {
        viewModel.fetchTestSession(sessionId)
        val sessionState =
            arguments?.getSerializable("session_state") as? SessionState

        observeDeviceSelection()

        viewModel.loadingState.observe(this) { loading ->
            updateLoading(loading)
        }

        viewModel.sessionDataLiveData.observe(viewLifecycleOwner) { state ->
            onSessionLoaded(sessionState, state)
        }

        viewModel.busyLiveData.observe(this) { state ->
            updateSubmitEnabled(enabled = state)
        }

        // Every emission, whatever its value, notifies the host and closes the sheet.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            notifyListenerAndDismiss(it)
        }
    }

    private fun observeDeviceSelection() {
        viewModel.attachmentsLiveData.observe(this) { attachments ->
            updateAttachments(attachments)
        }
    }

    /**
     * After attachments change, submit is disabled first. It is re-enabled only when the observed
     * list is as long as the container's list, the reason has text and at least one device
     * qualifies.
     */
    private fun updateAttachments(attachments: List<UploadFileData>) {
        binding.attachments.attachmentsContainer.onAttachmentsUploaded(attachments)
        viewModel.setBusy(false)
        if (attachments.map { it.hasAttachmentId() }.size == binding.attachments.attachmentsContainer.getAttachments().size) {
            binding.reasonText.text?.let { reason ->
                if (reason.isNotEmpty() && getBrowsersForSubmission().isNotEmpty()) {
                    viewModel.setBusy(true)
                }
            }
        }
    }

    /**
     * When the session is not loaded or does not require a browser, plain device selection counts;
     * otherwise only devices with a chosen browser do.
     */
    private fun getBrowsersForSubmission(): List<DeviceData> {
        val sessionData = viewModel.sessionDataLiveData.value

        return if (sessionData?.browserRequired != true) {
            deviceAdapter.selectedDevices
        } else {
            deviceAdapter.devicesWithSelectedBrowser
        }
    }

    private fun submitTest() {
        val input = binding.reasonText.text.toString()
        val selectedOption = optionAdapter.selectedOption()
        // Without a chosen time option nothing is sent; the option key must parse as an Int.
        if (selectedOption.isEmpty()) return
        val browserList = getBrowsersForSubmission()

        viewModel.startTestSession(
            sessionId,
            selectedOption.key.toInt(),
            input,
            browserList
        )
    }

    /**
     * True if any input is absent. For example, a reason and two attachments but no selected
     * device still counts as missing.
     */
    private fun hasMissingInput(): Boolean {
        val attachments = binding.attachments.attachmentsContainer.getAttachments()
        val reason = binding.reasonText.text.toString()
        val devices = getBrowsersForSubmission()

        return devices.isEmpty() || attachments.isEmpty() || reason.isBlank()
    }

    private fun expandBottomSheet(bottomSheet: BottomSheetBehavior<*>?) {
        (view?.parent as? ViewGroup)?.layoutParams?.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun updateLoading(loading: Boolean) {
        binding.loadingIndicator.isVisible = loading
    }

    private fun onSessionLoaded(sessionState: SessionState?, sessionData: TestSessionData) {
        browserRequired = sessionData.browserRequired
        applySessionState(sessionState, sessionData)
    }

    private fun applySessionState(sessionState: SessionState?, sessionData: TestSessionData) {
        val devices = sessionData.devicesData

        // START resets browser choices and shows the time grid, END switches to the submit layout,
        // and any other or null state leaves the layout as is. The device list is refreshed in
        // every case.
        when (sessionState) {
            SessionState.START -> {
                clearBrowserSelections(devices)
                showTimeOptions(sessionData.availableMinutes)
                showStartSessionUi()
            }

            SessionState.END -> {
                showEndSessionUi(sessionData.annotations)
            }

            else ->
                Unit
        }

        updateDeviceList(devices, sessionData.selectedDevices)
    }

    /**
     * showAll is set before the adapter is attached and filled, so the rows are built in the
     * matching mode.
     */
    private fun updateDeviceList(devices: List<DeviceData>, selectedDevices: List<DeviceData>) {
        deviceAdapter.showAll = browserRequired
        binding.devicesRv.setupRecyclerView(
            context,
            deviceAdapter
        )

        // Devices are copied with isSelected set when their id appears in selectedDevices. Browser
        // objects are updated in place instead. For example, if device A is selected with browser
        // b2, then A is marked selected, b2 is selected and A's other browsers are not.
        deviceAdapter.submitList(
            devices.map { device ->
                val selectedDevice = selectedDevices.firstOrNull { it.id == device.id }

                device.copy(isSelected = selectedDevice != null)
                    .copy(
                        browsers = device.browsers.map { browser ->
                            val selectedBrowser =
                                selectedDevice?.browsers?.firstOrNull { it.browserId == browser.id }

                            browser.selected = selectedBrowser != null
                            browser
                        }
                    )
            }
        )

        // Any change to the device selection recomputes whether submit is enabled.
        deviceAdapter.onDeviceSelected = {
            viewModel.setBusy(!hasMissingInput())
        }
    }

    private fun showStartSessionUi() {
        binding.importantMessage.setText(R.string.message_important_paid_activity)
        binding.actionStartButton.setOnClickListener(this::onStartClicked)
    }

    /**
     * Replaces the start texts with end texts, shows attachments and the two end buttons, and
     * hides the start button and time grid.
     */
    private fun showEndSessionUi(annotation: String) {
        binding.title.setText(getString(R.string.end_test_session))
        binding.importantMessage.setText(R.string.message_important_submit_paid_activity)
        binding.reasonTitle.setText(R.string.what_and_how_did_you_test_bold)
        binding.reasonText.setText(if (annotation.isBlank()) "" else annotation)
        binding.featureTitle.setText(R.string.what_approach_did_you_use)
        binding.devicesTitle.setText(R.string.label_device_used_bold)
        binding.attachments.root.isVisible = true
        binding.endSessionActionsContainer.isVisible = true

        binding.submitActiveSessionButton.background = context?.createTiledDrawable(
            R.color.colorPrimaryBlue
        )
        binding.actionStartButton.isVisible = false

        binding.estimatedTimeTitle.isVisible = false
        binding.timeLengthsRv.isVisible = false

        binding.endWithoutProofButton.setOnClickListener(this::onEndSessionClicked)
        binding.submitActiveSessionButton.setOnClickListener(this::onSubmitClicked)

        // Each edit of the reason recomputes the submit state.
        binding.reasonText.addTextChangedListener(
            afterTextChanged = { viewModel.setBusy(!hasMissingInput()) }
        )
    }

    private fun onStartClicked(view: View) {
        submitTest()
    }

    private fun onEndSessionClicked(view: View) {
        submitSession(true)
    }

    /**
     * With input still missing, submit is turned off instead of sending.
     */
    private fun onSubmitClicked(view: View) {
        if (hasMissingInput()) {
            viewModel.setBusy(false)
        } else {
            submitSession(false)
        }
    }

    /**
     * Clearing then checking index 0 leaves exactly one option checked when the list is non-empty;
     * the grid shows four per row.
     */
    private fun showTimeOptions(listOfTimeSpinner: List<OptionData>) {
        clearOptionSelections(listOfTimeSpinner)

        selectFirstOption(listOfTimeSpinner)

        val adapter = optionAdapter
        adapter.setOptions(listOfTimeSpinner)
        val gridLayoutManager = GridLayoutManager(requireContext(), 4)
        binding.timeLengthsRv.setupRecyclerView(
            context,
            adapter,
            layoutManager = gridLayoutManager
        )
    }

    private fun onDismissClicked(view: View) {
        dismiss()
    }

    private fun onCancelSessionClicked(view: View) {
        sessionStateListener?.onSessionRestart()
    }

    /**
     * Clears only the browser flags; device flags are set again from selectedDevices by
     * updateDeviceList.
     */
    private fun clearBrowserSelections(listOfTimeSpinner: List<DeviceData>) {
        listOfTimeSpinner.forEach { data ->
            data.browsers.forEach { browserData ->
                browserData.selected = false
            }
        }
    }

    private fun clearOptionSelections(listOfTimeSpinner: List<OptionData>) {
        listOfTimeSpinner.forEach {
            it.isChecked = false
        }
    }

    private fun selectFirstOption(listOfTimeSpinner: List<OptionData>) {
        if (listOfTimeSpinner.isNotEmpty()) {
            listOfTimeSpinner[0].isChecked = true
        }
    }

    /**
     * The end-without-proof path sends only the reason and access flag. The submit path also sends
     * the container's attachment ids and the devices that qualify.
     */
    private fun submitSession(removeAttachments: Boolean) {
        val reason = binding.reasonText.text.toString()

        if (removeAttachments) {
            viewModel.stopTestSession(
                sessionId,
                reason,
                isSubmitted = hasAccess
            )
        } else {
            val attachments = binding.attachments.attachmentsContainer.getAttachments().map {
                AttachmentItem(it.id)
            }
            viewModel.stopTestSession(
                sessionId,
                reason,
                attachments,
                getBrowsersForSubmission(),
                hasAccess
            )
        }
    }

    private fun notifyListenerAndDismiss(loading: Boolean) {
        sessionStateListener?.onSessionFinished()
        dismiss()
    }

    /**
     * The two end buttons are opposite: when submit is on, end-without-proof is off and gets the
     * ternary background.
     */
    private fun updateSubmitEnabled(enabled: Boolean) {
        binding.submitActiveSessionButton.isEnabled = enabled

        if (enabled) {
            binding.endWithoutProofButton.isEnabled = false
            binding.endWithoutProofButton.background = context?.createTiledDrawableFromId(
                R.drawable.bg_button_ternary
            )
        } else {
            binding.endWithoutProofButton.isEnabled = true
        }
    }

    companion object {
        /**
         * Writes the three argument keys that setupContent and bindViewModel read back.
         */
        fun newInstance(sessionState: SessionState, sessionId: String, hasAccess: Boolean) =
            SessionSubmitFragment().apply {
                this.arguments = Bundle().apply {
                    putSerializable("session_state", sessionState)
                    putString("test_session_id", sessionId)
                    putBoolean("has_access", hasAccess)
                }
            }
    }
}
