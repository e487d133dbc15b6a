/*
 * Shows one bug report and routes every follow-up action through activities started for a result
 * and through BugDetailViewModel. setupViews reads the cycle and bug ids from the extras written
 * by the LAUNCHER and companion factories, then wires the buttons. observeViewModel subscribes to
 * the view model's LiveData, binds any BugData passed in the intent at once and then asks for a
 * fresh load, so a passed bug shows before the loaded one replaces it. Results from the edit form,
 * the reproduction screen and the suggestion screen trigger a reload. Comments and suggestion
 * reactions are handed to the view model.
 */
package io.test.android.testcycles

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.bug.detail.BugDetailViewModel
import app.chat.StepsAdapter
import app.dialog.BaseActivity
import app.ui.binding.BugReportBinding
import dispute.DisputeReasonSheet
import io.test.android.R
import io.test.android.bug.suggestion.BugImprovementSuggestionActivity
import io.test.android.data.model.BugData
import io.test.android.data.model.BugImprovementSuggestionData
import io.test.android.data.model.BugImprovementSuggestionReactionType
import io.test.android.reproduce.BugReproduceDetailsActivity
import io.test.android.submission.BriveVikActivity
import io.test.android.ui.MessageView

/**
 * The bug screen: a submitted bug report (title, URL, steps, expected and actual result) with its edit entry (the bug
 * form in edit mode) and its dispute. Written from its callers (the bug form, the cycle's bug list, test case
 * execution, the current activity, the custom report and DeeplinkRouter) and BugDetailViewModel, which it rests on.
 */
