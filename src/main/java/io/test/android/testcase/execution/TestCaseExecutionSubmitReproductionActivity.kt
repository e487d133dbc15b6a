/*
 * Shows an existing bug's details and lets a tester attach files to submit a reproduction of it,
 * or shows an already submitted reproduction read-only. createIntent packs the extras, setupViews
 * reads them into fields, sets the titles and asks FensaTraViewModel to load the data. The view
 * model's LiveData then drive the screen: reproduceData fills the bug section, attachments feed
 * the upload list, and fensaTraSubmitted returns a short bug summary to the caller and finishes.
 * In submit mode, files are added in three steps: a click on the attachments title, a media
 * permission request, and a picker whose result comes back under request code 101. The
 * reproduceData and attachments fields carry state between these callbacks.
 */
package io.test.android.testcase.execution

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.chat.AttachmentAdapter
import fensatra.FensaTraViewModel
import app.chat.StepsAdapter
import app.dialog.BaseActivity
import media.MediaFragments
import app.support.PickerImageEngine as MediaImageEngine
import app.support.PermissionType
import app.ui.binding.AttachmentsBinding
import app.ui.binding.ItemIconTitleBinding
import app.ui.binding.SubmitFensaTraBinding
import base.showContentDialog
import base.showMessageSnackbar as showMessage
import app.ui.getDrawableByName
import app.ui.hideKeyboard
import app.ui.setupRecyclerView
import app.upload.UploadFileData
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import io.test.android.R
import io.test.android.data.model.AttachmentData
import io.test.android.data.model.AttachmentItem
import io.test.android.data.model.ContentDialogType
import io.test.android.data.model.MediaPreviewData
import io.test.android.data.model.ReproduceData
import io.test.android.data.model.TestCaseBugType
import io.test.android.data.model.TestCaseShortBugData
import io.test.android.data.model.TestCaseSubmitFensaTraData
import io.test.android.severityStyle
import io.test.android.submission.AttachmentsListContainer
import io.test.android.ui.MediaDetailsActivity
import java.util.UUID

// The bindings' and the attachments list's members under the names this screen reads them by.
private val AttachmentsBinding.attachmentsList get() = fieldsContainer
private val AttachmentsBinding.infoButton get() = info
private val AttachmentsBinding.titleTv get() = attachmentsHeader
private val ItemIconTitleBinding.titleTv get() = itemTitleTv
private val ItemIconTitleBinding.severityIcon get() = itemIconView
private val AttachmentsListContainer.attachments get() = getAttachments()
private fun hideKeyboard(view: View) = view.hideKeyboard()

/**
 * Registers as the attachments list's item listener so list changes reach the view model, and as
 * the media carousel's click listener so tapped previews open full screen.
 */
