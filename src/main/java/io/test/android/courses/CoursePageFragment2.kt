/*
 * Shows one course task page (description, resources, steps, notes, rejection reason and a
 * bug-report or attachment form) and passes every user action on to BugReportViewModel. setupViews
 * reads the CoursePageData argument once, fills the static views and wires the click handlers.
 * bindViewModel then keeps the AI-suggestion, attachment, prompt-error and report-id views in step
 * with the view model. Adding an attachment runs in this order: the adapter reports a count, the
 * media permission is requested, a granted permission opens the video picker, and onActivityResult
 * hands the picked paths to both the view model and the adapter. The host activity is reached
 * through callback, which is set only while the fragment is attached.
 */
package io.test.android.courses

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.course.task.BugReportViewModel
import app.course.task.CoursePageCallback
import app.course.task.CourseTaskViewState
import app.dialog.PermissionFragment
import app.dialog.ViewModelOwner
import base.viewBinding
import app.support.PickerImageEngine as AttachmentImageEngine
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import app.support.PermissionType
import app.ui.binding.BugReportFormBinding as FragmentTaskCoursePageBinding
import app.ui.createTiledDrawableFromId
import app.ui.dpToPx
import app.ui.loadHtml
import app.ui.setupRecyclerView
import app.upload.UploadFileData
import io.test.android.R
import io.test.android.data.model.AISuggestionsMetaData
import io.test.android.data.model.BugFieldType
import io.test.android.data.model.CoursePageData
import io.test.android.data.model.CourseTaskVersionType
import io.test.android.data.model.RichTextData
import io.test.android.data.model.StepsSubItem
import kotlinx.coroutines.launch
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import org.koin.core.parameter.parametersOf
import java.util.UUID

// BugReportFormBinding's names of the views this page reads (the binding's field on the right)
private val FragmentTaskCoursePageBinding.resourcesRV get() = resourcesList
private val FragmentTaskCoursePageBinding.notesAndTipsTv get() = notesAndTipsText
private val FragmentTaskCoursePageBinding.attemptsTv get() = attemptsText
private val FragmentTaskCoursePageBinding.submitBugBtn get() = submitBugButton
private val FragmentTaskCoursePageBinding.aiOptimizeBtn get() = aiOptimizeButton
private val FragmentTaskCoursePageBinding.aiOptimizeActionHintTv get() = aiOptimizeActionHint
private val FragmentTaskCoursePageBinding.generatingTxt get() = generatingText

/**
 * Listens to both the resource adapter and the attachment adapter. Their item events arrive at the
 * overrides below and are forwarded either to the view model or to the host callback.
 */
