/*
 * Shows the details of a test cycle feature in one of two modes, picked from the launch intent. In
 * the read-only preview mode, the screen is built once from a passed TestFeatureData. In the live
 * mode, ids and statuses are read from extras, details are loaded through FeatureViewModel, and
 * the screen is rebound each time featureDetails emits. In live mode, the observers copy loading
 * flags and bug-submission permission into fields that gate the read confirmation, bug submission
 * and user story actions. User story rows report taps back through UserStoryActionListener. Coming
 * back from the bug submission or user story screen reloads the feature.
 */
package io.test.android.testcycles.feature

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.BaseActivity
import app.feature.BugTypeAdapter
import app.feature.FeatureViewModel
import app.ui.binding.FeatureDetailsBinding
import app.ui.binding.ItemIconTitleBinding
import app.ui.binding.ItemsListBinding
import app.ui.binding.ToolbarWithTitleBinding
import app.ui.setOnDebouncedClickListener
import dialog.ContentInfoDialog
import io.test.android.R
import io.test.android.data.model.ContentInfoData
import io.test.android.data.model.FeatureDetailsData
import io.test.android.data.model.FeatureDetailsSubData
import io.test.android.data.model.RichTextData
import io.test.android.data.model.TestCycleStatus
import io.test.android.data.model.TestFeatureData
import io.test.android.data.model.TestInvitationStatus
import io.test.android.data.model.UserStoryStatus
import io.test.android.submission.BriveVikActivity
import io.test.android.testcycles.UserStoryTestingDetailsActivity
import ui.testcycle.SimilarBugsBottomSheet

// the bindings' names of the toolbar's close button, title and known bugs button, the title row and the bug types list
private val ToolbarWithTitleBinding.cancelBtn get() = toolbarBack
private val ToolbarWithTitleBinding.title get() = toolbarTitleTv
private val ToolbarWithTitleBinding.leftActionImg get() = toolbarAction
private val ItemIconTitleBinding.icon get() = itemIconView
private val ItemIconTitleBinding.title get() = itemTitleTv
private val ItemsListBinding.title get() = itemsTitleTv
private val ItemsListBinding.bugTypesList get() = itemsRv

/**
 * Screen showing details of test cycle feature
 */
class FeatureDetailsActivity : BaseActivity<FeatureViewModel>(FeatureViewModel::class), UserStoryAdapter.UserStoryActionListener {
    /**
     * Stays "" in preview mode because readIntentExtras does not run there; bindFeatureData
     * compares it with the feature's activeTestCycleId to decide whether testing is ready.
     */
    private var testCycleId: String = ""
    /**
     * Written by both the loadingState and storyLoading observers, so the last one to emit wins;
     * onActionClicked ignores story taps while it is true.
     */
    private var isRefreshing: Boolean = false
    /**
     * Guard for requestTesting: set to true locally before the confirm call, and then set to
     * whatever readConfirmationLoading emits.
     */
    private var isLoadRequested: Boolean = false
    private var termsAccepted: Boolean = false
    /**
     * Starts from the launch extra, then is overwritten by each bugCreationAllowed2 emission.
     */
    private var canSubmitBug: Boolean = false
    private var featureId: String = ""
    /**
     * Both statuses stay NONE in preview mode, or when the extras are missing.
     */
    private var invitationStatus: TestInvitationStatus = TestInvitationStatus.NONE
    private var testCycleStatus: TestCycleStatus = TestCycleStatus.NONE

    /**
     * A non-empty value means the screen was opened in preview mode.
     */
    private var featureData: TestFeatureData = TestFeatureData()

    /**
     * Built on first access with no locking; it is only touched from activity callbacks.
     */
    override val binding: FeatureDetailsBinding by lazy(LazyThreadSafetyMode.NONE) {
        FeatureDetailsBinding.inflate(layoutInflater)
    }

