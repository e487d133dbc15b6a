/*
 * Runs one timed user-story test attempt: it reads the story details, feature id and optional
 * language from its arguments, shows the title, device list and countdown, and asks the tester to
 * pick one of three outcome buttons before the answer form and submit button appear. A bug can be
 * linked by opening LinkBugsFragment in the host activity, which later calls showLinkedBug.
 * Attachments are picked with Matisse once the read-media permission is granted. The ViewModel's
 * LiveData drives the timer, the uploaded attachments and the return to the previous page after
 * cancelling or submitting. Submitting first flags every invalid field and sends a request only
 * when description, attachments and devices all pass.
 */
package testing.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import app.bug.detail.UserStoryExecutionViewModel
import ui.devices.DeviceListAdapter
import app.dialog.BaseViewModel
import app.dialog.PermissionFragment
import base.viewBinding
import app.support.PickerImageEngine as AppImageEngine
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import app.support.PermissionType
import app.ui.getDrawableResourceId
import app.ui.hideKeyboard
import app.ui.setupRecyclerView
import app.upload.UploadFileData
import io.test.android.R
import io.test.android.api.request.SubmitUserStoryRequest
import io.test.android.api.request.UserStoryVersionExecution
import io.test.android.api.response.DeviceRequirementsInfo
import io.test.android.data.model.AttachmentItem
import io.test.android.data.model.BrowserItem
import io.test.android.data.model.BugData
import io.test.android.data.model.ContentDialogType
import io.test.android.data.model.DeviceData
import io.test.android.data.model.DeviceItem
import io.test.android.data.model.RemainingTime
import io.test.android.data.model.UserStoryDetailsData
import app.ui.binding.ActivityTesterQuestionBinding as FragmentUserStoryExecutionBinding
import io.test.android.submission.AttachmentsListContainer
import io.test.android.confirmations.showError
import io.test.android.testcycles.UserStoryTestingDetailsActivity
import io.test.android.views.TextInputContainer
import java.util.UUID
import app.ui.binding.AttachmentsBinding
import app.ui.binding.BugDevicesBinding
import app.ui.binding.ItemIconTitleBinding
import app.ui.binding.LanguageDisclaimerBinding
import app.ui.binding.TaskProgressBinding
import app.ui.binding.TestDetailsBinding

// The layout's views under the names the page uses
private val TestDetailsBinding.attachmentsSection get() = attachments
private val TestDetailsBinding.devicesSection get() = deviceSelector
private val TestDetailsBinding.descriptionInput get() = textContainer
private val TestDetailsBinding.counter get() = executionTime
private val AttachmentsBinding.addAttachmentsBtn get() = info
private val AttachmentsBinding.attachmentsList get() = fieldsContainer
private val BugDevicesBinding.bugDevicesRv get() = bugDevicesRecycler
private val BugDevicesBinding.errorTv get() = errorText
private val TaskProgressBinding.progressBar get() = taskProgressBar
private val TaskProgressBinding.timeText get() = remainingTimeView
private val TaskProgressBinding.sessionTitle get() = taskTitleView
private val ItemIconTitleBinding.image get() = itemIconView
private val ItemIconTitleBinding.text get() = itemTitleTv
private val LanguageDisclaimerBinding.text get() = languageDisclaimer

/**
 * Argument keys that create writes and setupViews reads back; the language key is present only for
 * a non-blank language.
 */
private const val KEY_USER_STORY_DETAILS = "key_user_story_details"
private const val KEY_TEST_FEATURE_ID = "key_test_feature_id"
private const val KEY_TEST_LANGUAGE = "key_test_language"

