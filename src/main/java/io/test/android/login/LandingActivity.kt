/*
 * Hosts the bottom-navigation landing screen. A NavHostFragment's controller drives the bottom
 * nav, and every destination change resets the toolbar controls and picks the current LandingTab
 * from the destination label. That tab is then passed to LandingViewModel. Hosted fragments and
 * dialogs call back through the implemented listener interfaces to change the toolbar, show
 * snackbars, store tester-level data or a link, or start device registration. Launch intents may
 * carry a start-destination key and a restart message; setupViews and onNewIntent act on these
 * extras and then remove them. LiveData from the view model drives the custom review dialog, the
 * Play in-app review flow and the Me tab badge.
 */
package io.test.android.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import androidx.navigation.ui.setupWithNavController
import app.dialog.BaseActivity
import com.google.android.play.core.review.ReviewManagerFactory
import app.ui.binding.LandingActivityBinding
import io.test.android.R
import io.test.android.data.model.ContentDialogType
import io.test.android.data.model.DestinationType
import io.test.android.data.model.TesterCurrentLevelData
import io.test.android.deviceregistration.RegisterDeviceActivity
import io.test.android.login.ui.dashboard.current.CurrentActivityFragment
import io.test.android.login.ui.dashboard.history.activities.ActivityListFragment
import io.test.android.login.ui.explore.ExploreFragment
import io.test.android.profile.level.TesterLevelsFragment
import io.test.android.profile.settings.notification.NotificationGroupSettingsFragment
import io.test.android.showSnackbarMessage
import io.test.android.showSnackbarResource
import landing.LandingTab
import landing.LandingViewModel
import app.profile.ProfileFragment
import referral.ReferralRewardsInfoDialog
import review.CustomMainDialog
// import section.SectionFragment
import testerlevel.TesterLevelInfoDialog
import app.ui.dpToPx
import app.support.ErrorDialogs
import app.support.ResponseStatus as JobFeedback
import io.test.android.data.model.TesterCurrentLevelData as TesterLevelData

/**
 * Registers itself as the nav controller's destination listener in setupViews and unregisters in
 * onDestroy, so destination callbacks stop once the activity is destroyed.
 */