    /**
     * @param viewModel ViewModel to observe
     */
    override fun observeViewModel(viewModel: FeatureViewModel) {
        // Drives both the swipe spinner and the isRefreshing field.
        viewModel.loadingState.observe(this ) { isLoading ->
            onRefreshChanged(isLoading)
        }

        // A null emission counts as not allowed.
        viewModel.bugCreationAllowed2.observe(this) { isAllowed ->
            onCanSubmitBugChanged(isAllowed ?: false)
        }

        viewModel.storyLoading.observe(this) { isStoryLoading ->
            onLoadingChanged(isStoryLoading)
        }

        viewModel.readConfirmationLoading.observe(this) { isRequested ->
            onRequestedChanged(isRequested)
        }

        // Each emission rebinds the whole live layout.
        viewModel.featureDetails.observe(this) { data ->
            onFeatureLoaded(data)
        }

        // Null ids are skipped; each non-null id opens the user story screen.
        viewModel.userStoryId2.observe(this) { data ->
            data?.let(::onUserStorySelected)
        }
    }


    /**
     * Keeping the spinner and the field in step lets openBriveVik (which reads the spinner) and
     * onActionClicked (which reads the field) see the same loading state.
     */
    private fun onRefreshChanged(refreshing:Boolean){
        binding.featureRefreshLayout.isRefreshing = refreshing
        isRefreshing = refreshing
    }

    private fun onCanSubmitBugChanged(isAllowed :Boolean){
        canSubmitBug = isAllowed
    }

    /**
     * Shares isRefreshing with onRefreshChanged, so story actions are also blocked while a story
     * load runs.
     */
    private fun onLoadingChanged(isStoryLoading:Boolean){
        isRefreshing = isStoryLoading
    }

    /**
     * Clears or sets the requestTesting guard once the view model reports the confirm request
     * state.
     */
    private fun onRequestedChanged(isRequested:Boolean){
        isLoadRequested = isRequested
    }

    private fun onFeatureLoaded(data: FeatureDetailsData){
        bindFeatureData(data)
    }

    private fun onUserStorySelected(data: String){
        openUserStoryDetails(data)
    }



    /**
     * Init views for class
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty TestFeatureData, which sends the screen into live mode.
        featureData = intent.getParcelableExtra(KEY_FEATURE_DATA) ?: TestFeatureData()
        if (featureData.isEmpty()) {
            readIntentExtras()
        } else {
            showFeaturePreview()
        }
        // The close button is wired in both modes.
        binding.toolBar.cancelBtn.setOnClickListener(::closeScreen)
        viewModel.trackScreen("screen_test_feature")
        // In preview mode, both ids are still "" at this point.
        viewModel.trackFeatureAccessed(testCycleId, featureId)
    }

    /**
     * Method used to close current screen
     * @param v clicked view.
     */
    private fun closeScreen(v: View) {
        finish()
    }

    /**
     * Read intent extras
     */
    private fun readIntentExtras() {
        // Missing extras fall back to "", NONE or false, so later comparisons never see null.
        testCycleId = intent?.getStringExtra(KEY_TEST_CYCLE_ID) ?: ""
        featureId = intent?.getStringExtra(KEY_FEATURE_ID) ?: ""
        // The safe cast means an extra of the wrong type also yields NONE.
        invitationStatus =
            (intent?.getSerializableExtra(KEY_TEST_INVITATION_STATUS) as? TestInvitationStatus
                ?: TestInvitationStatus.NONE)
        testCycleStatus =
            (intent?.getSerializableExtra(KEY_TEST_CYCLE_STATUS) as? TestCycleStatus ?: TestCycleStatus.NONE)
        termsAccepted = intent?.getBooleanExtra(KEY_TEST_TERMS_ACCEPTED, false) ?: false
        canSubmitBug = intent?.getBooleanExtra(KEY_CAN_SUBMIT_BUG, false) ?: false
        val featureTitle = intent?.getStringExtra(KEY_FEATURE_TITLE) ?: ""
        binding.toolBar.title.text = featureTitle
        // The known bugs button, the refresh, the read confirmation and the bug submission are
        // only wired in live mode.
        binding.toolBar.leftActionImg.setImageResource(R.drawable.ic_known_bugs)
        binding.toolBar.leftActionImg.setOnClickListener(::showZenneLor)
        binding.featureRefreshLayout.setOnRefreshListener(::refreshFeature)
        // The debounce cuts repeated taps, and requestTesting adds its own guard on top.
        binding.featureReadActionBtn.setOnDebouncedClickListener {
            requestTesting()
        }
        binding.submitBugActionBtn.setOnClickListener(::openBriveVik)
        // Runs after every listener is set, so the first result binds into a fully wired screen.
        loadFeature()
    }

