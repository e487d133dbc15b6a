/*
 * Acts as the profile settings hub. Most rows navigate through the navigation graph, one row opens
 * a fixed policies page through ErrorDialogs.openUrl, and another opens the view model's linkUrl.
 * The view model is refreshed on every onStart and on each swipe; the refreshing and loading
 * values drive the swipe spinner and the loading indicator. notificationsSchedule decides whether
 * the pause row shows a duration text or an arrow icon. When loggedOut emits true, the fragment
 * acknowledges it and restarts at LoginActivity with the task cleared. The arguments can ask for a
 * one-time jump to personal settings during setup.
 */
package io.test.android.profile.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.dialog.PermissionFragment
import base.viewBinding
import io.test.android.R
import io.test.android.data.model.NotificationsScheduleData
import io.test.android.login.LoginActivity
import app.support.ErrorDialogs
import app.ui.binding.AccountSettingsBinding
import viewmodel.SettingsViewModel

/**
 * Main profile data shell screen.
 *
 * Allows the navigation to various profile and account details.
 */
class SettingsFragment : PermissionFragment<SettingsViewModel>(R.layout.fragment_settings, SettingsViewModel::class) {
    private val binding by viewBinding(AccountSettingsBinding::bind)
    /**
     * A getter, so getViewModel() runs on every access instead of being stored.
     */
    private val viewModel: SettingsViewModel get() = getViewModel()
    private val AccountSettingsBinding.versionText get() = appVersionValue
    private val AccountSettingsBinding.swipeRefreshLayout get() = refreshLayout
    private val AccountSettingsBinding.personalSettingsButton get() = personalDataView
    private val AccountSettingsBinding.experienceSettingsButton get() = skillsAndExperienceView
    private val AccountSettingsBinding.paymentTestingButton get() = paymentTestingView
    private val AccountSettingsBinding.accountManagementButton get() = accountManagementView
    private val AccountSettingsBinding.notificationGroupsButton get() = notificationsView
    private val AccountSettingsBinding.pauseNotificationsButton get() = pauseNotificationsView
    private val AccountSettingsBinding.policiesButton get() = termsConditionsView
    /**
     * The logoutButton view is used under this name; its click goes to onPauseToggleClicked, not
     * to any logout call.
     */
    private val AccountSettingsBinding.externalLinkButton get() = logoutButton

    override fun bindViewModel(viewModel: SettingsViewModel) {
        viewModel.refreshing.observe(viewLifecycleOwner) { updateRefreshing(it) }
        viewModel.loading.observe(viewLifecycleOwner) { showLoading(it) }
        viewModel.notificationsSchedule.observe(viewLifecycleOwner) { handleSchedule(it) }
        // The view model is passed so handleLogout can call onLogoutHandled on it.
        viewModel.loggedOut.observe(viewLifecycleOwner) { handleLogout(viewModel, it) }
    }

    override fun onStart() {
        super.onStart()
        // Refreshing on each start reloads the data when the user comes back from a sub-screen. A
        // swipe calls the same refresh through refreshData.
        viewModel.refresh()
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.versionText.text = "11.11.1"
        // refreshData takes no parameters, so its reference fits the refresh listener directly.
        binding.swipeRefreshLayout.setOnRefreshListener(::refreshData)
        binding.personalSettingsButton.setOnClickListener(::openPersonalSettings)
        binding.experienceSettingsButton.setOnClickListener(::openExperienceSettings)
        binding.paymentTestingButton.setOnClickListener(::openPaymentTesting)
        binding.accountManagementButton.setOnClickListener(::openAccountManagement)
        binding.notificationGroupsButton.setOnClickListener(::openNotificationGroupSettings)
        binding.pauseNotificationsButton.setOnClickListener(::openPauseNotifications)
        binding.policiesButton.setOnClickListener(::openPolicies)
        // A click here ends in togglePauseNotifications, which opens linkUrl when it is set.
        binding.externalLinkButton.setOnClickListener(::onPauseToggleClicked)

        // The key is removed before navigating, so a later setupViews with the same arguments
        // bundle does not jump to personal settings again. Any other value, or no arguments,
        // leaves the user on this screen.
        val startDestination = arguments?.getString(KEY_START_DESTINATION)
        if (startDestination == DESTINATION_PERSONAL_DATA) {
            arguments?.remove(KEY_START_DESTINATION)
            findNavController().navigate(R.id.action_settingsFragment_to_personalSettingsFragment)
        }
    }

