/*
 * Hosts a three-page pager (invitations, available tasks, opportunities) with swiping turned off,
 * and turns view model events into dialogs, page changes and permission callbacks. setupViews must
 * run first: it builds the pager and tabs, and each selected tab then shows or hides the job
 * filter in the hosting LandingActivity. bindViewModel observes the view model's streams.
 * Feature-increment lists open a dialog whose confirm or dismiss goes back to the view model, and
 * permission results either show the notification dialog or go to the attached listener. That
 * listener is the host context, taken in onAttach and cleared in onDetach.
 */
package io.test.android.login.ui.explore

import android.Manifest
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.dialog.PermissionFragment
import base.viewBinding
import app.invitations.TestInvitationsFragment
import app.support.PermissionType
import app.ui.binding.ExploreBinding as FragmentExploreBinding
import app.ui.hasPermission
import features.FeatureIncrementDialog
import notifications.NotificationPermissionDialog
import io.test.android.R
import io.test.android.data.model.AcademyCourseData
import io.test.android.data.model.FeatureIncrementType
import io.test.android.login.LandingActivity
import explore.ExploreView
import explore.ExploreViewModel
import app.opportunity.TestingOpportunitiesFragment as QuizPageFragment  // the opportunities page (quiz.QuizPageFragment is invite friends' referrals tab)
import jalrodex.JalroDexFragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ExploreFragment : PermissionFragment<ExploreViewModel>(R.layout.fragment_explore, ExploreViewModel::class),
    NotificationPermissionDialog.Listener,
    FeatureIncrementDialog.Listener,
    ExploreView {

    private val binding by viewBinding(FragmentExploreBinding::bind)

    /**
     * Stays null when the host context does not implement PermissionListener, which makes every
     * listener call here a no-op.
     */
    private var listener: PermissionListener? = null

    var course: AcademyCourseData = AcademyCourseData()

    private val viewModel get() = getViewModel()

    override fun setupViews(savedInstanceState: Bundle?) {
        // Pages change only by tab taps or setCurrentItem calls, never by swiping.
        binding.explorePager.isUserInputEnabled = false
        binding.explorePager.adapter = TabsPagerAdapter()

        // Called after the adapter is set, because the mediator reads the adapter's item count (3)
        // to build one tab per page.
        TabLayoutMediator(binding.exploreTabLayout, binding.explorePager) { tab, position ->
            configureTabTitle(tab, position)
        }.attach()

        setupTabListener()
    }

    override fun onAddLanguageClicked() {
        findNavController().navigate(R.id.action_exploreFragment_to_addLanguageFragment)
    }

    override fun onSingleTaskSelected(invitationId: String, jobTitle: String) {
        val args = bundleOf(
            "key_single_task_id" to invitationId,
            "key_single_task_title" to jobTitle
        )
        findNavController().navigate(R.id.action_exploreFragment_to_singleTaskRoot, args)
    }

    /**
     * Positions must match createFragment's order. Any other position leaves the tab without text.
     */
    private fun configureTabTitle(tab: TabLayout.Tab, position: Int) {
        when (position) {
            0 -> tab.text = getString(R.string.label_test_invitations)
            1 -> tab.text = getString(R.string.label_available_tasks)
            2 -> tab.text = getString(R.string.tab_title_opportunities)
        }
    }

    private fun setupTabListener() {
        binding.exploreTabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Tabs are told apart by their trimmed titles
                    val title = tab?.text?.trim()

                    // The titles compared here are the ones configureTabTitle sets. A title
                    // matching none of the three leaves the activity's filter state unchanged.
                    val isEarn = title == getString(R.string.tab_title_opportunities).trim()
                    val isInvitations = title == getString(R.string.label_test_invitations).trim()

                    when {
                        isInvitations || isEarn -> {
                            (activity as? LandingActivity)?.setJobFilterVisible(false)
                            (activity as? LandingActivity)?.setFilterDotVisible(false)
                        }


                        // The filter is shown, and its dot appears only when
                        // JalroDexFragment.hasFilterChips() returns true.
                        title == getString(R.string.label_available_tasks).trim() -> {
                            (activity as? LandingActivity)?.setJobFilterVisible(true)
                            (activity as? LandingActivity)?.setFilterDotVisible(JalroDexFragment.hasFilterChips())
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            }
        )
    }

    private inner class TabsPagerAdapter :
        FragmentStateAdapter(childFragmentManager, lifecycle) {

        /**
         * Position 1 is the available-tasks page, which setCurrentItem(1) elsewhere relies on.
         * Positions outside 0..2 throw, although getItemCount keeps the pager within that range.
         */
        override fun createFragment(position: Int): Fragment =
            when (position) {
                0 -> TestInvitationsFragment.newInstance()
                1 -> JalroDexFragment.newInstance()
                2 -> QuizPageFragment.newInstance()
                else -> throw IllegalArgumentException(
                    "Position should be les than 3, current value is: $position",
                )
            }

        override fun getItemCount(): Int = 3
    }

    // ==================== View model binding ====================

    override fun bindViewModel(vm: ExploreViewModel) {
        // Observers are tied to viewLifecycleOwner, so they stop with the view and do not touch
        // binding after the view is destroyed.
        vm.featureIncrements.observe(viewLifecycleOwner) { increments ->
            showFeatureIncrementDialog(increments)
        }

        vm.permissionResult.observe(viewLifecycleOwner) { granted ->
            handlePermissionResult(vm, granted)
        }

        vm.notificationEnabled.observe(viewLifecycleOwner) { granted ->
            if (granted) {
                notifyPermissionGranted()
            }
        }

        // true moves to page 1 (available tasks) and false to page 0 (invitations). This observer
        // never selects page 2.
        vm.tabSelection.observe(viewLifecycleOwner) { availableTasks ->
            if (availableTasks) {
                binding.explorePager.setCurrentItem(1)
            } else {
                binding.explorePager.setCurrentItem(0)
            }
        }
    }

    private fun handlePermissionResult(vm: ExploreViewModel, granted: Boolean) {
        // If notifications are already allowed, the dialog is skipped and the listener is told
        // directly.
        val notificationsAlreadyEnabled = context.hasPermission(Manifest.permission.POST_NOTIFICATIONS)
        if (!notificationsAlreadyEnabled) {
            // showRationale is true only when granted is true and the system says no rationale is
            // needed. For example, granted=true and no rationale gives a dialog built with true,
            // and the view model records true.
            val showRationale =
                granted && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
            NotificationPermissionDialog.newInstance(showRationale)
                .show(childFragmentManager, "GetNotifiedDialog")
            vm.updateRationaleShown(showRationale)
        } else {
            listener?.onPermissionRequested()
        }
    }

    // ==================== PermissionFragment Action ====================

    override fun onPermissionGranted(requestCode: Int) {
        // Only the notification request code reaches the view model. Other granted permissions are
        // ignored here.
        val type = PermissionType.fromCode(requestCode)
        if (type == PermissionType.NOTIFICATION_PERMISSION) {
            viewModel.onNotificationPermissionGranted()
        }
    }

    // ==================== FeatureIncrementDialog.Listener ====================

    private fun showFeatureIncrementDialog(increments: List<FeatureIncrementType>) {
        FeatureIncrementDialog.newInstance(increments)
            .show(childFragmentManager, "FeatureIncrementDialog")
    }

    override fun onFeatureIncrementConfirmed(type: FeatureIncrementType) {
        // The view model is told before any page change. Only PROMO_CUSTOM_SINGLE_TASKS moves the
        // pager, to page 1.
        viewModel.onFeatureIncrementShown(type)
        when (type) {
            FeatureIncrementType.PROMO_CUSTOM_SINGLE_TASKS -> {
                binding.explorePager.setCurrentItem(1)
            }
            else -> Unit
        }
    }

    override fun onFeatureIncrementDismissed(type: FeatureIncrementType) {
        viewModel.onFeatureIncrementDismissed(type)
    }

    // ==================== Lifecycle ====================

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast yields null for hosts that don't implement the interface, rather than
        // throwing.
        listener = context as? PermissionListener
    }

    override fun onDetach() {
        // Cleared before super.onDetach so that later observer or dialog callbacks cannot reach a
        // host that has gone.
        listener = null
        super.onDetach()
    }

    // ==================== NotificationPermissionDialog.Listener ====================

    override fun onNotificationPromptRequested() {
        viewModel.markPromptShown()
    }

    override fun onNotificationDialogResult(wentToSettings: Boolean) {
        // true opens the app's settings for notifications. Otherwise the permission is requested
        // again, and only after that is the denial reported to the view model.
        if (wentToSettings) {
            openAppSettings(PermissionType.NOTIFICATION_PERMISSION)
        } else {
            requestNotificationPermission()
            viewModel.onPermissionDenied()
        }
    }

    // ==================== Permission Result ====================

    private fun notifyPermissionGranted() = listener?.onPermissionRequested()

    // ==================== Public API ====================

    fun selectAvailableTasks(selected: Boolean) {
        // The change goes through the view model's tabSelection observer to reach the pager, so
        // the page moves only while the view is being observed.
        viewModel.selectAvailableTasks(selected)
    }

    // ==================== Public Listener ====================

    interface PermissionListener {
        /**
         * Called when notification permission is already held or has just been enabled, as
         * reported by the view model.
         */
        fun onPermissionRequested()
    }

    companion object

}