class TestCaseExecutionSubmitReproductionActivity :
    BaseActivity<FensaTraViewModel>(FensaTraViewModel::class),
    AttachmentsListContainer.ItemActionListener,
    MediaFragments.OnMediaItemClickListener {

    // Filled from the launching intent in setupViews; stays empty when the extra is missing.
    private var itemTypeId: String = ""
    private var testCycleId: String = ""
    private var testCaseStepId: String? = null
    // True means the reproduction was already submitted: no submit button, read-only attachment
    // list, and back leaves without confirmation.
    private var showDetails: Boolean = false
    // Only changes the toolbar title and the submit button label.
    private var knownBug: Boolean = false
    // Latest loaded data, kept so the details toggle and the submission result can read it after
    // binding.
    private var reproduceData: ReproduceData? = null
    // Holds the list passed by the attachments title click until onPermissionResult uses it to
    // count free slots; reset to empty after every read-media permission result.
    private var attachments: List<AttachmentItem> = emptyList()

    // Built without locking, since it is only reached from the activity's own UI callbacks.
    override val binding: SubmitFensaTraBinding by lazy(LazyThreadSafetyMode.NONE) {
        SubmitFensaTraBinding.inflate(layoutInflater)
    }
    // The getter is renamed on the JVM because its default name would clash with the private
    // getAttachmentAdapter() function below.
    @get:JvmName("attachmentAdapterValue") private val attachmentAdapter by lazy { createAttachmentAdapter() }

    // Each observer is tied to this activity's lifecycle, so updates stop once it is destroyed.
    override fun observeViewModel(viewModel: FensaTraViewModel) {
        with(viewModel) {
            reproduceData.observe(this@TestCaseExecutionSubmitReproductionActivity, ::onReproduceDataChanged)
            attachments.observe(this@TestCaseExecutionSubmitReproductionActivity, ::onAttachmentsChanged)
            fensaTraSubmitted.observe(this@TestCaseExecutionSubmitReproductionActivity, ::onBugSubmitted)
            loadingState.observe(this@TestCaseExecutionSubmitReproductionActivity, ::onLoadingChanged)
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Extras are read before any view is bound, because the title, button label and load
        // request all depend on them.
        itemTypeId = intent?.getStringExtra(KEY_ITEM_TYPE_ID) ?: ""
        testCycleId = intent?.getStringExtra(KEY_TEST_CYCLE_ID) ?: ""
        testCaseStepId = intent?.getStringExtra(KEY_TEST_CASE_STEP_ID)
        showDetails = intent?.getBooleanExtra(KEY_SHOW_DETAILS, false) ?: false
        knownBug = intent?.getBooleanExtra(KEY_KNOWN_BUG, false) ?: false

        with(binding) {
            // showDetails wins over knownBug: a submitted reproduction keeps its own title even
            // when it is marked as a known bug.
            toolbar.toolbarTitleTv.text = getString(
                if (showDetails) io.test.android.R.string.title_submitted_reproduction
                else if (knownBug) io.test.android.R.string.action_link_known_bug
                else io.test.android.R.string.title_submit_reproduction
            )
            toolbar.toolbarBack.setOnClickListener(this@TestCaseExecutionSubmitReproductionActivity::onBackButtonClick)
            originalBugTitle.setOnClickListener(this@TestCaseExecutionSubmitReproductionActivity::onToggleDetails)
            submitButton.setText(
                if (knownBug) io.test.android.R.string.action_link_known_bug
                else io.test.android.R.string.title_submit_reproduction
            )
        }

        // showDetails is passed with the id; the returned data arrives through the reproduceData
        // observer.
        viewModel.loadReproduction(itemTypeId, showDetails)

        viewModel.trackTestCaseReproductionStarted(
            testId = testCycleId,
            testCaseStepId = testCaseStepId,
            itemTypeId = itemTypeId,
            isReproductionId = showDetails
        )
    }

    private fun onBackButtonClick(view: View) {
        onBackPressed()
    }

    private fun onToggleDetails(view: View) {
        updateSectionVisibility()
    }

    // The field is set before binding so a later toggle tap sees the same data the views were
    // built from.
    private fun onReproduceDataChanged(data: ReproduceData?) {
        reproduceData = data
        bindReproduceData(data)
    }

    private fun onAttachmentsChanged(attachments: List<UploadFileData>?) {
        binding.attachmentsView.attachmentsList.onAttachmentsUploaded(attachments!!)
    }

    // The backend ids come from the submission response, while title and severity come from the
    // cached bug data and fall back to empty strings if that data never loaded.
    private fun onBugSubmitted(submittedBugData: TestCaseSubmitFensaTraData) {
        val shortBugData = TestCaseShortBugData(
            id = submittedBugData.bugId,
            fensaTraId = submittedBugData.id,
            title = reproduceData?.bugData?.title ?: "",
            severity = reproduceData?.bugData?.severity ?: "",
            attachments = submittedBugData.attachmentData,
            type = TestCaseBugType.BUG_REPRODUCTION
        )
        val intent = Intent().apply {
            putExtra("key_short_bug_details", shortBugData)
        }
        // The caller reads the summary under "key_short_bug_details" only together with RESULT_OK.
        setResult(Activity.RESULT_OK, intent)
        // The keyboard is hidden before finish so it does not stay on screen over the previous
        // activity.
        hideKeyboard(binding.toolbar.root)
        finish()
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        binding.loadingIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun bindReproduceData(data: ReproduceData?) {
        // Without bug data nothing is bound, and the views keep their layout defaults.
        if (data?.bugData == null) return

        with(binding) {
            // The URL row starts visible only when the location has text; the result sections
            // start collapsed with no title line.
            bugUrlTv.isVisible = !data.bugData.location.isBlank()
            urlTitleTv.isVisible = !data.bugData.location.isBlank()
            actualResult.setContent(R.string.label_actual_result, data.bugData.actualResult, true)
            actualResult.setExpanded(false, showTitleLine = false)
            expectedResults.setContent(R.string.label_expected_result, data.bugData.expectedResult, true)
            expectedResults.setExpanded(false, showTitleLine = false)

            showAttachments(data.bugData.attachments)
            bindSeverity(data.bugData.severity)
            showSteps(data.bugData.steps)

            bugTitleView.titleTv.text = data.bugData.title
            bugUrlTv.text = data.bugData.location

            // Details mode swaps the editable attachments block for a read-only list of the
            // reproduction's own attachments; submit mode wires up the add, info and submit
            // actions instead.
            if (showDetails) {
                attachmentsView.root.visibility = View.GONE
                yourAttachmentsTitle.visibility = View.VISIBLE
                attachmentsDetailsRv.visibility = View.VISIBLE
                attachmentsDetailsRv.setupRecyclerView(
                    context = this@TestCaseExecutionSubmitReproductionActivity,
                    adapter = getAttachmentAdapter()
                )
                getAttachmentAdapter().setAttachments(data.reproductionAttachments)
                submitButton.visibility = View.GONE
            } else {
                attachmentsView.root.visibility = View.VISIBLE
                yourAttachmentsTitle.visibility = View.GONE
                attachmentsDetailsRv.visibility = View.GONE
                attachmentsView.titleDivider.visibility = View.GONE
                attachmentsView.attachmentsNoteTv.visibility = View.VISIBLE
                attachmentsView.titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                attachmentsView.attachmentsNoteTv.setText(io.test.android.R.string.note_bug_reproduction_upload_attachment)
                attachmentsView.infoButton.setOnClickListener(::onAttachmentsInfoClicked)
                // The list's current items are passed along so the picker can limit how many more
                // files may be chosen.
                attachmentsView.titleTv.setOnClickListener { onAddAttachmentsClicked(attachmentsView.attachmentsList.attachments) }
                attachmentsView.attachmentsList.setItemActionListener(this@TestCaseExecutionSubmitReproductionActivity)

                submitButton.visibility = View.VISIBLE
                submitButton.setOnClickListener { onSubmitClicked(binding, it) }
            }
        }
    }

    // Each section flips only when its bug data has content, so a section bound empty is never
    // revealed. For example, with location "x" the URL row is visible after binding and the first
    // tap hides it. The arrow then points down while any of the four sections is visible, and up
    // once all are hidden.
    private fun updateSectionVisibility() {
        with(binding) {
            if (!reproduceData?.bugData?.location.isNullOrBlank()) {
                urlTitleTv.visibility = if (urlTitleTv.isVisible) View.GONE else View.VISIBLE
                bugUrlTv.visibility = if (bugUrlTv.isVisible) View.GONE else View.VISIBLE
            }
            if (!reproduceData?.bugData?.steps.isNullOrEmpty()) {
                stepsTitleTv.visibility = if (stepsTitleTv.isVisible) View.GONE else View.VISIBLE
                bugStepsRv.visibility = if (bugStepsRv.isVisible) View.GONE else View.VISIBLE
            }
            if (!reproduceData?.bugData?.actualResult.isNullOrBlank()) {
                actualResult.visibility = if (actualResult.isVisible) View.GONE else View.VISIBLE
            }
            if (!reproduceData?.bugData?.expectedResult.isNullOrBlank()) {
                expectedResults.visibility = if (expectedResults.isVisible) View.GONE else View.VISIBLE
            }
            if (urlTitleTv.isVisible || stepsTitleTv.isVisible || expectedResults.isVisible || actualResult.isVisible) {
                binding.originalBugTitle.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(this@TestCaseExecutionSubmitReproductionActivity, R.drawable.ic_arrow_down),
                    null
                )
            } else {
                binding.originalBugTitle.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(this@TestCaseExecutionSubmitReproductionActivity, R.drawable.ic_arrow_up),
                    null
                )
            }
        }
    }

    private fun onAttachmentsInfoClicked(view: View) {
        showContentDialog(
            titleRes = R.string.title_attachments_info,
            messageRes = R.string.message_attachments_info
        )
    }

    // Submission needs at least one attachment; each item is sent by its id. With none, the list
    // shows its error state, which onActivityResult clears once files are added.
    private fun onSubmitClicked(binding: SubmitFensaTraBinding, view: View) {
        val submittedAttachments = binding.attachmentsView.attachmentsList.attachments
        if (submittedAttachments.isNotEmpty()) {
            viewModel.submitFensaTra(itemTypeId, testCaseStepId, submittedAttachments.map { UploadFileData(it.id, "", 100, it.id) })
        } else {
            binding.attachmentsView.attachmentsList.showError(true)
        }
    }

    // A null list hides the carousel, while an empty list still shows it with no media.
    private fun showAttachments(attachments: List<AttachmentData>?) {
        val mediaCarouselView = binding.mediaCarouselView
        if (attachments == null) {
            mediaCarouselView.isVisible = false
            return
        }
        mediaCarouselView.isVisible = true
        val previewAttachments = attachments.map {
            MediaPreviewData(
                url = it.url,
                type = it.fileType,
                thumbnailUrls = it.thumbnailUrls,
            )
        }.toMutableList() as ArrayList<MediaPreviewData>
        mediaCarouselView.setMedia(supportFragmentManager, previewAttachments)
    }

    // severityStyle gives an icon name and a color string; the color must be a format
    // Color.parseColor accepts, and the drawable is looked up as "ic_" plus the name.
    private fun bindSeverity(severity: String) {
        val (iconName, iconColor) = severityStyle(severity)
        with(binding) {
            bugTitleView.severityIcon.backgroundTintList = ColorStateList.valueOf(Color.parseColor(iconColor))
            bugTitleView.severityIcon.setImageDrawable(getDrawableByName("ic_$iconName"))
        }
    }

    // A null step list binds an empty adapter, so the steps section has no rows.
    private fun showSteps(steps: List<String>?) {
        with(binding) {
            bugStepsRv.setupRecyclerView(
                context = this@TestCaseExecutionSubmitReproductionActivity,
                adapter = StepsAdapter(steps.orEmpty())
            )
        }
    }

    // Only reached in details mode, so the adapter is created on first use there.
    private fun createAttachmentAdapter() = AttachmentAdapter()

    private fun getAttachmentAdapter() = attachmentAdapter

    // The view model and the visible list get the same items, keeping the list that submission
    // reads in step with the view model's copy.
    override fun onItemsUpdated(items: List<UploadFileData>, canCopyCustomFields: Boolean) {
        viewModel.setAttachments(items)
        binding.attachmentsView.attachmentsList.setItems(items.toMutableList())
    }

    override fun onItemsRemoved(items: List<UploadFileData>) = Unit

    // The list is stored first because the permission result arrives later in a separate callback.
    fun onAddAttachmentsClicked(items: List<AttachmentItem>) {
        attachments = items
        requestMediaPermission()
    }

    // Only the read-media permission code is handled. With 3 existing attachments the picker
    // allows 2 more; with 5 or more, only a message is shown. The request code 101 must match the
    // check in onActivityResult.
    override fun onPermissionResult(permissionCode: Int) {
        if (permissionCode == PermissionType.READ_MEDIA_PERMISSION.code) {
            val maxAttachmentsSize = (5 - attachments.size)
            if (maxAttachmentsSize <= 0) {
                showMessage(message = "You can only select up to 5 attachments")?.show()
            } else {
                Matisse.from(this)
                    .choose(MimeType.ofAll(), false)
                    .countable(true)
                    .maxSelectable(maxAttachmentsSize)
                    .gridExpectedSize(300)
                    .restrictOrientation(-1)
                    .thumbnailScale(0.85f)
                    .imageEngine(MediaImageEngine)
                    .forResult(101)
            }
            attachments = emptyList()
        }
    }

    // Each picked path gets a fresh random UUID as its id. A cancelled pick or an empty selection
    // leaves the list, the view model and the error state unchanged.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            val fileUrlArray: List<String> = Matisse.obtainPathResult(data)
            val attachments = fileUrlArray.map {
                UploadFileData(
                    id = UUID.randomUUID().toString(),
                    filePath = it
                )
            }
            if (attachments.isNotEmpty()) {
                // New files are appended to the visible list and to the view model, and the
                // missing-attachment error from onSubmitClicked is cleared.
                binding.attachmentsView.attachmentsList.addFiles(attachments.toMutableList())
                viewModel.addAttachments(attachments)
                binding.attachmentsView.attachmentsList.showError(false)
            }
        }
    }

    // A read-only screen closes at once; in submit mode the user must confirm in a dialog, and the
    // screen only finishes through onLeaveConfirmed.
    override fun onBackPressed() {
        if (showDetails) {
            hideKeyboard(binding.toolbar.root)
            finish()
            return
        }
        showContentDialog(
            titleRes = R.string.title_leave_bug_submission_dialog,
            messageRes = R.string.message_leave_bug_submission_dialog,
            primaryActionRes = R.string.action_leave_page,
            secondaryActionRes = R.string.action_stay,
            type = ContentDialogType.CONFIRMATION,
            onPrimaryAction = ::onLeaveConfirmed
        )
    }

    private fun onLeaveConfirmed() {
        hideKeyboard(binding.toolbar.root)
        finish()
    }

    // Opens the full-screen viewer at the tapped item, with the whole carousel list passed so the
    // user can swipe through it.
    override fun onMediaSelected(mediaItems: List<MediaPreviewData>, startingPosition: Int) {
        startActivityForResult(
            MediaDetailsActivity.createIntent(
                context = this@TestCaseExecutionSubmitReproductionActivity,
                position = startingPosition,
                mediaItems = mediaItems
            ), 1245
        )
    }

    // The extra keys are private, so callers build the launch intent through createIntent, which
    // keeps the keys matched with setupViews.
    companion object {
        private const val KEY_ITEM_TYPE_ID = "key_item_type_id"
        private const val KEY_TEST_CYCLE_ID = "key_test_cycle_id"
        private const val KEY_TEST_CASE_STEP_ID = "key_test_case_step_id"
        private const val KEY_SHOW_DETAILS = "key_show_details"
        private const val KEY_KNOWN_BUG = "key_known_bug"

        /**
         * Both flags default to false, which opens the editable submit mode with the plain
         * reproduction title.
         */
        fun createIntent(
            context: Context,
            itemTypeId: String,
            testCycleId: String,
            testCaseStepId: String?,
            showDetails: Boolean = false,
            knownBug: Boolean = false,
        ): Intent {
            return Intent(context, TestCaseExecutionSubmitReproductionActivity::class.java).apply {
                putExtra(KEY_ITEM_TYPE_ID, itemTypeId)
                putExtra(KEY_TEST_CYCLE_ID, testCycleId)
                putExtra(KEY_TEST_CASE_STEP_ID, testCaseStepId)
                putExtra(KEY_SHOW_DETAILS, showDetails)
                putExtra(KEY_KNOWN_BUG, knownBug)
            }
        }
    }
}
