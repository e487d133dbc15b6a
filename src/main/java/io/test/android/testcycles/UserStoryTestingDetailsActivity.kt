/*
 * Shows a single user story while it is being tested and keeps the toolbar in step with whichever
 * screen is showing. setupViews reads the story id and feature details from the intent, asks the
 * view model to load the story and refresh the active task, and observeViewModel routes the
 * results back. A loaded story puts the execution fragment in the container if it is pending, or
 * the completed fragment if it passed, failed or was blocked. The active task starts the view
 * model's timer, and each remaining-time update drives the session badge, a one-time warning and a
 * one-time expiry dialog, but only while the execution fragment is first. The link-bug screen
 * opens the submission activity for a result and reloads its bugs when that returns OK.
 */
package io.test.android.testcycles

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import app.dialog.BaseActivity
import app.dialog.PermissionFragment as BaseFragment
import app.dialog.BaseViewModel
import base.showContentDialog
import userstory.UserStoryFragment as CompletedUserStoryFragment
import userstory.UserStoryInfoSheet as UserStoryInfoDialog
import app.ui.binding.UserStoryTestingDetailsBinding as ActivityUserStoryTestingDetailsBinding
import devices.SelectedDevicesDialog
import testing.ui.LinkBugsFragment as LinkBugFragment
import testing.ui.UserStoryExecutionFragment
import io.test.android.R
import io.test.android.data.model.ActiveTaskData
import io.test.android.data.model.BugData
import io.test.android.data.model.ContentDialogType
import io.test.android.data.model.FeatureDetailsSubData
import io.test.android.data.model.RemainingTime
import io.test.android.data.model.UserStoryDetailsData
import io.test.android.data.model.UserStoryStatus
import io.test.android.showSnackbarResource
import io.test.android.submission.BriveVikActivity
import io.test.android.submission.ExtendSessionFragment
import io.test.android.testcycles.FeatureDetailsSheet as FeatureDetailsDialog
import app.ui.findFirstAddedFragment
import app.ui.binding.ToolbarBinding4
import androidx.fragment.app.Fragment
import app.bug.detail.UserStoryDetailsViewModel as UserStoryTestingDetailsViewModel

/**
 * The Activity responsible for showing single user story details and execution state
 */