class BugReportActivity : BaseActivity<BugDetailViewModel>(BugDetailViewModel::class), DisputeReasonSheet.DismissListener,
    CommentsAndSuggestionsView.CommentsAndSuggestionsActionListener, MessageView.MessageActionListener {

    /**
     * The companion's factories delegate here, so the extra keys are written in one place;
     * createUpdateIntent adds KEY_UPDATE, which makes setupViews open the edit form straight away.
     */
    object LAUNCHER {
        fun createBugIdIntent(context: Context, testCycleId: String, bugId: String): Intent =
            Intent(context, BugReportActivity::class.java)
                .putExtra(KEY_TEST_CYCLE_ID, testCycleId)
                .putExtra(KEY_BUG_ID, bugId)

        fun createUpdateIntent(context: Context, testCycleId: String, bugId: String, isUpdate: Boolean): Intent =
            createBugIdIntent(context, testCycleId, bugId).putExtra(KEY_UPDATE, isUpdate)
    }

    companion object {
        private const val KEY_TEST_CYCLE_ID = "key_test_cycle_id"
        private const val KEY_BUG_ID = "key_bug_report_id"
        private const val KEY_BUG_DATA = "key_bug_details"
        private const val KEY_UPDATE = "key_update_bug"
        /**
         * onActivityResult tells the three result sources apart by these codes, so they must stay
         * distinct.
         */
        private const val REQUEST_EDIT_BUG = 121
        private const val REQUEST_SUGGESTION = 122
        private const val REQUEST_REPRODUCE = 123

        fun createIntent(context: Context, testCycleId: String, bugId: String): Intent =
            LAUNCHER.createBugIdIntent(context, testCycleId, bugId)

        fun createBugIdIntent(context: Context, testCycleId: String, bugId: String): Intent =
            LAUNCHER.createBugIdIntent(context, testCycleId, bugId)

        /**
         * Carries the whole BugData as a parcelable extra so observeViewModel can show it before
         * loading finishes; the bug id extra comes from bugData.id.
         */
        fun createBugDetailsIntent(context: Context, testCycleId: String, bugData: BugData): Intent =
            LAUNCHER.createBugIdIntent(context, testCycleId, bugData.id).putExtra(KEY_BUG_DATA, bugData)
    }

    override val binding: BugReportBinding by lazy(LazyThreadSafetyMode.NONE) { BugReportBinding.inflate(layoutInflater) }

    /**
     * Filled from the intent in setupViews; a missing extra leaves an empty string through orEmpty
     * rather than null.
     */
    private var testCycleId: String = ""
    private var bugId: String = ""

    override fun setupViews(savedInstanceState: Bundle?) {
        testCycleId = intent.getStringExtra(KEY_TEST_CYCLE_ID).orEmpty()
        bugId = intent.getStringExtra(KEY_BUG_ID).orEmpty()
        binding.toolbar.backButton.setOnClickListener { finish() }
        binding.rcSteps.layoutManager = LinearLayoutManager(this)
        binding.editBugBtn.setOnClickListener { openBugForm() }
        binding.openDispute.setOnClickListener {
            DisputeReasonSheet.newInstance(bugId, "").show(supportFragmentManager, "dispute_reason_sheet")
        }
        binding.commentsAndSuggestionsView.setActionListener(this)
        binding.messageInputContainer.actionListener = this
        binding.reproduceBug.setOnClickListener {
            @Suppress("DEPRECATION")
            startActivityForResult(BugReproduceDetailsActivity.createIntent(this, bugId), REQUEST_REPRODUCE)
        }
        // Pull-to-refresh reloads the bug; its spinner is stopped in the loadingState observer
        // once loading ends, not here.
        binding.contentRefreshLayout.setOnRefreshListener { viewModel.loadBugWithDetails(bugId, "") }
        // Runs after the listeners are set, so a launch from createUpdateIntent goes straight into
        // the edit form on top of this screen.
        if (intent.getBooleanExtra(KEY_UPDATE, false)) openBugForm()
    }

    override fun observeViewModel(viewModel: BugDetailViewModel) {
        // A null bug is ignored, so the views keep the last bound bug, such as the one passed in
        // the intent.
        viewModel.bugData.observe(this) { bug -> bug?.let { bindBug(it) } }
        // Each action shows only when its permission is exactly true; null details or null
        // permissions hide all three.
        viewModel.additionalDetails.observe(this) { details ->
            binding.editBugBtn.isVisible = details?.bugPermissions?.canUpdate == true
            binding.openDispute.isVisible = details?.bugPermissions?.canDispute == true
            binding.reproduceBug.isVisible = details?.bugPermissions?.canReproduce == true
            details?.let { binding.commentsAndSuggestionsView.bindDetails(it) }
        }
        // A posted comment clears the field and reloads the comments with it.
        viewModel.comments.observe(this) { comment ->
            if (comment == null) return@observe
            binding.messageInputContainer.message.text?.clear()
            viewModel.loadAdditionalDetails(bugId)
        }
        // This observer and bindBug both write the dispute box, and whichever runs last decides
        // what it shows.
        viewModel.dispute.observe(this) { dispute ->
            binding.disputeContainer.root.isVisible = dispute != null
            binding.disputeContainer.disputeDescription.text = dispute?.requestMessage
        }
        viewModel.loadingState.observe(this) {
            binding.loadingIndicator.isVisible = it
            // Only the end of loading touches the refresh spinner, so a load started elsewhere
            // never turns it on.
            if (!it) binding.contentRefreshLayout.isRefreshing = false
        }
        // Binding the passed bug before the load request fills the screen at once; the loaded bug
        // later replaces it through the bugData observer.
        val passedBug = intent.getParcelableExtra<BugData>(KEY_BUG_DATA)
        if (passedBug != null) bindBug(passedBug)
        viewModel.loadBugWithDetails(bugId, "")
    }

    private fun bindBug(bug: BugData) {
        binding.toolbar.toolbarTitle.text = bug.bugIdDisplayText
        binding.reportTitle.text = bug.title
        binding.urlView.isVisible = bug.location.isNotBlank()
        binding.urlView.setContent(R.string.label_url, bug.location)
        binding.expected.text = bug.expectedResult
        binding.actual.text = bug.actualResult
        // A new StepsAdapter is built on every bind, so the steps list is rebuilt whenever the bug
        // is rebound.
        binding.rcSteps.adapter = StepsAdapter(bug.steps)
        // The dispute box shows only when the bug's dispute has a non-blank id.
        binding.disputeContainer.root.isVisible = bug.bugDisputeData.id.isNotBlank()
        binding.disputeContainer.disputeDescription.text = bug.bugDisputeData.requestMessage
    }

    private fun openBugForm() {
        @Suppress("DEPRECATION")
        startActivityForResult(BriveVikActivity.createIntent(this, testCycleId, bugId), REQUEST_EDIT_BUG)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Edits and reproductions reload the whole bug, while a suggestion result reloads only the
        // additional details; a result other than RESULT_OK reloads nothing.
        if (requestCode in listOf(REQUEST_EDIT_BUG, REQUEST_REPRODUCE) && resultCode == RESULT_OK) viewModel.loadBugWithDetails(bugId, "")
        if (requestCode == REQUEST_SUGGESTION && resultCode == RESULT_OK) viewModel.loadAdditionalDetails(bugId)
    }

    override fun onCommentsLoadRequested(shouldShowAllComments: Boolean) = Unit

    override fun onMessageSend(message: String) = viewModel.postComment(testCycleId, bugId, message)

    // The suggestions tab's add button suggests an improvement; a suggestion of one's own opens it for editing.
    override fun onAddItemClicked() {
        // Nothing opens until a bug has loaded, or unless a view with id suggestionsView inside
        // commentsAndSuggestionsView is visible.
        val bug = viewModel.bugData.value ?: return
        if (binding.commentsAndSuggestionsView.findViewById<View>(R.id.suggestionsView)?.isVisible != true) return
        @Suppress("DEPRECATION")
        startActivityForResult(BugImprovementSuggestionActivity.createIntent(this, bug), REQUEST_SUGGESTION)
    }

    override fun onSuggestionClicked(suggestion: BugImprovementSuggestionData) {
        val bug = viewModel.bugData.value ?: return
        // Suggestions the user can't update are ignored, as is any tap before a bug has loaded.
        if (!suggestion.canUpdate) return
        @Suppress("DEPRECATION")
        startActivityForResult(
            BugImprovementSuggestionActivity.createSuggestionIntent(this, suggestion.id, suggestion.comment, bug), REQUEST_SUGGESTION
        )
    }

    override fun onSuggestionReaction(suggestionId: String, action: BugImprovementSuggestionReactionType) =
        viewModel.reactToSuggestion(suggestionId, action)

    override fun onReasonSubmitted(reason: String) = Unit
}
