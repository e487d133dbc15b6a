package io.test.android.testcase

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.dialog.PermissionFragment as BaseCoursePageFragment
import app.dialog.BaseViewModel
import base.viewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.feedback.ui.TestFeedbackDetailsFragment
import io.test.android.R
import io.test.android.data.model.TestFieldCountersData
import io.test.android.data.model.TesterInvitationData
import app.ui.binding.MainTabsBinding as FragmentTestCaseDetailsRootBinding
import app.ui.binding.OnlineUsersToolbarBinding
import io.test.android.invitations.test.StartDestination
import io.test.android.invitations.test.TestInvitationDetailsViewModel
import io.test.android.showSnackbarResource
import io.test.android.testcase.overview.TestCaseOverviewFragment
import io.test.android.testcycles.fragment.BugListFragment
import io.test.android.testcycles.fragment.ChatRoomFragment
import app.ui.reproductions.MyReproductionsFragment
import io.test.android.data.model.LanguageData
import app.ui.copyToClipboard
import zennelor.ZenneLorFragment
import team.TeamFragment

class TestCaseDetailsRootFragment :
    BaseCoursePageFragment<TestInvitationDetailsViewModel>(
        layoutId = R.layout.fragment_test_case_details_root,
        viewModelClass = TestInvitationDetailsViewModel::class
    ),
    TestCaseOverviewFragment.InvitationDetailsListener,
    BugListFragment.BugListFragmentListener,
    MyReproductionsFragment.Listener,
    ZenneLorFragment.ZenneLorListener,
    ChatRoomFragment.ChatEventsListener,
    TestFeedbackDetailsFragment.ResultListener {

    private val binding: FragmentTestCaseDetailsRootBinding by viewBinding(FragmentTestCaseDetailsRootBinding::bind)
    private val viewModel: TestInvitationDetailsViewModel get() = getViewModel()
    // the toolbar binding's names of its title, back button and online users count
    private val OnlineUsersToolbarBinding.toolbarTitle get() = toolbarTitleText
    private val OnlineUsersToolbarBinding.backButton get() = toolbarBack
    private val OnlineUsersToolbarBinding.onlineUsersTv get() = onlineUsersText

    private var invitationId = ""
    private var testCycleId = ""

    private var currentTab = 0
    private var pendingCount = 0
    private var pendingText = ""

    private var tabLayoutMediator: TabLayoutMediator? = null
    private var offscreenLimit = 6

    private fun updateTabVisibility(visible: Boolean, feedbackAllowed: Boolean) {
        binding.tabLayout.visibility = if (visible) View.VISIBLE else View.GONE
        // The page count and the offscreen limit share this value: 7 pages when feedback is
        // allowed (positions 0 to 6), otherwise 6, which drops the feedback tab at position 6.
        offscreenLimit = if (feedbackAllowed) 7 else 6
        binding.pager.adapter?.notifyDataSetChanged()

        // The mediator builds its tabs only on attach, so after the page count changes it is
        // re-attached to rebuild them. configureTab resets every title without its badge, so
        // callers set the counters after this.
        tabLayoutMediator?.detach()
        tabLayoutMediator?.attach()

        // While tabs are hidden, only the default lazy limit applies. Once shown, every page is
        // kept alive, so the tab lookups in childFragmentManager can find them.
        binding.pager.offscreenPageLimit = if (visible) offscreenLimit else ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
    }

    // Hosted fragment callbacks
    override fun onTitleChanged(title: String) {
        binding.toolbar.toolbarTitle.text = title
    }

    override fun onOnlineCountTextChanged(countText: String) {
        binding.toolbar.onlineUsersTv.text = countText
    }

    override fun onInvitationUpdated(invitation: TesterInvitationData) {
        // This must run before updateCounters, because rebuilding the tabs clears their badges.
        updateTabVisibility(!invitation.isPending && invitation.hasAccess, invitation.testCycle.testFeedbackAllowed)
        updateCounters(invitation.counters)

        // These positions match the ones that show the info button in onTabSelected, since a
        // rebuild does not fire that listener for the current tab.
        binding.toolbar.info.isVisible =
            currentTab == 0 ||
                    currentTab == 5 ||
                    currentTab == 6

        viewModel.publishDestination()
    }

    fun onViewModelAttached(viewModel: BaseViewModel) {
        observeViewModel(viewModel as TestInvitationDetailsViewModel)
    }

    override fun observeViewModel(viewModel: TestInvitationDetailsViewModel) {
        viewModel.destination.observe(viewLifecycleOwner) { handleViewModelEvent(viewModel, it) }
    }

    private fun handleViewModelEvent(viewModel: TestInvitationDetailsViewModel, event: StartDestination) {
        when (event) {
            is StartDestination.ChatDestination -> {
                openChatTab(event.messageId, event.limit)
                // Reset so a redelivered chat destination is not opened a second time. All other
                // destinations are ignored here.
                viewModel.setPendingDestination(StartDestination.NoDestination)
            }
            else -> {}
        }
    }

    override fun onInvitationActive() {
        showInvitationAcceptedMessage()
    }

    private fun showInvitationAcceptedMessage() {
        showNotification(R.string.invitation_successfully_accepted_message)
    }

    override fun onFeedbackSubmitted(isUpdate: Boolean) {
        val messageId = if (isUpdate) R.string.note_feedback_successfully_updated
        else R.string.note_feedback_successfully_submitted
        showNotification(messageId)
        childFragmentManager.fragments.filterIsInstance<TestCaseOverviewFragment>().firstOrNull()?.loadInvitation()
    }

    private fun showNotification(@StringRes messageId: Int) {
        binding.notificationContainer.showSnackbarResource(
            message = messageId,
            tint = R.color.Green,
            length = 5000
        )
    }

    private fun openChatTab(text: String, count: Int) {
        // The message is held until the chat tab is selected. If the pager is already on position
        // 4, no selection fires and it waits for the next one.
        pendingText = text
        pendingCount = count

        // Paging only happens through code or tab taps, because swiping is disabled in
        // configureTabsAndPager.
        binding.pager.setCurrentItem(4)
    }

    private fun updateBugsBadge(count: Int) {
        val badge = getBadge(count)
        val tab = binding.tabLayout.getTabAt(1)
        val text = getString(R.string.bugs) + badge
        tab?.text = text
    }

    /**
     * For example, 3 gives " (3)". Zero or a negative count gives an empty suffix.
     */
    private fun getBadge(count: Int) = if (count > 0) " ($count)" else ""

    override fun setBugCount(count: Int) {
        updateBugsBadge(count)
    }

    override fun onCountUpdated(count: Int) {
        val badge = if (count > 0) " ($count)" else ""
        val tab = binding.tabLayout.getTabAt(2)
        tab?.text = getString(R.string.known_bugs) + badge
    }

    override fun onCountChanged(count: Int) {
        val badge = getBadge(count)
        val tab = binding.tabLayout.getTabAt(3)
        tab?.text = getString(R.string.tab_title_my_reproductions) + badge
    }

    /**
     * Applies the bug and chat badges from the invitation. Other badges arrive through their own
     * callbacks.
     */
    private fun updateCounters(newCounters: TestFieldCountersData) = newCounters.run {
        updateBugsBadge(bugs)
        updateChatBadge(chatMessages)
    }


    override fun onUnreadCountChanged(unreadCount: Int) {
        updateChatBadge(unreadCount)
    }

    private fun updateChatBadge(count: Int) {
        val badge = getBadge(count)
        val tab = binding.tabLayout.getTabAt(4)
        val text = getString(R.string.chat) + badge
        tab?.text = text
    }

    override fun copyToClipboard(dataToCopy: String, messageId: Int) {
        activity?.copyToClipboard(dataToCopy)
        showNotification(messageId)
    }

    override fun setFiltersVisible(visible: Boolean) {
    }

    override fun setBugsShown(shown: Boolean) {
    }

    override fun setLanguages(availableTranslations: List<LanguageData>) {
    }

    override fun onBugsLoaded(availableTranslations: List<LanguageData>) {
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // A missing argument becomes an empty string instead of null.
        invitationId = arguments?.getString("key_test_invitation_id").orEmpty()
        testCycleId = arguments?.getString("key_test_cycle_id").orEmpty()
        val testTitle = arguments?.getString("key_test_title").orEmpty()

        // For example, cycle "42" and title "Login" give "#42: Login". A blank title gives "#42".
        val title = if (testTitle.isBlank()) {
            "#$testCycleId"
        } else {
            "#$testCycleId: $testTitle"
        }

        binding.toolbar.toolbarTitle.text = title

        binding.toolbar.backButton.setOnClickListener { view ->
            onBackClicked(view)
        }
        binding.toolbar.info.setOnClickListener {
            onInfoClicked(it)
        }

        configureTabsAndPager()
        // Tabs start hidden with six pages until onInvitationUpdated reports access and whether
        // feedback is allowed.
        updateTabVisibility(false, false)
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun onInfoClicked(view: View) {
        val overview =
            childFragmentManager.fragments.filterIsInstance<TestCaseOverviewFragment>().firstOrNull()
        if (overview?.isAdded == true) {
            overview.showTestCaseInfo()
        }
    }

    private fun configureTabsAndPager() {
        binding.pager.apply {
            // Swiping is turned off so the user can only move between pages through the tab bar.
            isUserInputEnabled = false
            adapter = TabsPagerAdapter()
        }

        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            configureTab(tab, position)
        }.apply { attach() }

        binding.pager.setCurrentItem(0)

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                binding.apply {
                    toolbar.info.isVisible = false
                    toolbar.onlineUsersTv.isGone = true
                }

                // A null tab counts as the overview tab.
                currentTab = tab?.position ?: 0
                when (tab?.position) {
                    0,
                    5 -> {
                        binding.toolbar.info.isVisible = true
                    }

                    6 -> {
                        binding.toolbar.info.isVisible = true
                        val feedback = childFragmentManager.fragments.filterIsInstance<TestFeedbackDetailsFragment>()
                        feedback.firstOrNull()?.reload()
                    }

                    4 -> {
                        binding.toolbar.onlineUsersTv.isVisible = true

                        // The pending text is cleared even when the chat page is not added yet,
                        // which drops that request.
                        if (pendingText.isNotBlank()) {
                            val chats = childFragmentManager.fragments.filterIsInstance<ChatRoomFragment>()
                            val chat = chats.firstOrNull()
                            if (chat?.isAdded == true) {
                                chat.openMessage(pendingText, pendingCount)
                            }
                            pendingText = ""
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * These positions must match createFragment in TabsPagerAdapter and the indices used by the
     * badge updaters.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = when (position) {
            0 -> getString(R.string.overview)
            1 -> getString(R.string.bugs)
            2 -> getString(R.string.known_bugs)
            3 -> getString(R.string.tab_title_my_reproductions)
            5 -> getString(R.string.label_team)
            4 -> getString(R.string.chat)
            6 -> getString(R.string.tab_title_feedback)
            else -> ""
        }
    }

    private inner class TabsPagerAdapter :
        FragmentStateAdapter(childFragmentManager, lifecycle) {

        /**
         * This reads offscreenLimit, so notifyDataSetChanged must follow any change to it.
         */
        override fun getItemCount(): Int = offscreenLimit

        /**
         * Position 0, and any position without a case, gets the overview page.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                1 -> BugListFragment.newInstance(testCycleId)
                2 -> ZenneLorFragment.newInstance(testCycleId)
                3 -> MyReproductionsFragment.newInstance(testCycleId)
                4 -> ChatRoomFragment.newInstance(testCycleId)
                5 -> TeamFragment.newInstance(testCycleId)
                6 -> TestFeedbackDetailsFragment.Factory.newInstance(testCycleId)
                else -> TestCaseOverviewFragment.newInstance(testerInvitationId = invitationId, testCycleId = testCycleId)
            }
        }
    }

    companion object

}