class UserStoryTestingDetailsActivity :
    BaseActivity<UserStoryTestingDetailsViewModel>(UserStoryTestingDetailsViewModel::class),
    ExtendSessionFragment.ExtendSessionListener {

    /**
     * These two flags are never reset in this class, so the time warning and the expiry dialog
     * each appear at most once per activity instance.
     */
    private var warningShown = false
    private var expiryDialogShown = false
    /**
     * Copied from the latest active task's test cycle and handed to the extend-session dialog.
     */
    private var activitySessionsEnabled = false

    /**
     * With NONE the lazy value skips locking; the binding is inflated on its first access.
     */
    override val binding: ActivityUserStoryTestingDetailsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityUserStoryTestingDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Stays blank until setupViews reads the intent, and a blank id means no story load is
     * requested.
     */
    private var userStoryId = ""
    /**
     * Default instances let toolbar handlers and logging read these before the intent or the view
     * model supplies real data.
     */
    private var featureDetails = FeatureDetailsSubData()
    private var userStory = UserStoryDetailsData()

    companion object IntentFactory {
        // Matched in onActivityResult to recognise the return from BriveVikActivity.
        private const val PARAM_BUG_CHECKED_REQUEST_CODE = 1111
        private const val KEY_FEATURE_DETAILS = "key_feature_details_data"
        private const val KEY_USER_STORY_ID = "key_user_story_id"

        // The keys written here are the same ones setupViews reads back, and the feature details
        // travel as a Parcelable extra.
        fun createIntent(
            context: Context,
            featureDetails: FeatureDetailsSubData,
            storyId: String
        ) : Intent {
            return Intent(context, UserStoryTestingDetailsActivity::class.java).apply {
                putExtra(KEY_FEATURE_DETAILS, featureDetails)
                putExtra(KEY_USER_STORY_ID, storyId)
            }
        }
    }

    // The toolbar's views under the names the screen uses
    private val ToolbarBinding4.backButton get() = toolbarBack
    private val ToolbarBinding4.screenTitle get() = title
    /**
     * reportedDevices wraps infoBtn and, in the completed state, opens the story info sheet, while
     * bugsSubmitted wraps devicesBtn and opens the devices dialog.
     */
    private val ToolbarBinding4.reportedDevices get() = infoBtn
    private val ToolbarBinding4.bugsSubmitted get() = devicesBtn
    private val ToolbarBinding4.featureDetails get() = featureIV
    private val ToolbarBinding4.extendSession get() = extendTestSession

    /**
     * replace swaps out whatever is in the container; the tag doubles as the back stack entry name
     * when addToBackStack is true.
     */
    fun replaceFragment(containerId: Int, fragment: Fragment, tag: String? = null, addToBackStack: Boolean = true) {
        supportFragmentManager.beginTransaction().replace(containerId, fragment, tag).apply {
            if (addToBackStack) addToBackStack(tag)
        }.commit()
    }

    /**
     * Maps the loaded status to a toolbar state and a fragment: for example, PENDING sets the
     * pending icons and shows the execution fragment tagged "tag_user_story_execution", the tag
     * onBugSubmitted later looks up.
     */
    private fun showStatusFragment() {
        val fragment: BaseFragment<*>?
        val tag: String

        when (userStory.status) {
            UserStoryStatus.PENDING -> {
                showPendingState()
                // The feature id and test language come from the intent's feature details, not
                // from the story.
                fragment = UserStoryExecutionFragment.create(userStory, featureDetails.featureId, featureDetails.testLanguage)
                tag = "tag_user_story_execution"
            }
            UserStoryStatus.PASSED,
            UserStoryStatus.FAILED,
            UserStoryStatus.BLOCKED -> {
                showCompletedState()
                fragment = CompletedUserStoryFragment.create(userStory)
                tag = "tag_completed_user_story"
            }
            else -> {
                // Any other status leaves both the container and the toolbar unchanged.
                fragment = null
                tag = ""
            }
        }

        fragment?.let {
            // Passing false keeps the status fragment off the back stack, so pressing back does
            // not pop it away to an empty container.
            replaceFragment(R.id.fragmentContainer, it, tag, false)
        }
    }

    private fun requestUserStory() {
        // Without an id the story is never loaded, so no status fragment is ever shown.
        if (userStoryId.isNotBlank()) viewModel.loadUserStoryDetails(userStoryId)
    }

    private fun showTimeWarning(warn: Boolean) {
        // Once warningShown is set, later warnings only toggle the badge in
        // onRemainingTimeChanged.
        if (warn && !warningShown) {
            showNotification(R.string.test_cycle_warning_message)
            warningShown = true
        }
    }

    private fun handleBackNavigation() {
        // Only the execution and link-bug fragments reset the toolbar; any other first fragment
        // leaves it as it was.
        when (findFirstAddedFragment()) {
            is UserStoryExecutionFragment -> {
                showPendingState()
            }
            is LinkBugFragment -> {
                showLinkBugState()
            }
        }
    }

    private fun setupBackButton() {
        with(binding.toolbar.backButton) {
            setOnClickListener {
                onBackPressed()
            }
        }
    }

    /**
     * Completed stories show only the completed icon group, and the click handlers are attached
     * again on every call.
     */
    private fun showCompletedState() = with(binding.toolbar) {
        submitBug.isVisible = false
        iconsGroupPending.isVisible = false
        iconsGroupCompleted.isVisible = true
        screenTitle.text = userStory.title
        reportedDevices.setOnClickListener {
            showStoryInfo()
        }
        bugsSubmitted.setOnClickListener {
            showDevices()
        }
    }

    private fun showStoryInfo() {
        UserStoryInfoDialog.create(userStory)
            .show(supportFragmentManager, "tag_user_story_info_dialog")
    }

    private fun showDevices() {
        SelectedDevicesDialog.create(userStory.reportedDevices, R.string.label_devices)
            .show(supportFragmentManager, "tag_selected_devices_dialog")
    }

    private fun showExpiryWarning(warn: Boolean) {
        // The flag is set right after the dialog is shown, so choosing cancel also means it never
        // returns; only the primary action finishes the activity.
        if (warn && !expiryDialogShown) {
            showContentDialog(
                titleRes = R.string.user_story_active_expire_message_title,
                messageRes = R.string.test_cycle_running_out_message,
                primaryActionRes = R.string.action_leave_page,
                secondaryActionRes = R.string.cancel,
                type = ContentDialogType.CONFIRMATION,
                onPrimaryAction = {
                    finish()
                }
            )
            expiryDialogShown = true
        }
    }

    private fun showSessionExtendedMessage() {
        with(binding) {
            with(toolbar) {
                // Hides the badge because the session now has more time; the next remaining-time
                // update sets it again.
                testSessionBadge.isVisible = false
                notificationContainer.showSnackbarResource(
                    R.string.test_session_successful_extension_message,
                    tint = R.color.Green,
                    length = 5000
                )
            }
        }
    }

    /**
     * Pending stories show the feature-details and extend-session icons and hide the submit-bug
     * button.
     */
    private fun showPendingState() = with(binding.toolbar) {
        submitBug.isVisible = false
        iconsGroupCompleted.isVisible = false
        iconsGroupPending.isVisible = true
        screenTitle.text = userStory.title
        featureDetails.setOnClickListener {
            onFeatureDetailsClicked()
        }
        extendSession.setOnClickListener {
            onExtendSessionClicked()
        }
    }

    private fun onFeatureDetailsClicked() {
        FeatureDetailsDialog.newInstance(featureDetails)
            .show(supportFragmentManager, "tag_feature_details_dialog")
        viewModel.logFeatureTabAccessed(featureDetails.testCycleId, userStory.userStoryId)
    }

    private fun onExtendSessionClicked() {
        val activeTaskData = viewModel.activeTask.value
        // The dialog needs an active task with a non-blank id, but the access is logged either
        // way.
        if (activeTaskData != null && activeTaskData.id.isNotBlank()) {
            ExtendSessionFragment.newInstance(featureDetails.testCycleId, activitySessionsEnabled)
                .show(supportFragmentManager, "tag_session_extension_dialog")
        }
        viewModel.logExtendTestSessionTabAccessed(featureDetails.testCycleId, userStory.userStoryId)
    }

    private fun updateTimer(timeLeft: Int?, maxTimeLeft: Int?) {
        // A missing value becomes 0, so a task with no timeLeft starts the timer at zero.
        viewModel.startTimer(timeLeft ?: 0, maxTimeLeft ?: 0)
    }

    private fun onActiveTaskChanged(activeTaskData: ActiveTaskData) {
        with(activeTaskData) {
            // Stored before the timer restarts so a later extend-session dialog uses the current
            // task's setting.
            activitySessionsEnabled = testCycleData.activitySessionsEnabled
            updateTimer(timeLeft, totalLength)
        }
    }

    private fun onRemainingTimeChanged(remainingTime: RemainingTime) {
        // Updates that arrive while another fragment is first are dropped, including a finished
        // timer.
        if (findFirstAddedFragment() is UserStoryExecutionFragment) {
            with(binding) {
                with(toolbar) {
                    testSessionBadge.isVisible = remainingTime.shouldWarn
                    showTimeWarning(remainingTime.shouldWarn)
                    showExpiryWarning(remainingTime.isFinished)
                }
            }
        }
    }

    private fun onUserStoryLoaded(userStoryData: UserStoryDetailsData) {
        // Must be stored first because showStatusFragment and the toolbar setup read userStory.
        userStory = userStoryData
        showStatusFragment()
    }

    fun bindViewModel(viewModel: BaseViewModel) {
        // The cast throws a ClassCastException if a view model of another type is passed.
        observeViewModel(viewModel as UserStoryTestingDetailsViewModel)
    }

    /**
     * Called through ExtendSessionListener; it forces the expiry dialog unless that dialog was
     * already shown.
     */
    override fun onTimeUp() {
        showExpiryWarning(true)
    }

    fun onBugSubmitted(bugData: BugData?) {
        // A null result ends here with nothing shown or logged.
        if (bugData == null) {
            return
        }

        // Found by the tag from showStatusFragment; if that fragment is gone, the bug is not shown
        // but the link is still logged.
        val linkFragment = supportFragmentManager.findFragmentByTag("tag_user_story_execution") as? UserStoryExecutionFragment
        linkFragment?.showLinkedBug(bugData)

        viewModel.logLinkedBugSubmitted(bugData.id, bugData.testId, userStory.userStoryId)
    }

    fun openBriveVik() {
        // Uses the loaded story's test cycle id, which is the default value if the story has not
        // loaded yet.
        startActivityForResult(
            BriveVikActivity.createIntent(this, userStory.testCycleId, accessedFromUserStory = true),
            PARAM_BUG_CHECKED_REQUEST_CODE
        )
    }

    fun showNotification(messageId: Int) {
        binding.notificationContainer.showSnackbarResource(messageId, tint = R.color.Orange, length = 5000)
    }

    /**
     * Link-bug mode leaves only the submit button visible and replaces the story title with a
     * fixed string.
     */
    fun showLinkBugState() = with(binding.toolbar) {
        submitBug.isVisible = true
        iconsGroupCompleted.isVisible = false
        iconsGroupPending.isVisible = false
        testSessionBadge.isVisible = false
        submitBug.setOnClickListener {
            openBriveVik()
        }
        screenTitle.text = getString(R.string.test_user_story_link_bug_toolbar_title)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Missing extras fall back to an empty id and default feature details, and they are read
        // before requestUserStory, which uses the id.
        userStoryId = intent?.getStringExtra(KEY_USER_STORY_ID) ?: ""
        featureDetails = intent?.getParcelableExtra<FeatureDetailsSubData>(KEY_FEATURE_DETAILS)
            ?: FeatureDetailsSubData()
        requestUserStory()
        viewModel.refreshActiveTask()
        setupBackButton()
    }

    override fun onSessionExtended() {
        // Refreshing the task lets the activeTask observer restart the timer with the extended
        // time.
        viewModel.refreshActiveTask()
        showSessionExtendedMessage()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for this request code is handled here, and it returns without calling
        // super.
        if (requestCode == PARAM_BUG_CHECKED_REQUEST_CODE && resultCode == RESULT_OK) {
            // a bug was submitted, so the link screen reloads its bugs
            supportFragmentManager.fragments
                .filterIsInstance<LinkBugFragment>()
                .firstOrNull()
                ?.loadBugs()
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // The back press is handled first, and the toolbar is then rebuilt from the first added
        // fragment.
        super.onBackPressed()
        // the toolbar of the page now shown
        handleBackNavigation()
    }

    override fun observeViewModel(viewModel: UserStoryTestingDetailsViewModel) {
        // All three observers use the activity as lifecycle owner, so updates stop when it is
        // destroyed.
        viewModel.activeTask.observe(this) { activeTaskData: ActiveTaskData ->
            onActiveTaskChanged(activeTaskData)
        }
        viewModel.remainingTime.observe(this) { remainingTime ->
            onRemainingTimeChanged(remainingTime)
        }
        viewModel.userStoryDetails.observe(this) { userStoryData ->
            onUserStoryLoaded(userStoryData)
        }
    }
}