    private fun refreshData() {
        viewModel.refresh()
    }

    private fun openPersonalSettings(view: View) {
        findNavController().navigate(R.id.action_settingsFragment_to_personalSettingsFragment)
    }

    private fun openExperienceSettings(view: View) {
        findNavController().navigate(R.id.action_settingsFragment_to_experienceSettingsFragment)
    }

    private fun openPaymentTesting(view: View) {
        findNavController().navigate(R.id.action_settingsFragment_to_paymentTestingFragment)
    }

    private fun openAccountManagement(view: View) {
        findNavController().navigate(R.id.action_settingsFragment_to_accountManagement)
    }

    private fun openNotificationGroupSettings(view: View) {
        findNavController()
            .navigate(R.id.action_settingsFragment_to_notificationGroupSettingsFragment)
    }

    private fun openPauseNotifications(view: View) {
        findNavController().navigate(R.id.action_settingsFragment_to_pauseNotificationsFragment)
    }

    private fun openPolicies(view: View) {
        // The address is the fixed companion constant, not a value from the view model.
        ErrorDialogs.openUrl(requireContext(), POLICIES_URL)
    }

    private fun onPauseToggleClicked(view: View) {
        togglePauseNotifications()
    }

    // Opens the view model's link if there is one and reports whether it was opened
    private fun togglePauseNotifications() {
        val errorMessage = viewModel.linkUrl
        // A blank linkUrl opens nothing, but onLinkClicked(false) is still called, so the view
        // model hears about every click with the outcome.
        if (!errorMessage.isBlank()) {
            ErrorDialogs.openUrl(requireContext(), errorMessage)
            viewModel.onLinkClicked(true)
        } else {
            viewModel.onLinkClicked(false)
        }
    }

    private fun showLoading(show: Boolean) {
        binding.loadingIndicator.isVisible = show
    }

    private fun handleSchedule(data: NotificationsScheduleData) {
        bindSchedule(data)
    }

    private fun handleLogout(viewModel: SettingsViewModel, isDeleted: Boolean) {
        // False emissions are ignored, so only a true value leaves this screen.
        if (isDeleted) {
            // Acknowledged before the activity check, so it runs even if the fragment is detached
            // and no navigation happens.
            viewModel.onLogoutHandled()
            activity?.let {
                val intent = Intent(it, LoginActivity::class.java)
                // Clearing the task means Back cannot return to the logged-out session's screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                it.finish()
            }
        }
    }

    private fun updateRefreshing(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    private fun bindSchedule(data: NotificationsScheduleData) {
        // Paused means a positive resume time. For example, 3600 shows pausedForText and hides the
        // arrow, while 0 or a negative value hides the text and shows the arrow.
        val isPaused = data.pushNotificationResumeSeconds > 0
        // The text is set even when nothing is paused; in that case it is only hidden.
        binding.pauseDurationView.text = data.pausedForText
        binding.pauseDurationView.isVisible = isPaused
        binding.pauseNotificationsArrowIcon.isVisible = !isPaused
    }

    companion object {
        private const val POLICIES_URL = "https://company.example/policies"
        /**
         * Read once in setupViews; only the DESTINATION_PERSONAL_DATA value triggers navigation.
         */
        private const val KEY_START_DESTINATION = "key_start_destination"
        private const val DESTINATION_PERSONAL_DATA = "destination_personal_data"
    }
}
