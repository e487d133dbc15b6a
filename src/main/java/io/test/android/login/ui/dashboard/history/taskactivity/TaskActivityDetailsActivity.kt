/*
 * Shows the details of one job activity linked to a bug invitation, shaping the layout by
 * invitation type and then by the loaded data. createIntent packs an id, title and invitation type
 * into extras, which setupViews reads back. setupViews then labels or hides each section for the
 * type, wires the toolbar and swipe refresh, and asks the view model to load. observeViewModel
 * sends the loading flag to the refresh spinner and the empty-state flag to the error view. Each
 * data update is stored in activityData and drawn by renderDetails, and the info button and
 * feature card read that field later when tapped. Attachment taps open a media viewer, whose
 * result moves the attachment carousel.
 */
package io.test.android.login.ui.dashboard.history.taskactivity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.StepsAdapter
import app.dialog.BaseActivity
import app.ui.binding.TaskActivityDetailsBinding
import app.ui.getDrawableByName
import app.ui.tintDrawable
import io.test.android.R
import io.test.android.confirmations.BugTaskInfoBottomSheet
import io.test.android.data.model.MediaPreviewData as AttachmentData
import io.test.android.data.model.RichTextData
import io.test.android.data.model.SingleJobActivityData
import io.test.android.data.model.SingleJobInvitationType
import io.test.android.data.model.SingleJobInvitationType.BUGFIX_CONFIRMATION_INVITATION
import io.test.android.data.model.SingleJobInvitationType.BUG_REPORT_CONFIRMATION
import io.test.android.data.model.SingleJobInvitationType.BUG_REPRODUCTION_INVITATION
import io.test.android.data.model.TestFeatureData
import io.test.android.testcycles.BugDetailsSheet
import io.test.android.testcycles.feature.FeatureDetailsActivity
import io.test.android.ui.MediaDetailsActivity
import media.MediaFragments
import viewmodel.ActivityDetailsViewModel
import app.ui.binding.BugFieldBinding2
import app.ui.binding.ItemTitleStatusBinding
import app.ui.binding.ToolbarWithTitleBinding

// TaskActivityDetailsBinding's names of the views this screen reads (the binding's field on the right): the labels and
// texts of its BugFieldBinding2 sections, and the views of the toolbar, title, status, device, feature, url and steps.
private val BugFieldBinding2.commentLabel get() = bugFieldTitleText
private val BugFieldBinding2.screenSizeLabel get() = bugFieldTitleText
private val BugFieldBinding2.browserVersionLabel get() = bugFieldTitleText
private val BugFieldBinding2.bugDescriptionLabel get() = bugFieldTitleText
private val BugFieldBinding2.actualResultLabel get() = bugFieldTitleText
private val BugFieldBinding2.expectedResultLabel get() = bugFieldTitleText
private val BugFieldBinding2.additionalReqsLabel get() = bugFieldTitleText
private val BugFieldBinding2.questionText get() = bugFieldTitleText
/**
 * The ...Text aliases all resolve to bugFieldDetailsText, while questionText resolves to the title
 * view, so in the question section the question fills the title slot and the answer fills the
 * details slot.
 */
private val BugFieldBinding2.commentText get() = bugFieldDetailsText
private val BugFieldBinding2.screenSizeText get() = bugFieldDetailsText
private val BugFieldBinding2.browserVersionText get() = bugFieldDetailsText
private val BugFieldBinding2.actualResultText get() = bugFieldDetailsText
private val BugFieldBinding2.expectedResultText get() = bugFieldDetailsText
private val BugFieldBinding2.additionalReqsText get() = bugFieldDetailsText
private val BugFieldBinding2.answerText get() = bugFieldDetailsText
/**
 * Each alias returns the field of whichever binding it is called on, so statusLabel on statusView
 * and a same-named field elsewhere are different views.
 */
private val ItemTitleStatusBinding.statusLabel get() = itemTitleTv
private val ItemTitleStatusBinding.statusText get() = statusDetailsTv
private val ItemTitleStatusBinding.statusIcon get() = stateIconView
private val ToolbarWithTitleBinding.infoButton get() = toolbarAction
private val ToolbarWithTitleBinding.closeButton get() = toolbarBack
private val ToolbarWithTitleBinding.titleText get() = toolbarTitleTv
private val app.ui.binding.ItemIconTitleBinding.iconView get() = itemIconView
private val app.ui.binding.ItemIconTitleBinding.titleText get() = itemTitleTv
private val app.ui.binding.BugFieldItemBinding.deviceLabel get() = bugFieldTitleTv
private val app.ui.binding.BugFieldBinding.featureLabel get() = bugFieldTitleText
/**
 * Returns the nested card binding, through which the card is styled for bug report confirmations
 * and given the feature title and click handler.
 */