    private fun openBriveVik(v:View){
        // Checks the spinner itself, so a tap during any load that shows it is ignored.
        if(!binding.featureRefreshLayout.isRefreshing) {
            startActivityForResult(
                BriveVikActivity.createIntent(
                    this, testCycleId
                ),
                REQUEST_SUBMIT_BUG
            )
        }
    }

    /**
     * Show known bugs for feature.
     * @param v clicked button.
     */
    private fun showZenneLor(v: View) {
        // Uses the last emitted details; before the first load this is null, and an empty list is
        // shown.
        val featureDetails = viewModel.featureDetails.value
        val bugs = featureDetails?.bugs ?: emptyList()
        SimilarBugsBottomSheet.newInstance(bugs)
            .show(supportFragmentManager, "feature_bugs_list_fragment")
    }

    /**
     * Refresh feature information.
     */
    private fun refreshFeature() {
        loadFeature()
    }

    /**
     * Send request to confirm feature reading
     */
    private fun requestTesting() {
        // Two taps before readConfirmationLoading emits send only one confirmFeatureRead, because
        // the first tap sets the flag.
        if (!isLoadRequested) {
            isLoadRequested = true
            viewModel.confirmFeatureRead(testCycleId, featureId)
        }
    }

    /**
     * Show feature preview data.
     */
    private fun showFeaturePreview() {
        binding.toolBar.title.text = featureData.title
        // In preview mode, a pull only hides the spinner; nothing is loaded.
        binding.featureRefreshLayout.setOnRefreshListener(::stopRefreshing)
        binding.bugTitleView.icon.setImageResource(R.drawable.ic_test_invitation_feature)
        binding.bugTitleView.title.text = featureData.title
        // The live-only sections are hidden, since the preview data has no stories, bug types or
        // actions.
        binding.userStoriesView.visibility = View.GONE
        binding.bugTypesView.root.visibility = View.GONE
        binding.bottomActionContainer.visibility = View.GONE
        binding.navigationDetailsView.setTitleAndContent(
            R.string.where_you_can_find_this_feature,
            RichTextData("", featureData.howToFind)
        )
        binding.navigationDetailsView.setExpanded(true)
        // The section is hidden when the text is empty or only whitespace.
        binding.navigationDetailsView.setVisibility(if (featureData.howToFind.isNotBlank()) View.VISIBLE else View.GONE)
        binding.testingDetailsView.setTitleAndContent(
            R.string.what_you_should_test_for,
            RichTextData("", featureData.description)
        )
        binding.testingDetailsView.setExpanded(true)
        binding.testingDetailsView.setVisibility(if (featureData.description.isNotBlank()) View.VISIBLE else View.GONE)
        binding.contentLayout.visibility = View.VISIBLE
    }

    /**
     * Method used to stop swipe refreshing indicator.
     */
    private fun stopRefreshing() {
        binding.featureRefreshLayout.isRefreshing = false
    }