class CoursePageFragment2 : PermissionFragment<BugReportViewModel>(R.layout.fragment_task_course_page, BugReportViewModel::class, ViewModelOwner.SELF),
                CoursePageResourceAdapter.ResourceListener, AttachmentAdapter.AttachmentListener {

    private val binding by viewBinding(FragmentTaskCoursePageBinding::bind)
    /**
     * Holds the host only if it implements CoursePageCallback, and is null otherwise. Every use is
     * null-safe, so host events are dropped silently when no host is set.
     */
    private var callback: CoursePageCallback? = null

    private var resourcesAdapter: CoursePageResourceAdapter? = null
    private var attachmentAdapter: AttachmentAdapter? = null
    /**
     * Holds an empty CoursePageData until setupViews replaces it with the fragment argument.
     */
    private var coursePageData = CoursePageData()
    /**
     * Holds the attachment count the adapter reports just before the permission request.
     * onPermissionGranted reads it and then resets it to 0.
     */
    private var pendingAttachmentCount = 0
    /**
     * Calls getViewModel on every access instead of caching the result.
     */
    private val viewModel: BugReportViewModel get() = getViewModel()

    companion object {
        // Stores the data under the same key that setupViews reads back, so the two strings must
        // stay identical.
        fun newInstance(coursePageData: CoursePageData): CoursePageFragment2 {
            return CoursePageFragment2().apply {
                arguments = Bundle().apply {
                    putParcelable("key_course_page_data", coursePageData)
                }
            }
        }
    }

    /**
     * Passes whatever coursePageData holds when the factory is requested. The field is only filled
     * from arguments inside setupViews.
     */
    override fun getDependencyFactory() = parametersOf(coursePageData)

    override fun setupViews(savedInstanceState: Bundle?) {
        // Falls back to an empty CoursePageData when the fragment has no arguments or the key is
        // missing.
        coursePageData = arguments?.getParcelable<CoursePageData>("key_course_page_data") ?: CoursePageData()
        bindAiSuggestions(coursePageData.aiSuggestionsMeta)
        binding.descriptionWebView.loadHtml(coursePageData.pageContent)
        binding.descriptionWebView.setBackgroundColor(Color.TRANSPARENT)
        binding.descriptionWebView.isVisible = coursePageData.pageContent.isNotBlank()
        binding.resourcesRV.isVisible = coursePageData.courseTask.resources.isNotEmpty()
        // Gets the fragment's own lifecycle, not viewLifecycleOwner's.
        resourcesAdapter = CoursePageResourceAdapter(lifecycle, this)
        binding.resourcesRV.setupRecyclerView(
            context, resourcesAdapter
        )
        resourcesAdapter?.setResources(coursePageData.courseTask.resources)
        binding.stepsView.setTitleAndContent(R.string.label_steps_to_reproduce, RichTextData(htmlText = coursePageData.courseTask.stepsHtml))
        binding.stepsView.isVisible = coursePageData.courseTask.stepsHtml.isNotEmpty()
        binding.notesAndTipsTv.text = coursePageData.courseTask.notesAndTipsText
        val notesAndTipsVisibility = coursePageData.courseTask.notesAndTipsText.isNotBlank()
        binding.notesAndTipsTv.isVisible = notesAndTipsVisibility
        binding.notesAndTipsIcon.isVisible = notesAndTipsVisibility
        binding.rejectionReasonsView.bindRejectionReason(coursePageData.rejectionReason)
        binding.rejectionReasonsView.isVisible = coursePageData.rejectionReason.isNotEmpty()
        // Picks the form title from the task version type. FUNCTIONAL_BUG and VISUAL_CONTENT_BUG
        // get the submit-a-bug label, ATTACHMENT gets the screencast label, and every other type
        // gets the empty string.
        val submittableTitle = when (coursePageData.courseTask.taskVersionType){
            CourseTaskVersionType.FUNCTIONAL_BUG,
            CourseTaskVersionType.VISUAL_CONTENT_BUG -> {
                R.string.label_submit_a_bug_report
            }
            CourseTaskVersionType.ATTACHMENT -> {
                R.string.label_attach_a_screencast
            }
            else -> R.string.empty_message
        }
        binding.submittableTitleText.setText(submittableTitle)
        binding.attemptsTv.text = coursePageData.courseTask.attemptsText
        binding.attemptsTv.isVisible = coursePageData.courseTask.attemptsText.isNotBlank()
        attachmentAdapter = AttachmentAdapter(this)
        binding.submittablesList.adapter = attachmentAdapter
        binding.submittablesList.layoutManager = LinearLayoutManager(requireContext())
        binding.positiveFeedbackButton.setOnClickListener { onUpvoteClick() }
        binding.negativeFeedbackButton.setOnClickListener { onDownvoteClick() }
        binding.submitBugBtn.setOnClickListener { onSubmitBugClick() }
        // The top submit button is shown for bug tasks and the bottom action bar for attachment
        // tasks. Both end in viewModel.submitReport.
        binding.submitBugBtn.isVisible = viewModel.isBugTask()
        binding.submitBugBtn.background = context?.createTiledDrawableFromId(R.drawable.bg_button_primary)
        // Starts enabled. updateAiSuggestionViews later sets it to hasAiSuggestions on each state
        // it receives.
        binding.submitBugBtn.isEnabled = true
        binding.submitReportButton.setOnClickListener { onBottomActionClick() }
        binding.bottomActionContainer.isVisible = viewModel.isAttachmentTask()
        binding.aiOptimizeBtn.setOnClickListener { onOptimizeClick() }
    }

    private fun bindAiSuggestions(aiSuggestions: AISuggestionsMetaData) {
        // Only the container's visibility depends on emptiness. The info click listener and the
        // hint text are set even when the metadata is empty.
        binding.aiSuggestionsInfoContainer.isVisible = aiSuggestions.isNotEmpty()

        binding.aiSuggestionsInfoIcon.setOnClickListener {
            onAiSuggestionInfoClick(aiSuggestions)
        }
        // Optimize button hint
        binding.aiOptimizeActionHintTv.text = aiSuggestions.suggestionsNote
    }

    /**
     * Combines the passed state (summary, feedback, fields) with four view-model queries. It
     * touches binding, so it may only run while the view exists.
     */
    internal fun updateAiSuggestionViews(state: CourseTaskViewState) {
        val unavailableSuggestion = viewModel.isAiSuggestionsUnavailable()
        val hasAiSuggestionsResult = viewModel.hasAiSuggestionsResult()
        val canRequestAiSuggestions = viewModel.canRequestAiSuggestions()
        val hasAiSuggestions = viewModel.hasAiSuggestions()
        binding.aiSummaryContainer.showAiSummary(state.aiSummary)
        binding.aiSummaryContainer.isVisible = state.aiSummary.isBlank().not()
        binding.aiSuggestionLoadingHeader.isVisible = hasAiSuggestionsResult
        binding.generatingTxt.isVisible = canRequestAiSuggestions
        binding.aiSectionBottomSpace.isVisible = hasAiSuggestionsResult
        binding.aiSuggestionsBackground.isVisible = hasAiSuggestionsResult
        // feedbackValue has three states: true selects the positive button, false selects the
        // negative one, and null selects neither.
        binding.positiveFeedbackButton.isSelected = state.feedbackValue == true
        binding.negativeFeedbackButton.isSelected = state.feedbackValue == false
        binding.aiSuggestionFeedbackGroup.isVisible = hasAiSuggestions
        binding.submitBugBtn.isEnabled = hasAiSuggestions
        attachmentAdapter?.updateFields(state.fields)
        // The optimize button and its hint appear only when the view model reports suggestions as
        // unavailable.
        binding.aiOptimizeBtn.isVisible = unavailableSuggestion
        binding.aiOptimizeActionHintTv.isVisible = unavailableSuggestion
    }

    private fun onAiSuggestionInfoClick(aiSuggestions: AISuggestionsMetaData) {
        showContentDialog(aiSuggestions.suggestionsCardTitle,
            aiSuggestions.suggestionsCardContent)
    }

    private fun onUpvoteClick() {
        // Toggles the vote. If positive is already selected the value becomes null and the vote
        // clears; otherwise it becomes true. The buttons' selected state changes only when the
        // next state reaches updateAiSuggestionViews.
        val newFeedbackValue = if (binding.positiveFeedbackButton.isSelected) {
            null
        } else {
            true
        }
        viewModel.setSuggestionsAvailable(newFeedbackValue)
    }

    private fun onDownvoteClick() {
        // Mirrors onUpvoteClick: null if negative is already selected, false otherwise.
        val newFeedbackValue = if (binding.negativeFeedbackButton.isSelected) {
            null
        } else {
            false
        }
        viewModel.setSuggestionsAvailable(newFeedbackValue)
    }

    private fun onSubmitBugClick() {
        viewModel.submitReport()
    }

    private fun onBottomActionClick() {
        viewModel.submitReport()
    }

    private fun onOptimizeClick() {
        viewModel.requestAiSuggestions()
    }

    /**
     * The adapter's step position is passed unchanged as the suggestion index to dismiss.
     */
    override fun onStepRemoved(position: Int) {
        viewModel.dismissAiSuggestion(position)
    }

    /**
     * Forwards the full-screen view and player to the host. On exit both are passed as null.
     */
    override fun onEnterFullscreen(view: View, listener: YouTubePlayer?) {
        callback?.onYoutubeFullscreenChanged(true, listener, view)
    }

    override fun onExitFullscreen() {
        callback?.onYoutubeFullscreenChanged(false, null, null)
    }

    /**
     * Only records the count and requests the permission. The grant callback decides whether the
     * picker opens.
     */
    override fun setAttachmentCount(count: Int) {
        this.pendingAttachmentCount = count
        requestReadMediaPermission()
    }

    override fun bindViewModel(viewModel: BugReportViewModel) {
        // Runs the CourseFlowLauncher block each time the view lifecycle reaches STARTED and
        // cancels it when the lifecycle drops below STARTED. Because it lives in the view
        // lifecycle scope, it ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, CourseFlowLauncher(viewModel, this@CoursePageFragment2))
        }
        // The observers are bound to viewLifecycleOwner, so they stop receiving values once the
        // view is destroyed.
        viewModel.attachmentsLiveData.observe(viewLifecycleOwner) { onAttachmentsChanged(it) }
        viewModel.suggestionCountLiveData.observe(viewLifecycleOwner) { scrollToItem(it) }
        viewModel.promptTextLiveData.observe(viewLifecycleOwner) { showPromptError(it) }
        viewModel.reportIdLiveData.observe(viewLifecycleOwner) { onPromptChanged(it) }
    }

    private fun onPromptChanged(reportId: String) {
        // A blank report id is ignored. A non-blank id tells the host to open the course by its
        // id.
        if(reportId.isNotBlank()) {
            callback?.onCourseClick(coursePageData.course.id)
        }
    }

    private fun showPromptError(errorMessage: String) {
        // A blank message shows the local invalid-prompt title and text. A non-blank message is
        // shown as-is under the backend-issue title.
        val displayMessage = if (errorMessage.isBlank()) getString(R.string.dialog_message_course_bug_ai_prompt_input_invalid) else errorMessage
        val displayTitle = getString(if (errorMessage.isBlank()) R.string.dialog_title_ai_prompt_input_invalid else R.string.title_backend_issue)
        showContentDialog(displayTitle, displayMessage)
    }

    private fun onAttachmentsChanged(attachments: List<UploadFileData>) {
        attachmentAdapter?.setAttachments(attachments)
    }

    private fun scrollToItem(location: Int) {
        // Negative positions are ignored. If the row is not laid out, findViewByPosition returns
        // null and xy stays at (0, 0).
        if(location >= 0) {
            val context = binding.taskDetailsScroll.context
            val offset = context.dpToPx(100)
            val xy = IntArray(2)
            val childView = binding.submittablesList.layoutManager?.findViewByPosition(location)
            // The target is the row's on-screen y minus the offset. For example, a row at screen y
            // 900 with a 250 px offset scrolls to 650.
            childView?.getLocationOnScreen(xy)
            // Posting delays the scroll until the scroll view's queued work, such as a pending
            // layout, has run.
            binding.taskDetailsScroll.post {
                scrollToOffset(xy, offset)
            }
        }
    }

    private fun scrollToOffset(xy: IntArray, offset: Int) {
        binding.taskDetailsScroll.smoothScrollTo(xy[0], xy[1] - offset)
    }

    override fun onPermissionGranted(permissionCode: Int) {
        when (permissionCode) {
            PermissionType.READ_MEDIA_PERMISSION.code -> {
                // If the adapter has already reported any attachment, only a snackbar is shown.
                // Otherwise the picker opens for videos only, with at most one selection and
                // request code 101.
                if (pendingAttachmentCount > 0) {
                    showSnackbar(binding.root, "You can only select one attachment").show()
                } else {
                    // Open the media picker; the result arrives in onActivityResult with request code 101
                    Matisse.from(this).choose(MimeType.ofVideo(), false)
                        .countable(true)
                        .maxSelectable(1)
                        .gridExpectedSize(300)
                        .restrictOrientation(-1)
                        .thumbnailScale(0.85f)
                        .imageEngine(AttachmentImageEngine)
                        .forResult(101)
                }

                // Resets the count in both branches, so the next request starts from a fresh
                // value.
                pendingAttachmentCount = 0
            }
        }
    }

    override fun onImageClick2(imageUrl: String) {
        callback?.onImageClick(imageUrl)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? yields null instead of throwing when the host does not implement the interface.
        callback = context as? CoursePageCallback
    }

    override fun onDetach() {
        // Cleared before super.onDetach so that no host reference is held once the fragment has
        // left the activity.
        callback = null
        super.onDetach()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only picker results with code 101 and RESULT_OK are handled. A cancelled pick adds
        // nothing.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            val attachments = Matisse.obtainPathResult(data)
            // Each path gets a new random UUID as its id, so two picked paths give two entries
            // with distinct ids.
            val attachmentFiles = attachments.mapTo(ArrayList<UploadFileData>(), { filePath ->
                UploadFileData(id = UUID.randomUUID().toString(), filePath = filePath)
            })
            // Updates the view model and the adapter directly, one after the other.
            viewModel.addAttachments(attachmentFiles)
            attachmentAdapter?.addAttachments(attachmentFiles)
        }
    }

    /**
     * Takes the adapter's current list as the view model's attachment list.
     */
    override fun onAttachmentItemsSet(attachmentItems: List<UploadFileData>) {
        viewModel.setAttachments(attachmentItems)
    }

    override fun onBugFieldChanged(bugFieldType: BugFieldType, value: Any?, isValid: Boolean) {
        viewModel.updateField(bugFieldType, value, isValid)
    }

    override fun onStepChecked(step: StepsSubItem, index: Int, isChecked: Boolean) {
        viewModel.updateStep(step, index, isChecked)
    }

    /**
     * Passes a single index move to the view model. Renumbering is a separate call made only from
     * onStepsMoved.
     */
    override fun onStepsReordered(oldItemIndex: Int, newItemIndex: Int) {
        viewModel.moveStep(oldItemIndex, newItemIndex)
    }

    override fun onStepsMoved() {
        viewModel.renumberSteps()
    }

    override fun onAddStep() {
        viewModel.addStep()
    }

}