class UserStoryExecutionFragment :
    PermissionFragment<UserStoryExecutionViewModel>(
        R.layout.fragment_user_story_execution,
        UserStoryExecutionViewModel::class,
    ),
    AttachmentsListContainer.ItemActionListener {

    /**
     * The bound layout class is imported under a fragment-style alias, so the view names below
     * come from that binding.
     */
    private val binding by viewBinding(FragmentUserStoryExecutionBinding::bind)

    private val viewModel: UserStoryExecutionViewModel get() = getViewModel()

    /**
     * Keeps the device rows and their browser picks; validation and the request both read the
     * selections from here.
     */
    private val deviceAdapter = DeviceListAdapter()

    /**
     * Attachments that the header click passed in, kept only long enough for the permission
     * callback to work out how many more may be picked.
     */
    private var attachments = emptyList<AttachmentItem>()
    private var userStoryDetails = UserStoryDetailsData()
    private var featureId: String? = null
    private var language: String? = null

    /**
     * Set by showLinkedBug and cleared by onClearLinkedBug; getSelectedBugId decides whether it is
     * sent.
     */
    private var bugId: String? = null
    /**
     * One-shot flags so each timer dialog or notification appears once per fragment instance,
     * although remainingTime keeps emitting.
     */
    private var expiryWarningShown = false
    private var sessionWarningShown = false

    override fun setupViews(savedInstanceState: Bundle?) {
        // Arguments are read first because bindUserStoryDetails, onLinkedBugClicked and the
        // disclaimer below all depend on these fields.
        userStoryDetails = arguments?.getParcelable<UserStoryDetailsData>(KEY_USER_STORY_DETAILS) ?: UserStoryDetailsData()
        featureId = arguments?.getString(KEY_TEST_FEATURE_ID)
        language = arguments?.getString(KEY_TEST_LANGUAGE)
        setupBlockedButton()
        setupFailButton()
        setupPassButton()

        setupLinkedBugClick()
        setupClearLinkedBug()

        setupActionButtons()
        setupSubmitButton()

        bindUserStoryDetails()
        configureDescriptionField()

        observeAttachments()

        setupTouchToHideKeyboard()

        binding.answerView.attachmentsSection.addAttachmentsBtn.setOnClickListener(::showAttachmentsInfo)
        binding.answerView.attachmentsSection.attachmentsHeader.setOnClickListener {
            onAttachmentsSelected(binding.answerView.attachmentsSection.attachmentsList.getAttachments())
        }

        binding.languageDisclaimer.text.text = getString(R.string.user_story_testing_language_disclaimer, language)
        // With no language argument the disclaimer text is still formatted, but the whole row
        // stays hidden.
        binding.languageDisclaimer.root.isVisible = !language.isNullOrBlank()

        binding.answerView.attachmentsSection.attachmentsList.setItemActionListener(this)

        binding.taskWithProgress.sessionTitle.text = getString(R.string.user_story_session_title)

        viewModel.trackScreen("screen_user_story_execution")
    }

    private fun setupTouchToHideKeyboard() {
        binding.container.setOnTouchListener(::hideKeyboardOnTouch)
    }

    // Touches outside text inputs dismiss the keyboard without consuming the event
    private fun hideKeyboardOnTouch(view: View, event: MotionEvent): Boolean {
        if (view !is TextInputContainer) {
            binding.root.hideKeyboard()
        }
        // Returning false leaves the touch unconsumed, so the container keeps its normal touch
        // handling.
        return false
    }

    private fun hideLinkBugSection() {
        binding.linkBug.root.isGone = true
    }

    private fun populateDevices(deviceRequirement: DeviceRequirementsInfo?) {
        deviceRequirement?.run {
            // the devices (with the browsers picked) stay when the page's view comes back from the link page
            val devicesList = deviceAdapter.currentList.ifEmpty { deviceConfigs.map { DeviceData(it) } }
            deviceAdapter.submitList(devicesList)
            val recyclerView = binding.answerView.devicesSection.bugDevicesRv
            recyclerView.setupRecyclerView(context, deviceAdapter)
            // Each selection re-checks the devices rule, so the error text disappears as soon as
            // one device has a selected browser.
            deviceAdapter.onDeviceSelected = {
                hideErrorIfDevicesPresent()
            }
        }
    }

    private fun hideErrorIfDevicesPresent() {
        // The error is only hidden here; validateForm is what shows it again.
        if (findDevicesError() == null) {
            binding.answerView.devicesSection.errorTv.isGone = true
        }
    }

    private fun configureDescriptionField() {
        binding.answerView.descriptionInput.apply {
            setHint(R.string.test_user_story_description_hint)
            setMinHeight(resources.getDimensionPixelSize(R.dimen.bug_field_input_height))
        }
    }

    private fun showAttachmentsInfo(view: View) {
        showContentDialog(
            titleRes = R.string.title_attachments_info,
            messageRes = R.string.info_message_user_story_attachments,
        )
    }

    private fun updateRemainingTime(remainingTime: RemainingTime?) {
        // A null value changes nothing; otherwise the warning checks run before the bar and text
        // are updated.
        remainingTime?.run {
            showSessionWarning(shouldWarn)
            showExpiryWarning(isFinished)
            with(binding.taskWithProgress) {
                progressBar.progress = progress
                timeText.text = formattedTime
            }
        }
    }

    private fun setupActionButtons() {
        binding.actionCancelBtn.setOnClickListener(::onCancelActionClicked)
        binding.actionCancelBtn2.setOnClickListener(::onCancelClicked)
    }

    private fun onCancelActionClicked(view: View) {
        showCancelDialog()
    }

    private fun onCancelClicked(view: View) {
        showCancelDialog()
    }

    private fun setupPassButton() {
        binding.actionCanNotTestBtn.setOnClickListener(::onPassSelected)
    }

    /**
     * Selecting actionCanNotTestBtn clears the other two outcome buttons, so exactly one stays
     * selected, and keeps the bug-link section available.
     */
    private fun onPassSelected(view: View) {
        binding.actionCanNotTestBtn.isSelected = true
        binding.actionYesBtn.isSelected = false
        binding.actionNoBtn.isSelected = false
        showActionButtons()
        showLinkBugSection()
    }

    private fun setupClearLinkedBug() {
        binding.linkBug.clearBugIcon.setOnClickListener(::onClearLinkedBug)
    }

    private fun onClearLinkedBug(view: View) {
        // Restores the empty link input and forgets the id, so a later submit sends no bug.
        binding.linkBug.linkedBugContainer.isGone = true
        binding.linkBug.linkBugInput.isVisible = true
        bugId = null
    }

    private fun setupLinkedBugClick() {
        binding.linkBug.root.setOnClickListener(::onLinkedBugClicked)
    }

    private fun onLinkedBugClicked(view: View) {
        // Without a feature id the link page cannot be opened, so the click does nothing.
        featureId?.let {
            val fragment = LinkBugsFragment.newInstance(it, userStoryDetails.testCycleId)
            // Navigation happens only while no bug is linked; with a linked bug shown, the click
            // just hides the keyboard.
            if (!binding.linkBug.linkedBugContainer.isVisible) {
                (activity as? UserStoryTestingDetailsActivity)?.replaceFragment(
                    R.id.fragmentContainer,
                    fragment,
                )
            }
            binding.root.hideKeyboard()
        }
    }

    private fun setupFailButton() {
        binding.actionNoBtn.setOnClickListener(::onFailSelected)
    }

    private fun onFailSelected(view: View) {
        binding.actionNoBtn.isSelected = true
        binding.actionYesBtn.isSelected = false
        binding.actionCanNotTestBtn.isSelected = false
        showActionButtons()
        showLinkBugSection()
    }

    private fun setupSubmitButton() {
        binding.actionSubmitReportBtn.setOnClickListener(::onSubmitClicked)
    }

    private fun onSubmitClicked(view: View) {
        // validateForm only marks fields and scrolls; hasValidationErrors runs the same three
        // checks again to decide whether to send.
        validateForm()
        if (!hasValidationErrors()) {
            val request = buildSubmitRequest()
            viewModel.submitUserStory(request, userStoryDetails.executionId)
        }
    }

    private fun setupBlockedButton() {
        binding.actionYesBtn.setOnClickListener(::onBlockedSelected)
    }

    /**
     * Selecting actionYesBtn hides the bug-link section, and getSelectedBugId then drops any
     * linked bug from the request.
     */
    private fun onBlockedSelected(view: View) {
        binding.actionYesBtn.isSelected = true
        binding.actionNoBtn.isSelected = false
        binding.actionCanNotTestBtn.isSelected = false
        showActionButtons()
        hideLinkBugSection()
    }

    /**
     * Every outcome handler calls this, so the submit button only becomes visible through a
     * selection, which keeps getExecutionStatus from reaching its throwing branch from a submit
     * click.
     */
    private fun showActionButtons() {
        binding.answerView.root.isVisible = true
        binding.actionSubmitReportBtn.isVisible = true
        binding.actionCancelBtn.isGone = true
        binding.actionCancelBtn2.isVisible = true
    }

    private fun showExpiryWarning(isFinished: Boolean) {
        // Shown once when the session has finished; its primary action closes the host activity.
        if (isFinished && !expiryWarningShown) {
            showContentDialog(
                titleRes = R.string.user_story_active_expire_message_title,
                messageRes = R.string.user_story_active_expire_message_body,
                positiveTextRes = R.string.action_leave_page,
                primaryAction = ::finishOnExpiry,
                contentType = ContentDialogType.WARNING,
            )
            expiryWarningShown = true
        }
    }

    private fun finishOnExpiry() {
        activity?.finish()
    }

    private fun showLinkBugSection() {
        binding.linkBug.root.isVisible = true
    }

    private fun updateTimeProgress(timeLeft: Int?, totalLength: Int?) {
        // Missing values become 0, so the ViewModel timer always gets numbers.
        viewModel.startTimer(timeLeft ?: 0, totalLength ?: 0)
    }

    /**
     * The cast throws ClassCastException if another ViewModel type is passed.
     */
    fun attachViewModel(viewModel: BaseViewModel) {
        observeViewModel(viewModel as UserStoryExecutionViewModel)
    }

    override fun observeViewModel(viewModel: UserStoryExecutionViewModel) = viewModel.run {
        super.observeViewModel(viewModel)
        remainingTime.observe(viewLifecycleOwner, ::applyRemainingTime)
        // fetchedUserStory follows a confirmed cancel and submittedUserStory follows a submit;
        // either non-blank result leaves the page.
        fetchedUserStory.observe(viewLifecycleOwner, ::onBackNavigation)
        submittedUserStory.observe(viewLifecycleOwner, ::onBackNavigationResult)
    }

    private fun applyRemainingTime(value: RemainingTime) {
        updateRemainingTime(value)
    }

    private fun onBackNavigation(result: String) {
        // A blank result is ignored, so the page only closes once the ViewModel reports a
        // non-blank value.
        if (!result.isBlank()) {
            activity?.onBackPressed()
        }
    }

    private fun onBackNavigationResult(result: String) {
        if (!result.isBlank()) {
            activity?.onBackPressed()
        }
    }

    private fun observeAttachments() = with(viewModel) {
        attachmentsData.observe(viewLifecycleOwner, ::updateAttachments)
    }

    private fun updateAttachments(list: List<UploadFileData>) {
        // Upload results from the ViewModel go straight into the attachments container, which
        // tracks their state.
        binding.answerView.attachmentsSection.attachmentsList.onAttachmentsUploaded(list)
    }

    private fun cancelExecution() {
        val executionId = userStoryDetails.executionId
        // A blank execution id means there is nothing to cancel on the server, and the page stays
        // open.
        if (!executionId.isBlank()) {
            viewModel.fetchUserStory(executionId)
        }
    }

    private fun setTimerWarningColor() {
        with(binding.taskWithProgress) {
            // Called once with the session warning; it turns the bar, time and title red for the
            // rest of the session.
            val color = Color.RED
            progressBar.progressTintList = ColorStateList.valueOf(color)
            timeText.setTextColor(color)
            sessionTitle.setTextColor(color)
        }
    }

    private fun bindUserStoryDetails() {
        binding.userStoryTitle.image.setImageResource(R.drawable.ic_user_story_default)
        binding.userStoryTitle.text.text = userStoryDetails.title
        populateDevices(userStoryDetails.deviceRequirement)
        updateTimeProgress(userStoryDetails.timeLeft, userStoryDetails.totalLength)
    }

    override fun onPermissionGranted(requestCode: Int) {
        if (requestCode == PermissionType.READ_MEDIA_PERMISSION.code) {
            // Caps the picker at what is left of MAX_COUNT; for example, with 3 attachments
            // already present the tester may pick 2 more, and with 5 or more only the snackbar
            // appears.
            val maxSelectable = MAX_COUNT - attachments.size
            if (maxSelectable <= 0) {
                showSnackbar(binding.root, "You can only select up to $MAX_COUNT attachments").show()
            } else {
                Matisse.from(this)
                    .choose(MimeType.ofAll(), false)
                    .countable(true)
                    .maxSelectable(maxSelectable)
                    .gridExpectedSize(300)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(AppImageEngine)
                    .forResult(REQUEST_CODE_FILE)
            }
            // The stored list is cleared after every read-media grant, whether or not the picker
            // opened.
            attachments = emptyList()
        }
    }

    /**
     * Called from the attachments header with the container's current items; the count is kept
     * until the permission result arrives.
     */
    fun onAttachmentsSelected(list: List<AttachmentItem>) {
        attachments = list
        requestReadMediaPermission()
    }

    override fun onItemsRemoved(items: List<UploadFileData>) = Unit

    /**
     * The same list is pushed to both the ViewModel and the container, each as its own mutable
     * copy, so later edits to one list do not change the other.
     */
    override fun onItemsUpdated(list: List<UploadFileData>, isFromUserAction: Boolean) {
        viewModel.replaceAttachments(list.toMutableList())
        binding.answerView.attachmentsSection.attachmentsList.setItems(list.toMutableList())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored; only RESULT_OK for this request code is handled.
        if (requestCode == REQUEST_CODE_FILE && resultCode == Activity.RESULT_OK) {
            Matisse.obtainPathResult(data).map {
                // Each picked path gets a fresh random id, so picking the same file twice gives
                // two separate entries.
                UploadFileData(id = UUID.randomUUID().toString(), filePath = it)
            }.run {
                // An empty pick changes nothing; otherwise the items are shown, handed to the
                // ViewModel for upload and any earlier attachments error is cleared.
                if (isNotEmpty()) {
                    binding.answerView.attachmentsSection.attachmentsList.addItems(toMutableList())
                    viewModel.addAttachments(this)
                    binding.answerView.attachmentsSection.attachmentsList.showError(false)
                }
            }
        }
    }

    fun showLinkedBug(bugData: BugData) = with(binding.linkBug) {
        bugId = bugData.id
        linkBugInput.isGone = true
        linkedBugContainer.isVisible = true
        linkedBugName.text = bugData.title
        // If there is no context the resource id falls back to 0, which sets no start drawable;
        // the tint from the bug's severity is applied either way.
        linkedBugName.setCompoundDrawablesWithIntrinsicBounds(
            context?.getDrawableResourceId(bugData.severityIconId) ?: 0,
            0,
            0,
            0,
        )
        TextViewCompat.setCompoundDrawableTintList(linkedBugName, ColorStateList.valueOf(bugData.severityIconTint))
    }

    // Flags every invalid field and scrolls to the last one found
    private fun validateForm() {
        // Checks run in a fixed order (description, attachments, devices), and each later error
        // replaces err, so the page scrolls to the last invalid field; for example, with a blank
        // description and no device browsers it scrolls to the devices section.
        var err: View? = findDescriptionError()?.also {
            binding.answerView.descriptionInput.showError(true)
        }
        err = findAttachmentsError()?.also {
            binding.answerView.attachmentsSection.attachmentsList.showError(true)
        } ?: err
        err = findDevicesError()?.also {
            binding.answerView.devicesSection.errorTv.isVisible = true
        } ?: err
        err?.let {
            // Scrolls to the error view's top coordinate, taken relative to its parent.
            binding.scrollView.smoothScrollTo(0, it.top)
        }
    }

    private fun findAttachmentsError(): View? {
        return if (binding.answerView.attachmentsSection.attachmentsList.getAttachments().isEmpty()) {
            binding.answerView.attachmentsSection.attachmentsList
        } else {
            null
        }
    }

    private fun findDevicesError(): View? {
        // Only devices with at least one selected browser count, so a listed device with no
        // browser ticked still fails.
        return if (deviceAdapter.devicesWithSelectedBrowser.isEmpty()) {
            binding.answerView.devicesSection.root
        } else {
            null
        }
    }

    private fun findDescriptionError(): View? {
        // Whitespace-only text counts as missing.
        return if (binding.answerView.descriptionInput.getText().isBlank()) {
            binding.answerView.descriptionInput
        } else {
            null
        }
    }

    private fun getSelectedBugId(): String? {
        // actionYesBtn sends no bug even if one is still linked; the other two outcomes send
        // whatever bugId holds, which may be null.
        return if (binding.actionYesBtn.isSelected) {
            null
        } else {
            bugId
        }
    }

    /**
     * Button-to-status mapping: actionYesBtn gives "passed", actionNoBtn gives "failed" and
     * actionCanNotTestBtn gives "blocked"; the buttons are checked in that order.
     */
    private fun getExecutionStatus(): String = when {
        binding.actionYesBtn.isSelected -> STATUS_PASSED
        binding.actionNoBtn.isSelected -> STATUS_FAILED
        binding.actionCanNotTestBtn.isSelected -> STATUS_BLOCKED
        else -> throw IllegalStateException("${javaClass.simpleName} -> User story Status Must be Selected")
    }

    private fun buildSubmitRequest(): SubmitUserStoryRequest {
        val description = binding.answerView.descriptionInput.getText()
        // Only selected browsers are sent: a device with browsers A (selected) and B (not
        // selected) becomes a DeviceItem with just A's id.
        val selectedDevices = deviceAdapter.devicesWithSelectedBrowser.map { device ->
            DeviceItem(
                id = device.id,
                browsers = device.browsers.filter { browser ->
                    browser.selected
                }.map { BrowserItem(id = it.id) },
            )
        }
        val attachments = binding.answerView.attachmentsSection.attachmentsList.getAttachments()
        // The elapsed execution time comes from the counter view, not from the ViewModel timer.
        val counter = binding.answerView.counter.count
        val bugId = getSelectedBugId()
        val status = getExecutionStatus()

        val sendingData = UserStoryVersionExecution(
            attachments = attachments,
            bugId = bugId,
            comment = description,
            deviceConfigs = selectedDevices,
            executionTime = counter,
            status = status,
        )

        return SubmitUserStoryRequest(testAttempt = sendingData)
    }

    private fun showSessionWarning(shouldWarn: Boolean) {
        // Shown once when the timer reports shouldWarn: a host notification plus the red timer
        // colours.
        if (shouldWarn && !sessionWarningShown) {
            (activity as? UserStoryTestingDetailsActivity)?.showNotification(
                R.string.user_story_active_session_warning,
            )
            setTimerWarningColor()
            sessionWarningShown = true
        }
    }

    private fun showCancelDialog() {
        // The confirm button cancels the execution on the server; the negative button only closes
        // the dialog and leaves the session running.
        showContentDialog(
            titleRes = R.string.title_leave_reproduce_page,
            messageRes = R.string.cancel_user_story_message,
            positiveTextRes = R.string.action_cancel_user_story,
            primaryAction = this::onCancelConfirmed,
            negativeTextRes = R.string.action_resume,
            contentType = ContentDialogType.CONFIRMATION,
        )
    }

    private fun onCancelConfirmed() {
        cancelExecution()
    }

    /**
     * Also used by submit as the final gate; it checks the current views again rather than
     * trusting validateForm's marks.
     */
    private fun hasValidationErrors() =
        findDescriptionError() != null || findAttachmentsError() != null || findDevicesError() != null

    companion object {
        /**
         * Upper limit on attachments across picks, used by onPermissionGranted.
         */
        private const val MAX_COUNT = 5
        /**
         * Ties the Matisse picker launch to its onActivityResult handling.
         */
        private const val REQUEST_CODE_FILE = 101

        private const val STATUS_BLOCKED = "blocked"
        private const val STATUS_FAILED = "failed"
        private const val STATUS_PASSED = "passed"

        /**
         * Builds the fragment with its arguments; a blank language is left out, so setupViews
         * reads null and hides the disclaimer.
         */
        fun create(
            userStoryDetails: UserStoryDetailsData,
            featureId: String,
            language: String,
        ) = UserStoryExecutionFragment().apply {
            arguments = bundleOf(
                KEY_USER_STORY_DETAILS to userStoryDetails,
                KEY_TEST_FEATURE_ID to featureId,
            ).apply {
                if (!language.isBlank()) putString(KEY_TEST_LANGUAGE, language)
            }
        }
    }
}