private val app.ui.binding.BugFieldBinding.featureCard get() = featureItemBinding
private val app.ui.binding.BugUrlBinding.urlLabel get() = urlTitle
private val app.ui.binding.BugUrlBinding.urlText get() = bugUrl
private val app.ui.binding.BugStepsBinding.stepsLabel get() = stepsTitleTv
private val app.ui.binding.BugStepsBinding.stepsList get() = bugStepsRv
private val app.ui.binding.EmptyStateBinding2.headerText get() = titleText

/**
 * Implements the media click listener so taps in the attachments carousel come back through
 * onMediaSelected.
 */
class TaskActivityDetailsActivity :
    BaseActivity<ActivityDetailsViewModel>(ActivityDetailsViewModel::class),
    MediaFragments.OnMediaItemClickListener {

    /**
     * NONE skips locking, so the first read must come from a single thread; the binding is
     * inflated once and reused by every configure and render pass.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        TaskActivityDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Stays empty when the extra is missing, and is passed unchanged to the view model's load,
     * including on each refresh.
     */
    private var activityId: String = ""
    private var activityTitle: String = ""
    /**
     * Null when the extra is absent or is not a SingleJobInvitationType; a null type falls into
     * the else branch of configureForInvitationType and shows the failed empty state.
     */
    private var invitationType: SingleJobInvitationType? = null
    /**
     * Starts as an empty object, so showBugInfo and renderDetails do nothing until the view model
     * delivers data; each delivery replaces it whole.
     */
    private var activityData: SingleJobActivityData = SingleJobActivityData()

    override fun setupViews(savedInstanceState: Bundle?) {
        activityId = intent?.getStringExtra(KEY_ACTIVITY_ID) ?: ""
        activityTitle = intent?.getStringExtra(KEY_ACTIVITY_TITLE) ?: ""
        // The safe cast turns a wrong or missing extra into null instead of throwing.
        invitationType =
            intent?.getSerializableExtra(KEY_ACTIVITY_TYPE) as? SingleJobInvitationType

        // Runs before the first load so labels and hidden sections already fit the type;
        // renderDetails later sets most section visibilities again from the data.
        configureForInvitationType(activityTitle)

        binding.toolbar.infoButton.setImageResource(R.drawable.ic_info)

        // The info sheet opens only after non-empty data has arrived; earlier taps are ignored.
        binding.toolbar.infoButton.setOnClickListener { showBugInfo(it) }

        binding.toolbar.closeButton.setOnClickListener { onCloseClicked(it) }

        // Swipe to refresh repeats the same load with the same id and type; the spinner is
        // switched off through the loading LiveData in setLoading.
        binding.refreshActivityLayout.setOnRefreshListener { refreshActivity() }

        loadActivity()
    }

    private fun loadActivity() {
        // Results come back asynchronously through the LiveData observed in observeViewModel, not
        // as a return value.
        viewModel.load(activityId, invitationType)
    }

    /**
     * Removes every compound drawable from the section labels so no label keeps an icon, then
     * applies the per-type labels; any type other than the three handled ones shows the failed
     * empty state.
     */
    private fun configureForInvitationType(title: String) {
        setTitle(title)

        // Four nulls clear the start, top, end and bottom drawables of the label.
        binding.commentView.commentLabel.setCompoundDrawables(null, null, null, null)
        binding.deviceItemView.deviceLabel.setCompoundDrawables(null, null, null, null)
        binding.screenSizeView.screenSizeLabel.setCompoundDrawables(null, null, null, null)
        binding.browserVersionView.browserVersionLabel.setCompoundDrawables(null, null, null, null)
        binding.questionAnswerView.questionText.setCompoundDrawables(null, null, null, null)
        binding.bugDescriptionView.bugDescriptionLabel.setCompoundDrawables(null, null, null, null)
        binding.featureView.featureLabel.setCompoundDrawables(null, null, null, null)
        binding.urlView.urlLabel.setCompoundDrawables(null, null, null, null)
        binding.stepsView.stepsLabel.setCompoundDrawables(null, null, null, null)
        binding.actualResultsView.actualResultLabel.setCompoundDrawables(null, null, null, null)
        binding.expectedResultsView.expectedResultLabel.setCompoundDrawables(null, null, null, null)
        // The external description starts collapsed; its content and visibility are set only in
        // renderDetails for external bugs.
        binding.externalBugDescriptionView.setExpanded(false)
        binding.additionalReqsView.additionalReqsLabel.setCompoundDrawables(null, null, null, null)

        binding.additionalReqsView.additionalReqsLabel.setText(R.string.label_additional_requirements)
        // Details stay hidden until renderDetails receives non-empty data.
        binding.activityDetailsView.visibility = VISIBILITY_GONE

        when (invitationType) {
            BUGFIX_CONFIRMATION_INVITATION -> {
                configureBugFixConfirmation()
            }

            BUG_REPRODUCTION_INVITATION -> {
                configureFensaTraInvitation()
            }

            BUG_REPORT_CONFIRMATION -> {
                configureBugReportConfirmation()
            }

            else -> {
                showEmptyState(true)
            }
        }
    }

    /**
     * Hides screen size, browser version, question/answer, feature and actual results, but
     * renderDetails can show screen size, browser version and question/answer again when an
     * internal bug has those values; for example, a non-blank screenSize makes that section
     * visible for this type too.
     */
    private fun configureBugFixConfirmation() {
        binding.statusView.statusLabel.setText(R.string.label_can_you_confirm_the_bug_fix)

        binding.commentView.commentLabel.setText(R.string.label_comment)

        binding.deviceItemView.deviceLabel.setText(R.string.label_device_used)

        binding.screenSizeView.root.visibility = VISIBILITY_GONE

        binding.browserVersionView.root.visibility = VISIBILITY_GONE

        binding.questionAnswerView.root.visibility = VISIBILITY_GONE

        binding.bugDescriptionView.bugDescriptionLabel.setText(R.string.label_bug_description)

        binding.featureView.root.visibility = VISIBILITY_GONE

        binding.urlView.urlLabel.setText(R.string.label_original_bug_url)

        binding.stepsView.stepsLabel.setText(R.string.label_steps_to_reproduce_the_bug)

        binding.actualResultsView.root.visibility = VISIBILITY_GONE

        binding.expectedResultsView.expectedResultLabel.setText(R.string.label_expected_result)
    }

    /**
     * Keeps the feature section and styles its card: grey indicator, deselected icon, and user
     * stories and submitted bugs counts hidden; renderDetails shows the feature only for this type
     * and only with a non-blank feature name.
     */
    private fun configureBugReportConfirmation() {
        binding.statusView.statusLabel.setText(R.string.label_can_you_repeat_this_bug)

        binding.commentView.commentLabel.setText(R.string.label_comment)

        binding.deviceItemView.deviceLabel.setText(R.string.label_device_used)

        binding.screenSizeView.screenSizeLabel.setText(R.string.label_screen_size_in_pixels)

        binding.browserVersionView.browserVersionLabel.setText(R.string.label_browser_version)

        binding.bugDescriptionView.bugDescriptionLabel.setText(R.string.label_bug_description)

        binding.urlView.urlLabel.setText(R.string.label_original_bug_url)

        binding.stepsView.stepsLabel.setText(R.string.label_steps_to_reproduce_the_bug)

        binding.actualResultsView.root.visibility = VISIBILITY_GONE

        binding.expectedResultsView.expectedResultLabel.setText(R.string.label_expected_result)

        binding.featureView.featureCard.apply {
            readConfirmationIndicator.setBackgroundColor(
                ContextCompat.getColor(
                    root.context,
                    R.color.Gray_lighter
                )
            )
            featureIcon.isSelected = false
            userStoriesText.visibility = VISIBILITY_GONE
            submittedBugsText.visibility = VISIBILITY_GONE
        }

        // Internal details are shown by default here; renderDetails switches to the external group
        // if the loaded bug is not internal.
        binding.internalBugDetailsView.visibility = VISIBLE

        binding.externalBugDetailsView.visibility = VISIBILITY_GONE
    }

    /**
     * Used for BUG_REPRODUCTION_INVITATION: hides comment, screen size, browser version,
     * question/answer, description and feature, and uses the shorter URL and steps labels; it is
     * the only type for which renderDetails can show actual results.
     */
    private fun configureFensaTraInvitation() {
        binding.statusView.statusLabel.setText(R.string.label_can_you_reproduce_this_bug)

        binding.commentView.root.visibility = VISIBILITY_GONE

        binding.deviceItemView.deviceLabel.setText(R.string.label_device_used)

        binding.screenSizeView.root.visibility = VISIBILITY_GONE

        binding.browserVersionView.root.visibility = VISIBILITY_GONE

        binding.questionAnswerView.root.visibility = VISIBILITY_GONE

        binding.bugDescriptionView.root.visibility = VISIBILITY_GONE

        binding.featureView.root.visibility = VISIBILITY_GONE

        binding.urlView.urlLabel.setText(R.string.label_url)

        binding.stepsView.stepsLabel.setText(R.string.label_steps)

        binding.actualResultsView.actualResultLabel.setText(R.string.label_actual_result)

        binding.expectedResultsView.expectedResultLabel.setText(R.string.label_expected_result)

        binding.internalBugDetailsView.visibility = VISIBLE

        binding.externalBugDetailsView.visibility = VISIBILITY_GONE
    }

    /**
     * Blank titles are ignored so the toolbar keeps its previous text; for example, an extra title
     * "Login" followed by a bugTitle of "  " leaves "Login" shown.
     */
    private fun setTitle(title: String) {
        if (!title.isBlank()) {
            binding.toolbar.titleText.setText(title)
        }
    }

    /**
     * Chooses the sheet by bugTypeInternal: internal bugs get BugDetailsSheet with the bug and
     * billing, others get BugTaskInfoBottomSheet with bugTaskInfoData and billing, each under its
     * own fragment tag.
     */
    private fun showBugInfo(buttonView: View) {
        if (activityData.isNotEmpty) {
            if (activityData.bugTypeInternal) {
                val dialog = BugDetailsSheet.newInstance(activityData.bug, activityData.billing)
                dialog.show(supportFragmentManager, "tag_activity_with_bug_info_dialog")
            } else {
                val dialog = BugTaskInfoBottomSheet.newInstance(activityData.bugTaskInfoData, activityData.billing)
                dialog.show(supportFragmentManager, "tag_activity_with_external_bug_info_dialog")
            }
        }
    }

    /**
     * Close follows the same path as the system back action.
     */
    private fun onCloseClicked(buttonView: View) {
        onBackPressed()
    }

    private fun refreshActivity() {
        loadActivity()
    }

    /**
     * Fills every section from activityData and sets each visibility from whether its value is
     * blank or empty. For example, with BUG_REPORT_CONFIRMATION, an internal bug, actualResult
     * "Crash" and a blank feature, the description section shows "Crash", the feature section is
     * hidden, and actual results stay hidden because only reproduction shows them.
     */
    private fun renderDetails() {
        if (activityData.isNotEmpty) {
            // Replaces the toolbar title with the bug title unless that title is blank.
            setTitle(activityData.bugTitle)

            showAttachments(activityData.attachments)

            binding.titleView.iconView.setImageDrawable(
                getDrawableByName(
                    activityData.iconName
                )
            )
            binding.titleView.titleText.setText(activityData.bugTitle)
            binding.titleView.root.visibility = if (!activityData.bugTitle.isBlank()) {
                VISIBLE
            } else {
                VISIBILITY_GONE
            }

            binding.statusView.statusText.setText(activityData.statusText)
            // A null status leaves the icon as it was and only the text changes.
            activityData.status?.let {
                binding.statusView.statusIcon.setImageDrawable(
                    tintDrawable(
                        it.iconId,
                        it.colorId
                    )
                )
            }
            binding.statusView.root.visibility = if (!activityData.statusText.isBlank()) {
                VISIBLE
            } else {
                VISIBILITY_GONE
            }

            binding.commentView.commentText.setText(activityData.comment)
            binding.commentView.root.visibility = if (!activityData.comment.isBlank()) {
                VISIBLE
            } else {
                VISIBILITY_GONE
            }

            // The device is bound even when empty, then the section is hidden if empty.
            binding.deviceItemView.deviceView.bind(activityData.device, true)
            binding.deviceItemView.root.visibility =
                if (!activityData.device.isEmpty()) VISIBLE else VISIBILITY_GONE

            // Selects which group is filled: internal bugs use the structured bug fields, others
            // use the external description and additional requirements; the two containers are
            // toggled to match after the branch.
            val bugTypeInternal = activityData.bugTypeInternal

            if (bugTypeInternal) {
                binding.screenSizeView.screenSizeText.setText(activityData.screenSize)
                binding.screenSizeView.root.visibility =
                    if (!activityData.screenSize.isBlank()) VISIBLE else VISIBILITY_GONE

                binding.browserVersionView.browserVersionText.setText(activityData.browserVersion)
                binding.browserVersionView.root.visibility =
                    if (!activityData.browserVersion.isBlank()) VISIBLE else VISIBILITY_GONE

                binding.questionAnswerView.questionText.setText(activityData.question)
                binding.questionAnswerView.answerText.setText(activityData.answer)
                binding.questionAnswerView.root.visibility =
                    if (activityData.hasQuestionAndAnswer) VISIBLE else VISIBILITY_GONE

                binding.bugDescriptionView.actualResultText.setText(activityData.bug.actualResult)
                // The description section reads bug.actualResult and is shown only for the two
                // confirmation types with a non-blank value; reproduction invitations show that
                // value in actualResultsView instead.
                binding.bugDescriptionView.root.visibility =
                    if (invitationType == BUGFIX_CONFIRMATION_INVITATION || invitationType == BUG_REPORT_CONFIRMATION) {
                        if (!activityData.bug.actualResult.isBlank()) VISIBLE else VISIBILITY_GONE
                    } else {
                        VISIBILITY_GONE
                    }

                binding.featureView.featureCard.featureTitleText.setText(activityData.bug.feature)
                // The listener reads activityData when tapped, so it always uses the most recently
                // delivered data rather than the data at render time.
                binding.featureView.featureCard.root.setOnClickListener { openFeatureDetails(it) }
                binding.featureView.root.visibility =
                    if (invitationType == BUG_REPORT_CONFIRMATION && !activityData.bug.feature.isBlank()) {
                        VISIBLE
                    } else {
                        VISIBILITY_GONE
                    }

                binding.urlView.urlText.setText(activityData.bug.location)
                binding.urlView.root.visibility =
                    if (!activityData.bug.location.isBlank()) VISIBLE else VISIBILITY_GONE

                // A new adapter and layout manager are attached on each render, so a refresh fully
                // replaces the step list.
                with(binding.stepsView.stepsList) {
                    adapter = StepsAdapter(activityData.bug.steps)
                    layoutManager = LinearLayoutManager(this@TaskActivityDetailsActivity)
                }
                binding.stepsView.root.visibility =
                    if (activityData.bug.steps.isNotEmpty()) VISIBLE else VISIBILITY_GONE

                binding.actualResultsView.actualResultText.setText(activityData.bug.actualResult)
                binding.actualResultsView.root.visibility = when (invitationType) {
                    BUG_REPRODUCTION_INVITATION -> {
                        if (!activityData.bug.actualResult.isBlank()) {
                            VISIBLE
                        } else {
                            VISIBILITY_GONE
                        }
                    }

                    else -> {
                        VISIBILITY_GONE
                    }
                }

                binding.expectedResultsView.expectedResultText.setText(activityData.bug.expectedResult)
                binding.expectedResultsView.root.visibility =
                    if (!activityData.bug.expectedResult.isBlank()) VISIBLE else VISIBILITY_GONE
            } else {
                // The external description is passed as HTML rich text under the fixed bug
                // description label.
                binding.externalBugDescriptionView.setTitleAndContent(
                    R.string.label_bug_description,
                    RichTextData(htmlText = activityData.externalBug.description)
                )
                binding.externalBugDescriptionView.visibility =
                    if (!activityData.externalBug.description.isBlank()) {
                        VISIBLE
                    } else {
                        VISIBILITY_GONE
                    }

                binding.additionalReqsView.additionalReqsText.setText(activityData.additionalRequirement)
                binding.additionalReqsView.root.visibility =
                    if (!activityData.additionalRequirement.isBlank()) {
                        VISIBLE
                    } else {
                        VISIBILITY_GONE
                    }
            }

            // The internal and external containers are always set to opposite visibilities, so
            // only one group shows.
            binding.internalBugDetailsView.visibility =
                if (bugTypeInternal) VISIBLE else VISIBILITY_GONE

            binding.externalBugDetailsView.visibility =
                if (bugTypeInternal) VISIBILITY_GONE else VISIBLE

            // Hides an error view left by an earlier failed load once real data arrives.
            binding.errorView.root.visibility = VISIBILITY_GONE

            binding.activityDetailsView.visibility = VISIBLE
        } else {
            // Empty data only hides the details; whether the error view appears is decided
            // separately by the emptyState LiveData.
            binding.activityDetailsView.visibility = VISIBILITY_GONE
        }
    }

    private fun openFeatureDetails(featureView: View) {
        // A null featureData falls back to a default TestFeatureData, and nothing opens when the
        // data is empty.
        val featureData = activityData.bug.featureData ?: TestFeatureData()
        if (!featureData.isEmpty()) {
            startActivity(FeatureDetailsActivity.createIntent(this, featureData))
        }
    }

    /**
     * Media is passed to the carousel only when the list has items, and the carousel view is
     * hidden for an empty list.
     */
    private fun showAttachments(attachments: List<AttachmentData>) {
        if (attachments.isNotEmpty()) {
            binding.attachmentsView.setMedia(supportFragmentManager, attachments)
        }
        binding.attachmentsView.visibility =
            if (attachments.isNotEmpty()) VISIBLE else VISIBILITY_GONE
    }

    /**
     * isFailed true shows the error header and message; false shows the deleted-bug texts. Either
     * way the details container is hidden.
     */
    private fun showEmptyState(isFailed: Boolean) {
        binding.errorView.headerText.setText(
            if (isFailed) {
                R.string.header_empty_state_error
            } else {
                R.string.header_empty_state_bug_deleted
            }
        )

        binding.errorView.messageText.setText(
            if (isFailed) {
                R.string.message_empty_state_error
            } else {
                R.string.message_empty_state_bug_deleted
            }
        )

        binding.errorView.root.visibility = VISIBLE

        binding.activityDetailsView.visibility = VISIBILITY_GONE
    }

    /**
     * Each stream is observed with this activity as lifecycle owner, so updates arrive only while
     * the screen is active.
     */
    override fun observeViewModel(viewModel: ActivityDetailsViewModel) {
        viewModel.loading.observe(this) { setLoading(it) }
        viewModel.emptyState.observe(this) { onEmptyStateChanged(it) }
        viewModel.activityData.observe(this) { onActivityDataChanged(it) }
    }

    private fun setLoading(loading: Boolean) {
        // Drives the swipe refresh spinner for both the first load and later refreshes.
        binding.refreshActivityLayout.isRefreshing = loading
    }

    private fun onEmptyStateChanged(failed: Boolean) {
        showEmptyState(failed)
    }

    private fun onActivityDataChanged(activityData: SingleJobActivityData) {
        // Stored before rendering because renderDetails reads the field, as do the later info
        // button and feature card taps.
        this.activityData = activityData
        renderDetails()
    }

    companion object {
        /**
         * The three keys are shared by createIntent, which writes them, and setupViews, which
         * reads them.
         */
        private const val KEY_ACTIVITY_ID = "key_activity_id"

        private const val KEY_ACTIVITY_TITLE = "key_activity_title"

        private const val KEY_ACTIVITY_TYPE = "key_activity_type"

        /**
         * Short alias for View.GONE used by every hide call in this class.
         */
        private const val VISIBILITY_GONE = View.GONE

        fun createIntent(
            context: Context,
            id: String,
            title: String,
            type: SingleJobInvitationType
        ): Intent {
            val intent = Intent(context, TaskActivityDetailsActivity::class.java)
            intent.putExtra(KEY_ACTIVITY_ID, id)
            intent.putExtra(KEY_ACTIVITY_TITLE, title)
            // The type is stored as a Serializable extra; setupViews casts it back with a safe
            // cast.
            intent.putExtra(KEY_ACTIVITY_TYPE, type)
            return intent
        }
    }

    /**
     * Opens the media viewer at the tapped position with request code 100, the same code matched
     * in onActivityResult.
     */
    override fun onMediaSelected(mediaItems: List<AttachmentData>, selectedPosition: Int) {
        startActivityForResult(
            MediaDetailsActivity.createIntent(
                this,
                selectedPosition,
                mediaItems
            ), 100
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 100 with RESULT_OK moves the carousel; any other result goes to the
        // superclass.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Move the carousel to the item last shown in the media viewer
            val position = data?.getIntExtra("key_media_item_position", 0)
            position?.let {
                binding.attachmentsView.setCurrentPage(it)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