    /**
     * Update visibility for action containers
     */
    private fun updateBottomActions(hasUserStories: Boolean, allowSubmitBug: Boolean) {
        // The container shows if either action applies. When both are true, only the read button
        // is shown; when neither is, the inner buttons keep their previous visibility.
        binding.bottomActionContainer.visibility =
            if(hasUserStories || allowSubmitBug) View.VISIBLE else View.GONE
        if (hasUserStories) {
            binding.featureReadActionBtn.visibility = View.VISIBLE
            binding.submitBugActionBtn.visibility = View.GONE
        } else if (allowSubmitBug) {
            binding.featureReadActionBtn.visibility = View.GONE
            binding.submitBugActionBtn.visibility = View.VISIBLE
        }
    }

    /**
     * Open user story status details screen
     */
    private fun openUserStoryDetails(userStoryId: String) {
        // Falls back to an empty FeatureDetailsData if no details have been emitted yet.
        val featureDetails = viewModel.featureDetails.value ?: FeatureDetailsData()
        startActivityForResult(
            UserStoryTestingDetailsActivity.createIntent(
                this, FeatureDetailsSubData(featureDetails),
                userStoryId
            ), REQUEST_USER_STORY
        )
    }

    /**
     * Binds every live section from one details emission; it runs again on each reload.
     */
    private fun bindFeatureData(featureDetails: FeatureDetailsData) {
        binding.bugTitleView.icon.setImageResource(R.drawable.ic_test_invitation_feature)
        binding.bugTitleView.title.text = featureDetails.title
        // For example, a testCycleId of "" against an activeTestCycleId of "abc" gives false,
        // which blocks both the readConfirmed flag and bug submission.
        val readyForTesting = (testCycleId == featureDetails.activeTestCycleId)
        val userStories = featureDetails.userStories
        binding.userStoriesView.setUserStoryActionListener(this)
        // readConfirmed is only true when terms are accepted, a read confirmation exists and the
        // cycle is the active one.
        binding.userStoriesView.bindUserStories(
            userStories, featureDetails.userStoryTestingAllowed,
            termsAccepted && featureDetails.readConfirmationPresent && readyForTesting,
            invitationStatus, testCycleStatus
        )
        binding.userStoriesView.visibility = if (userStories.isNotEmpty()) View.VISIBLE else View.GONE
        val bugTypes = featureDetails.enabledBugTypes
        binding.bugTypesView.title.setText(R.string.header_bug_types)
        // A new layout manager and adapter are set on every rebind.
        binding.bugTypesView.bugTypesList.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.bugTypesView.bugTypesList.adapter = BugTypeAdapter(bugTypes)
        binding.bugTypesView.root.visibility = if (bugTypes.isNotEmpty()) View.VISIBLE else View.GONE
        binding.navigationDetailsView.setTitleAndContent(
            R.string.where_you_can_find_this_feature,
            RichTextData("", featureDetails.howToFind)
        )
        binding.navigationDetailsView.setExpanded(true)
        binding.navigationDetailsView.setVisibility(
            if (featureDetails.howToFind.isNotBlank()) View.VISIBLE else View.GONE
        )
        binding.testingDetailsView.setTitleAndContent(
            R.string.what_you_should_test_for,
            RichTextData("", featureDetails.description)
        )
        binding.testingDetailsView.setExpanded(true)
        binding.testingDetailsView.setVisibility(
            if (featureDetails.description.isNotBlank()) View.VISIBLE else View.GONE
        )
        // The read button shows when there is no read confirmation yet, the invitation is ACCEPTED
        // and the cycle is RUNNING. For example, ACCEPTED and RUNNING with no confirmation shows
        // it even if canSubmitBug is true.
        updateBottomActions(
            !featureDetails.readConfirmationPresent
                    && invitationStatus == TestInvitationStatus.ACCEPTED
                    && testCycleStatus == TestCycleStatus.RUNNING,
            canSubmitBug && readyForTesting
        )
        // Content stays hidden while the title is empty, for example when the details are empty.
        binding.contentLayout.visibility = if (featureDetails.title.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun loadFeature() {
        viewModel.loadFeatureDetails(featureId)
    }

    /**
     * Both indices are passed on unchanged and used as string resource ids for the dialog's title
     * and message.
     */
    override fun onInfoClicked(imageIndex: Int, infoIndex: Int) {
        showImagePreview(imageIndex, infoIndex)
    }

    // The story status's info (title and message) in the content dialog
    private fun showImagePreview(titleRes: Int, messageRes: Int) {
        ContentInfoDialog.newInstance(ContentInfoData(getString(titleRes), getString(messageRes), getString(R.string.action_got_it)))
            .show(supportFragmentManager, "ContentInfoDialog")
    }

    override fun onActionClicked(storyId: String, state: UserStoryStatus) {
        // Taps are ignored while either load is in progress.
        if (!isRefreshing) {
            when (state) {
                // FREE stories go to the view model first; every other state opens the story
                // screen directly.
                UserStoryStatus.FREE -> {
                    viewModel.loadUserStoryDetails(testCycleId, storyId)
                }
                else -> {
                    openUserStoryDetails(storyId)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result code is ignored: returning from either screen always reloads the feature.
        if (requestCode == REQUEST_SUBMIT_BUG || requestCode == REQUEST_USER_STORY) {
            loadFeature()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        private const val REQUEST_USER_STORY = 102
        private const val REQUEST_SUBMIT_BUG = 101
        private const val KEY_TEST_CYCLE_ID = "key_test_cycle_id"
        private const val KEY_FEATURE_TITLE = "key_feature_title"
        private const val KEY_FEATURE_ID = "key_feature_id"
        private const val KEY_FEATURE_DATA = "key_feature_data"
        private const val KEY_TEST_INVITATION_STATUS = "key_test_invitation_status"
        private const val KEY_TEST_CYCLE_STATUS = "key_test_cycle_status"
        private const val KEY_TEST_TERMS_ACCEPTED = "key_test_terms_accepted"
        private const val KEY_CAN_SUBMIT_BUG = "key_can_submit_bug"
        /**
         * Create screen launch intent
         * @param context launching context
         * @param featureData  current feature data
         * @return intent for screen launch
         */
        fun createIntent(context: Context, featureData: TestFeatureData): Intent {
            // Preview-mode intent: only the feature data is set, so the ids stay "" in the opened
            // screen.
            val intent = Intent(context, FeatureDetailsActivity::class.java)
            intent.putExtra(KEY_FEATURE_DATA, featureData)
            return intent
        }

        /**
         * Create screen launch intent
         * @param context launching context
         * @param testCycleId current test cycle id
         * @param featureId feature id
         * @param featureTitle feature title
         * @param invitationStatus current test invitation status
         * @param testCycleStatus status of test cycle
         * @param termsAccepted flag indicating if user has accepted terms
         * @param canSubmitBug flag indicating if user can submit bug to given feature
         * @return intent for screen launch
         */
        fun createIntent(
            context: Context, testCycleId: String, featureId: String, featureTitle: String,
            invitationStatus: TestInvitationStatus,
            testCycleStatus: TestCycleStatus, termsAccepted: Boolean,
            canSubmitBug: Boolean
        ): Intent {
            // Live-mode intent: with no KEY_FEATURE_DATA, setupViews reads these extras. Both
            // enums are passed as Serializable, matching the casts in readIntentExtras.
            val intent = Intent(context, FeatureDetailsActivity::class.java)
            intent.putExtra(KEY_TEST_CYCLE_ID, testCycleId)
            intent.putExtra(KEY_FEATURE_ID, featureId)
            intent.putExtra(KEY_FEATURE_TITLE, featureTitle)
            intent.putExtra(KEY_TEST_INVITATION_STATUS, invitationStatus)
            intent.putExtra(KEY_TEST_CYCLE_STATUS, testCycleStatus)
            intent.putExtra(KEY_TEST_TERMS_ACCEPTED, termsAccepted)
            intent.putExtra(KEY_CAN_SUBMIT_BUG, canSubmitBug)
            return intent
        }
    }
}