class LandingActivity :
    BaseActivity<LandingViewModel>(LandingViewModel::class),
    NavController.OnDestinationChangedListener,
    ProfileFragment.Listener,
    TesterLevelsFragment.TesterLevelListener,
    ActivityListFragment.TitleListener,
    ExploreFragment.PermissionListener,
    NotificationGroupSettingsFragment.Listener,
    CurrentActivityFragment.CurrentActivityListener,
    CustomMainDialog.ReviewListener { /* with its area (not in the build yet):
    SectionFragment.Listener */

    override val binding: LandingActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        // LazyThreadSafetyMode.NONE skips locking, so the first read must not race across threads.
        LandingActivityBinding.inflate(layoutInflater)
    }
    /**
     * Assigned in setupViews; before that, the safe calls in the toolbar click handlers and
     * selectExploreTab do nothing.
     */
    private var navController: NavController? = null
    /**
     * Read and reset in one step by consumePendingRefresh.
     */
    private var pendingRefresh = false
    /**
     * Derived from a destination label or a start-destination key. Labels that match no branch in
     * onDestinationChanged keep the previous value.
     */
    private var currentTab = LandingTab.EXPLORE
    /**
     * Stored by openUrl and opened by the info button only on the notifications destination. While
     * blank, the button does nothing there.
     */
    private var academyUrl = ""
    /**
     * Holds a default instance until onCurrentLevelLoaded replaces it. The tester-level info
     * dialog is skipped while its description is blank.
     */
    private var testerLevelData: TesterLevelData = TesterCurrentLevelData()
    private val LandingActivityBinding.navView get() = bottomNav  // the binding's names of nav_view and the toolbar title
    private val app.ui.binding.HomeToolbarBinding.titleText get() = toolbarTitleTv

    fun onUiStateChanged(state: LandingViewModel) {
        observeViewModel(state)
    }

    /**
     * Read back from the registration screen under "key_device_registration_state". NONE's id of 0
     * makes showMessageResource show nothing.
     */
    enum class DeviceRegistrationState(val messageResId: Int) {
        NONE(0),
        CREATED(R.string.note_device_successfully_connected),
        UPDATED(R.string.note_device_successfully_updated),
    }

    override fun setLoading(loading: Boolean) {
        selectExploreTab(loading)
    }

    override fun onInAppReviewAnswered(inAppReviewAnswers: JobFeedback) {
        viewModel.submitInAppReviewAnswers(inAppReviewAnswers)
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: android.os.Bundle?,
    ) {
        // Every optional toolbar control is reset first, so each branch below only turns on what
        // its destination needs. Without the reset, the previous destination's buttons would stay
        // visible.
        setToolbarBackVisible(false)
        setSettingsButtonVisible(false)
        setInfoButtonVisible(false)
        setToolbarVisible(true)
        setNavViewVisible(true)
        // Destinations are matched by their label text, not their id, so changing a label or its
        // string resource changes which branch runs. An unmatched label keeps the defaults above
        // and leaves currentTab unchanged.
        when (destination.label) {
            getString(R.string.title_explore) -> currentTab = LandingTab.EXPLORE
            getString(R.string.header_add_language) -> {
                setToolbarVisible(false)
            }
            getString(R.string.header_single_tasks) -> {
                setToolbarVisible(false)
                setNavViewVisible(false)
            }
            getString(R.string.title_dashboard) -> currentTab = LandingTab.DASHBOARD
            getString(R.string.title_activity_list) -> {
                setToolbarBackVisible(true)
                currentTab = LandingTab.DASHBOARD
            }
            getString(R.string.title_learn) -> {
                setToolbarVisible(false)
                currentTab = LandingTab.LEARN
            }
            getString(R.string.title_me) -> {
                setMeBadgeVisible(false)
                currentTab = LandingTab.ME
                setSettingsButtonVisible(true)
            }
            getString(R.string.title_settings),
            getString(R.string.label_delete_account),
            getString(R.string.title_pause_notifications),
            getString(R.string.header_payment_testing),
            getString(R.string.header_account_management),
            getString(R.string.title_notification_item_settings) -> {
                setToolbarBackVisible(true)
                currentTab = LandingTab.ME
            }
            getString(R.string.title_invite_friends),
            getString(R.string.title_notifications),
            getString(R.string.tab_title_tester_level),
            -> {
                setInfoButtonVisible(true)
                setToolbarBackVisible(true)
                currentTab = LandingTab.ME
            }
            getString(R.string.label_badge_list),
            getString(R.string.label_badge_details),
            getString(R.string.header_personal_data),
            getString(R.string.header_skills_and_experience),
            getString(R.string.header_edit_profile),
            -> {
                setToolbarVisible(false)
                currentTab = LandingTab.ME
            }
        }

        // The activity list and per-notification settings pages take their title from the
        // "key_page_title" argument, falling back to the label when the argument or the bundle is
        // missing.
        var destinationLabel: CharSequence? = destination.label

        if (destinationLabel == getString(R.string.title_activity_list) ||
            destinationLabel == getString(R.string.title_notification_item_settings)) {
            destinationLabel = arguments?.getString("key_page_title") ?: destination.label
        }

        // The title is assigned only when the text differs. A null label leaves the previous title
        // in place.
        destinationLabel?.let {
            if (!binding.toolbar.titleText.text.contentEquals(it)) {
                binding.toolbar.titleText.text = it
            }
        }

        // Sent on every destination change, even when the tab is the same as before.
        viewModel.setCurrentTab(currentTab)
    }

    override fun onPermissionRequested() {
        viewModel.onRetry()
    }

    /**
     * Returns the flag and clears it, so of two calls in a row only the first can return true.
     */
    fun consumePendingRefresh(): Boolean {
        val shouldRefresh = pendingRefresh
        pendingRefresh = false
        return shouldRefresh
    }

    override fun onMessageResourceReceived(resourceId: Int) {
        showMessageResource(resourceId)
    }

    fun onExploreSelected() {
        selectExploreTab(false)
    }

    /**
     * Kept for the info button on the tester-level page.
     */
    override fun onCurrentLevelLoaded(testerLevelData: TesterLevelData) {
        this.testerLevelData = testerLevelData
    }

    /**
     * The positive action starts registration; the negative one defers it and shows the Me badge.
     */
    override fun onDeviceRegistrationRequested() {
        showConfirmationDialog(
            titleId = R.string.device_registration_popup_title,
            messageId = R.string.device_registration_popup_message,
            positiveButtonTextId = R.string.action_current_device_registration,
            negativeButtonTextId = R.string.device_registration_popup_negative_action,
            contentType = ContentDialogType.CONFIRMATION,
            onPositiveClicked = { startDeviceRegistration() },
            onNegativeClicked = { onRegistrationDeferred() },
        )
    }

    override fun openUrl(academyUrl: String) {
        this.academyUrl = academyUrl
    }

    /**
     * A view holds one click listener, so each call replaces the callback set before.
     */
    fun setFilterClickListener(callback: () -> Unit) {
        binding.toolbar.jobFilter.setOnClickListener {
            callback.invoke()
        }
    }

    /**
     * The nav controller and bottom nav must be wired before handleStartDestination. That method
     * navigates by setting the bottom nav's selected item, which only navigates once
     * setupWithNavController has linked them.
     */
    override fun setupViews(savedInstanceState: android.os.Bundle?) {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_landing)
                    as NavHostFragment
        val controller = navHostFragment.navController
        navController = controller
        if (controller != null) {
            controller.addOnDestinationChangedListener(this)
            binding.navView.setupWithNavController(controller)
        }
        binding.toolbar.toolbarBack.setOnClickListener {
            this.navController?.navigateUp()
        }
        binding.toolbar.settingsBtn.setOnClickListener {
            this.navController?.navigate(R.id.action_meFragment_to_settingsFragment)
        }

        // The current destination's label decides which dialog or link opens. On any other
        // destination the click does nothing.
        binding.toolbar.tbInfoBtn.setOnClickListener {
            when (navController?.currentDestination?.label) {
                getString(R.string.title_invite_friends) -> {
                    // Any dialog already shown under the same tag is removed in the same
                    // transaction, so repeated taps show one copy instead of stacking several. The
                    // same pattern is used below.
                    val ft = supportFragmentManager.beginTransaction()
                    val prev =
                        supportFragmentManager.findFragmentByTag("tag_referral_rewards_info_dialog")
                    if (prev != null) {
                        ft.remove(prev)
                    }
                    ReferralRewardsInfoDialog
                        .newInstance()
                        .show(ft, "tag_referral_rewards_info_dialog")
                }
                getString(R.string.tab_title_tester_level) -> {
                    val ft = supportFragmentManager.beginTransaction()
                    val prev =
                        supportFragmentManager.findFragmentByTag("tag_tester_levels_info_dialog")
                    if (prev != null) {
                        ft.remove(prev)
                    }
                    // With a blank description, for example before onCurrentLevelLoaded has run,
                    // the click removes any old dialog and shows nothing.
                    if (testerLevelData.description.isNotBlank()) {
                        TesterLevelInfoDialog
                            .newInstance(testerLevelData.description,
                                testerLevelData.academyUrl)
                            .show(ft, "tag_tester_levels_info_dialog")
                    }
                }
                getString(R.string.title_notifications) -> {
                    if (academyUrl.isNotBlank()) {
                        ErrorDialogs.openLink(this, academyUrl)
                    }
                }
            }
        }

        handleStartDestination(intent)

        // orEmpty turns a missing extra into an empty string, so one blank check covers both
        // cases.
        val message =
            intent.getStringExtra(KEY_RESTART_MESSAGE_EXTRA).orEmpty()
        if (message.isNotBlank()) {
            showRestartMessage(message)
            // Removed so this intent does not show the message again.
            intent.removeExtra(KEY_RESTART_MESSAGE_EXTRA)
        }
    }

    /**
     * Setting the selected item already navigates through setupWithNavController. The explicit
     * navigate then pops everything above exploreTab's entry, and popUpTo is not inclusive. With
     * resetNavigation false, a stack of Explore → Dashboard becomes Explore, Explore (a new copy).
     * With true, launchSingleTop reuses the remaining Explore entry.
     */
    private fun selectExploreTab(resetNavigation: Boolean) {
        binding.navView.selectedItemId = R.id.exploreTab
        navController?.navigate(
            R.id.exploreTab,
            null,
            navOptions {
                launchSingleTop = resetNavigation
                popUpTo(R.id.exploreTab)
            },
        )
    }

    /**
     * A resource id of 0 means there is no message, as with DeviceRegistrationState.NONE.
     */
    private fun showMessageResource(resourceId: Int) {
        if (resourceId != 0) {
            binding.notificationContainer.showSnackbarResource(
                message = resourceId,
                tint = R.color.Green,
            )
        }
    }

    /**
     * The view model is told before the registration screen opens. The outcome returns in
     * onActivityResult under DEVICE_REGISTRATION_REQUEST_CODE.
     */
    private fun startDeviceRegistration() {
        viewModel.onDeviceRegistrationStarted()
        startActivityForResult(RegisterDeviceActivity.createIntent(this), DEVICE_REGISTRATION_REQUEST_CODE)
    }

    /**
     * Dismissal and deferral are reported to the view model as two separate calls; the badge then
     * shows locally.
     */
    private fun onRegistrationDeferred() {
        viewModel.onRegistrationPopupDismissed()
        viewModel.onRegistrationDeferred()
        setMeBadgeVisible(true)
    }

    /**
     * The review info is requested first, and the flow launches only if that request succeeded; a
     * failed request is dropped without a message. The launch task's completion does not reveal
     * whether the user left a review, so its result is ignored.
     */
    private fun requestInAppReview() {
        val manager = ReviewManagerFactory.create(applicationContext)
        val requestTask = manager.requestReviewFlow()
        requestTask.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                val activity: Activity = this
                val flowTask = manager.launchReviewFlow(activity, request.result)
                flowTask.addOnCompleteListener { /* The review flow result is not used. */ }
            }
        }
    }

    /**
     * The snackbar container's top margin is set to 50dp before a 5000 ms message is shown. The
     * margin is changed only when the container's layout params are MarginLayoutParams.
     */
    private fun showRestartMessage(message: String) {
        val params = binding.notificationContainer.layoutParams as? ViewGroup.MarginLayoutParams
        params?.topMargin = dpToPx(50)
        binding.notificationContainer.showSnackbarMessage(
            message = message,
            length = 5000,
        )
    }

    override fun observeViewModel(viewModel: LandingViewModel) {
        with(viewModel) {
            // On true, shows the custom review dialog, replacing any copy under the same tag, then
            // marks the review as shown in the view model.
            inAppReviewDialog().observe(this@LandingActivity) {
                if (it) {
                    val dialog = CustomMainDialog.newInstance()
                    val ft = supportFragmentManager.beginTransaction()
                    val prev =
                        supportFragmentManager.findFragmentByTag("tag_in_app_review_custom_dialog")
                    if (prev != null) {
                        ft.remove(prev)
                    }
                    dialog.show(ft, "tag_in_app_review_custom_dialog")
                    viewModel.markReviewShown()
                }
            }
            // A confirmed answer in the custom dialog leads to the Play in-app review flow.
            reviewConfirmed().observe(this@LandingActivity) {
                if (it) {
                    requestInAppReview()
                }
            }
            meBadge().observe(this@LandingActivity) {
                setMeBadgeVisible(it)
            }
        }
    }

    /**
     * Overrides the title set by onDestinationChanged until the next destination change.
     */
    override fun onTitleChanged(titleText: String) {
        binding.toolbar.titleText.text = titleText
    }

    fun setToolbarBackVisible(visible: Boolean) {  // also the single jobs page's
        binding.toolbar.toolbarBack.visibility =
            if (visible) android.view.View.VISIBLE else android.view.View.GONE
    }

    /**
     * The badge is created on demand with an orange background. Hiding removes it entirely, so the
     * next show creates a new badge.
     */
    private fun setMeBadgeVisible(visible: Boolean) {
        if (visible) {
            binding.navView.getOrCreateBadge(R.id.meTab).apply {
                setBackgroundColor(ContextCompat.getColor(this@LandingActivity, R.color.Orange))
                isVisible = true
            }
        } else {
            binding.navView.removeBadge(R.id.meTab)
        }
    }

    private fun setNavViewVisible(visible: Boolean) {
        binding.navView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setInfoButtonVisible(visible: Boolean) {
        binding.toolbar.tbInfoBtn.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setSettingsButtonVisible(visible: Boolean) {
        binding.toolbar.settingsBtn.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setToolbarVisible(visible: Boolean) {
        binding.toolbar.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * True disables the filter icon and tints it dark gray; false enables it and tints it white.
     */
    fun setFilterIconActive(isActive: Boolean) {
        binding.toolbar.jobFilter.isEnabled = !isActive
        binding.toolbar.jobFilter.setColorFilter(
            ContextCompat.getColor(this,
                if (isActive) R.color.Gray_dark else R.color.White),
        )
    }

    fun setFilterDotVisible(visible: Boolean) {
        // INVISIBLE keeps the view's space, unlike the GONE used for the toolbar controls, so the
        // toolbar layout does not shift when the dot or filter toggles.
        binding.toolbar.filterDot.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setJobFilterVisible(isVisible: Boolean) {
        binding.toolbar.jobFilter.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    private fun handleStartDestination(intent: Intent) {
        val destinationKey = intent.getStringExtra(KEY_START_DESTINATION_EXTRA)
        // A missing or blank key returns early, so the extra is not removed and the nav graph's
        // own start destination stays.
        if (destinationKey.isNullOrBlank()) return

        // Any type not listed below falls to the else branch and selects Explore.
        val destinationType = DestinationType.findType(destinationKey)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_landing)

        val childFragmentManager =
            navHostFragment?.childFragmentManager

        when (destinationType) {
            DestinationType.LEARN_TAB -> {
                binding.navView.selectedItemId = R.id.learnTab
                currentTab = LandingTab.LEARN
            }
            DestinationType.EXPLORE_TEST_INVITATIONS, DestinationType.TEST_INVITATION_LIST -> {
                binding.navView.selectedItemId = R.id.exploreTab

                // The ExploreFragment is found only if the nav host already has it among its
                // fragments. Otherwise only the tab changes and no sub-tab is chosen. Invitation
                // keys pass false to selectAvailableTasks, while the available-tasks key passes
                // true.
                val exploreFragment =
                    childFragmentManager?.fragments?.filterIsInstance<ExploreFragment>()?.firstOrNull()

                if (exploreFragment != null && exploreFragment.isAdded) {
                    exploreFragment.selectAvailableTasks(false)
                }
                currentTab = LandingTab.EXPLORE
            }
            DestinationType.EXPLORE_AVAILABLE_TASKS -> {
                binding.navView.selectedItemId = R.id.exploreTab

                val exploreFragment =
                    childFragmentManager?.fragments?.filterIsInstance<ExploreFragment>()?.firstOrNull()

                if (exploreFragment != null && exploreFragment.isAdded) {
                    exploreFragment.selectAvailableTasks(true)
                }
                currentTab = LandingTab.EXPLORE
            }
            else -> {
                binding.navView.selectedItemId = R.id.exploreTab
                currentTab = LandingTab.EXPLORE
            }
        }

        // Removed after handling so a later pass over the same intent does not navigate again.
        intent.removeExtra(KEY_START_DESTINATION_EXTRA)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        if (requestCode == DEVICE_REGISTRATION_REQUEST_CODE) {
            // A missing extra or a value of another type becomes NONE. RESULT_OK with NONE shows
            // nothing, and any other result code reports cancellation whatever the state.
            val registrationState =
                data?.getSerializableExtra("key_device_registration_state")
                        as? DeviceRegistrationState
                    ?: DeviceRegistrationState.NONE
            if (resultCode == Activity.RESULT_OK) {
                showMessageResource(registrationState.messageResId)
            } else {
                viewModel.onRegistrationCancelled()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        // Pairs with the addOnDestinationChangedListener call in setupViews.
        navController?.removeOnDestinationChangedListener(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent is handled before setIntent, so getIntent afterwards returns it with the
        // start key already removed.
        handleStartDestination(intent)
        setIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from the registration screen or other activities.
        viewModel.onStarted()
    }

    companion object {
        /**
         * Identifies the registration result in onActivityResult; other request codes go to the
         * superclass.
         */
        private const val DEVICE_REGISTRATION_REQUEST_CODE = 1001
        const val KEY_RESTART_MESSAGE_EXTRA: String = "key_restart_message"
        const val KEY_START_DESTINATION_EXTRA: String = "key_start_destination"

        /**
         * A blank key is left out, so handleStartDestination returns early and the default start
         * destination applies.
         */
        fun createStartIntent(
            context: Context,
            startDestinationKey: String = "",
        ): Intent {
            val intent = Intent(context, LandingActivity::class.java)
            if (startDestinationKey.isNotBlank()) {
                intent.putExtra(KEY_START_DESTINATION_EXTRA, startDestinationKey)
            }
            return intent
        }

        /**
         * CLEAR_TASK with NEW_TASK finishes every activity in the task and starts this one as its
         * new root. setupViews then shows any restart message once.
         */
        fun createRestartIntent(
            context: Context,
            restartMessage: String = "",
            startDestinationKey: String = "",
        ): Intent {
            val intent = Intent(context, LandingActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            if (restartMessage.isNotBlank()) {
                intent.putExtra(KEY_RESTART_MESSAGE_EXTRA, restartMessage)
            }

            if (startDestinationKey.isNotBlank()) {
                intent.putExtra(KEY_START_DESTINATION_EXTRA, startDestinationKey)
            }
            return intent
        }
    }
}
