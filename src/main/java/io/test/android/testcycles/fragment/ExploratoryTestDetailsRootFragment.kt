/*
 * Hosts a test cycle's screen as a ViewPager2 of seven or eight child pages under a tab strip, and
 * routes the children's callbacks into tab titles, toolbar buttons and snackbars. setupViews reads
 * the cycle and invitation ids from the arguments, builds the pager and its TabLayoutMediator, and
 * adds a tab listener that picks the toolbar actions for each tab index. Child callbacks store
 * translation lists and the info flag in fields, which the tab listener and bindInvitation read
 * when the matching tab is current. A chat destination from the view model is held in
 * pendingReproductionId until tab 5 is selected, and onInvitationLoaded resizes the pager and
 * shows or hides the tab strip.
 */
package io.test.android.testcycles.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.dialog.PermissionFragment as BaseCoursePageFragment
import base.viewBinding
import app.ui.copyToClipboard
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.feedback.ui.TestFeedbackDetailsFragment
import invitation.TesterInvitationFragment
import io.test.android.R
import app.ui.binding.OnlineUsersToolbarBinding
import io.test.android.data.model.LanguageData
import io.test.android.data.model.TestFieldCountersData
import io.test.android.data.model.TesterInvitationData
import app.ui.binding.PagerWithTabsBinding as FragmentExploratoryTestDetailsRootBinding
import io.test.android.invitations.test.StartDestination
import io.test.android.invitations.test.TestInvitationDetailsViewModel
import io.test.android.showSnackbarResource
import app.ui.reproductions.MyReproductionsFragment
import team.TeamFragment
import zennelor.ZenneLorFragment
import ui.testcycle.LanguagePickerBottomSheet
import ui.testcycle.LanguagePickerBottomSheet.TranslationContentType
import app.support.KeyboardHelper as KeyboardUtils

/**
 * Implements the listener interfaces of the child pages, so their events arrive here. Tab
 * positions are hard-coded indices shared by createFragment, configureTabTitle, the tab listener,
 * bindInvitation and the count setters, so moving a page means changing all of them together.
 */
class ExploratoryTestDetailsRootFragment : BaseCoursePageFragment<TestInvitationDetailsViewModel>(
    R.layout.fragment_exploratory_test_details_root,
    TestInvitationDetailsViewModel::class,
), ChatRoomFragment.ChatEventsListener,
    InvitationDetailsFragment.InvitationDetailsListener,
    BugListFragment.BugListFragmentListener,
    MyReproductionsFragment.Listener,
    ZenneLorFragment.ZenneLorListener,
    TestSessionsFragment.TestCycleCountListener,
    LanguagePickerBottomSheet.LanguagePickerListener,
    TestFeedbackDetailsFragment.ResultListener {

    val binding: FragmentExploratoryTestDetailsRootBinding by viewBinding(FragmentExploratoryTestDetailsRootBinding::bind)
    /**
     * Calls getViewModel on every access instead of caching the instance.
     */
    private val viewModel: TestInvitationDetailsViewModel get() = getViewModel()
    // the toolbar binding's names of its title, back button and online users count
    private val OnlineUsersToolbarBinding.titleTv get() = toolbarTitleText
    private val OnlineUsersToolbarBinding.back get() = toolbarBack
    private val OnlineUsersToolbarBinding.onlineUsersTv get() = onlineUsersText
    /**
     * Kept so setFiltersVisibleInternal can detach and reattach it, which rebuilds the tabs after
     * the page count changes.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Set by bindInvitation and read on tabs 0, 1, 6 and 7 to decide whether the info button
     * shows.
     */
    private var infoContentAvailable: Boolean = false

    /**
     * Both ids stay empty until setupViews reads the arguments, and createFragment passes them to
     * every page, so they are set before the adapter is attached.
     */
    private var testCycleId: String = ""
    private var testInvitationId: String = ""

    /**
     * showInvitationDetails checks isNotEmpty on this before opening the dialog;
     * onInvitationRendered replaces it.
     */
    private var invitation = TesterInvitationData()
    /**
     * Each translation list holds an empty list when one or no language is offered, so isNotEmpty
     * alone decides whether the translate button shows.
     */
    private var testCycleTranslations: List<LanguageData> = emptyList()
    private var bugsTranslations: List<LanguageData> = emptyList()
    private var zenneLorTranslations: List<LanguageData> = emptyList()

    // Number of pager tabs; the feedback tab is only added when feedback is allowed
    private var offscreenPageLimit: Int = 7

    /**
     * Set by showReproduction and cleared once tab 5 has been selected; a blank value means
     * nothing is pending.
     */
    private var pendingReproductionId: String = ""

    override fun setupViews(savedInstanceState: Bundle?) {
        // Retrieve arguments from bundle
        testCycleId = arguments?.getString("key_test_cycle_id") ?: ""
        testInvitationId = arguments?.getString("key_test_invitation_id") ?: ""
        val title = arguments?.getString("key_test_title") ?: ""

        // Update UI
        val finalTitle = "#$testCycleId" + (if (title.isNotBlank()) ": $title" else "")
        binding.toolbar.titleTv.text = finalTitle

        // Setup back button
        binding.toolbar.back.setOnClickListener(this::onBackClicked)

        // Setup info button
        binding.toolbar.info.setOnClickListener(::showInvitationDetails)

        // Setup filter button
        binding.toolbar.filter.setOnClickListener(::onFilterClicked)

        // setup translate button
        binding.toolbar.translate.setOnClickListener(::showLanguageSelector)

        // Setup viewpager and its adapter
        val viewPager = binding.pager
        // With swiping off, pages change only through the tabs or setCurrentItem.
        viewPager.setUserInputEnabled(false)
        viewPager.adapter = PagerAdapter()

        // Setup viewpager tabs
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, viewPager) { tab, position ->
            configureTabTitle(tab, position)
        }
        // Attaching creates one tab per page and calls configureTabTitle for each, so the first
        // titles carry no counts.
        tabLayoutMediator?.attach()

        viewPager.setCurrentItem(0)

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Hide toolbar actions by default
                binding.toolbar.translate.isVisible = false
                binding.toolbar.info.isVisible = false
                binding.toolbar.filter.isVisible = false
                binding.toolbar.onlineUsersTv.isVisible = false
                val index = tab?.position
                // Runs after the reset above and may show the filter button and dot again, but
                // only for tab 2.
                updateFilterVisibility(index)
                when (index) {
                    0 -> {
                        binding.toolbar.translate.isVisible = testCycleTranslations.isNotEmpty()
                        binding.toolbar.info.isVisible = infoContentAvailable
                    }

                    // Tabs 1 and 6 show only the info button.
                    1, 6 -> {
                        binding.toolbar.info.isVisible = infoContentAvailable
                    }

                    2 -> {
                        binding.toolbar.translate.isVisible = bugsTranslations.isNotEmpty()
                    }

                    3 -> {
                        binding.toolbar.translate.isVisible = zenneLorTranslations.isNotEmpty()
                    }

                    5 -> {
                        binding.toolbar.onlineUsersTv.isVisible = true
                        // The pending message opens only if the chat page already exists and is
                        // added, but the id is cleared either way, so it is tried once.
                        if (pendingReproductionId.isNotBlank()) {
                            childFragmentManager.fragments.filterIsInstance<ChatRoomFragment>()
                                .firstOrNull()?.let { conversation ->
                                    if (conversation.isAdded) {
                                        conversation.openMessage(pendingReproductionId, pendingReproductionIndex)
                                    }
                                }
                            pendingReproductionId = ""
                        }
                    }

                    // This tab exists only when the pager has eight pages; its fragment reloads
                    // each time the tab is selected.
                    7 -> {
                        binding.toolbar.info.isVisible = infoContentAvailable
                        childFragmentManager.fragments.filterIsInstance<TestFeedbackDetailsFragment>()
                            .firstOrNull()?.reload()
                    }
                }
                // The keyboard is hidden on every tab change, whatever the index.
                KeyboardUtils.hideKeyboard(requireActivity())
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // do nothing
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // do nothing
            }
        })

        // The tab strip starts hidden with seven pages until onInvitationLoaded supplies the real
        // state.
        setFiltersVisibleInternal(false, false)
    }

    override fun observeViewModel(viewModel: TestInvitationDetailsViewModel) {
        viewModel.destination.observe(viewLifecycleOwner) {
            when (it) {
                is StartDestination.ChatDestination -> {
                    showReproduction(it.messageId, it.limit)
                    // Resetting to NoDestination after handling means the same chat destination is
                    // not acted on again when observation restarts.
                    viewModel.setPendingDestination(StartDestination.NoDestination)
                }

                else -> {
                    // do nothing
                }
            }
        }
    }

    private fun showReproduction(messageId: String, limit: Int) {
        // The id and limit are stored before the pager switches, because the tab listener for
        // position 5 reads them.
        pendingReproductionId = messageId
        pendingReproductionIndex = limit
        binding.pager.setCurrentItem(5)
    }

    /**
     * Shows or hides the tab strip and sets the page count. With visible true and hasFeedbackTab
     * true, the pager has 8 pages and an offscreen limit of 8; with visible false, the limit is
     * -1, ViewPager2's default. The adapter is notified before the mediator is reattached so the
     * rebuilt tabs match the new count. Reattaching resets titles to configureTabTitle's plain
     * text until the count setters run again.
     */
    private fun setFiltersVisibleInternal(visible: Boolean, hasFeedbackTab: Boolean) {
        with(binding.tabLayout) { isVisible = visible }
        offscreenPageLimit = if (hasFeedbackTab) 8 else 7
        binding.pager.adapter?.notifyDataSetChanged()
        tabLayoutMediator?.detach()
        tabLayoutMediator?.attach()
        binding.pager.offscreenPageLimit = if (visible) offscreenPageLimit else -1
    }

    /**
     * The ChatDestination limit, passed to openMessage along with the pending id.
     */
    private var pendingReproductionIndex = 0

    override fun onFeedbackSubmitted(isEdit: Boolean) {
        showFeedbackSavedMessage(isEdit)
        // Reloads the overview page's invitation so it reflects the saved feedback, if that page
        // exists.
        childFragmentManager.fragments.filterIsInstance<InvitationDetailsFragment>()
            .firstOrNull()?.loadInvitation()
    }

    override fun onCopyData(dataToCopy: String, resId: Int) {
        activity?.copyToClipboard(dataToCopy)
        // The snackbar stays for 5000 ms, as do the other confirmation messages here.
        binding.notificationContainer.showSnackbarResource(resId, tint = R.color.Green, length = 5000)
    }

    /**
     * Sends each counter to the same setter a child would call, which maps the value onto its tab
     * index.
     */
    private fun updateTabCounters(counters: TestFieldCountersData) {
        setBugCount(counters.bugs)
        onCountChanged(counters.myReproductions)
        onUnreadCountChanged(counters.chatMessages)
        onCountUpdated(counters.zenneLor)
        onTestCycleCountChanged(counters.testSessions)
    }

    override fun onBugsLoaded(availableTranslations: List<LanguageData>) {
        // Stores the list as zenneLorTranslations and updates the translate button right away only
        // when tab 3 is current; other tabs pick it up when selected.
        zenneLorTranslations = if (availableTranslations.size <= 1) emptyList() else availableTranslations
        if (binding.pager.currentItem == 3) {
            binding.toolbar.translate.isVisible = zenneLorTranslations.isNotEmpty()
        }
    }

    override fun setFiltersVisible(isVisible: Boolean) {
        // Only the filter dot changes; the filter button itself is handled by setBugsShown and
        // updateFilterVisibility.
        binding.toolbar.filterDot.isVisible = isVisible
    }

    override fun setBugsShown(shown: Boolean) {
        // The filter is only shown on the bugs tab
        if (binding.pager.currentItem == 2) {
            binding.toolbar.filter.isVisible = shown
        }
    }

    override fun onInvitationLoaded(invitation: TesterInvitationData) {
        // The tab strip and full offscreen limit apply only to a non-pending invitation with
        // access, and the feedback page is added when testFeedbackAllowed is true.
        setFiltersVisibleInternal(invitation.isPending.not() && invitation.hasAccess, invitation.testCycle.testFeedbackAllowed)
    }

    override fun onInvitationUpdated() {
        showInvitationAcceptedMessage()
    }

    override fun setLanguages(availableTranslations: List<LanguageData>) {
        // With a single language, the list is stored empty and the translate button stays hidden
        // on the bugs tab.
        bugsTranslations = if (availableTranslations.size <= 1) emptyList() else availableTranslations
        if (binding.pager.currentItem == 2) {
            binding.toolbar.translate.isVisible = bugsTranslations.isNotEmpty()
        }
    }

    override fun onLanguageSelected(language: LanguageData, contentType: TranslationContentType) {
        // Each language choice goes to the first matching child page; if that page has not been
        // created yet, nothing happens, and NONE falls through to the empty branch.
        when (contentType) {
            TranslationContentType.TEST_CYCLE -> {
                childFragmentManager.fragments.filterIsInstance<InvitationDetailsFragment>().firstOrNull()
                    ?.loadInvitation(languageCode = language.code)
            }

            TranslationContentType.BUGS -> {
                childFragmentManager.fragments.filterIsInstance<BugListFragment>().firstOrNull()
                    ?.setLanguage(language.code)
            }

            TranslationContentType.KNOWN_BUGS -> {
                childFragmentManager.fragments.filterIsInstance<ZenneLorFragment>().firstOrNull()?.setSearchQuery(language.code)
            }

            else -> {
                // do nothing
            }
        }
    }

    override fun onInvitationRendered(invitationData: TesterInvitationData) {
        bindInvitation(invitationData)
        updateTabCounters(invitationData.counters)
        invitation = invitationData
        // Runs after the title, counters and stored invitation are updated, so a chat destination
        // observed in observeViewModel switches to a fully labelled pager.
        viewModel.publishDestination()
    }

    override fun setBugCount(count: Int) {
        // The tab is looked up by index, and a missing tab makes the safe call skip. A count of 3
        // gives the bugs string followed by " (3)", while zero or a negative value leaves the
        // plain title.
        with(binding.tabLayout.getTabAt(2)) {
            val tabTitle = if (count > 0) " ($count)" else ""
            this?.text = getString(R.string.bugs) + tabTitle
        }
    }

    override fun onCountUpdated(count: Int) {
        with(binding.tabLayout.getTabAt(3)) {
            val tabTitle = if (count > 0) " ($count)" else ""
            this?.text = getString(R.string.known_bugs) + tabTitle
        }
    }

    override fun onCountChanged(count: Int) {
        with(binding.tabLayout.getTabAt(4)) {
            val tabTitle = if (count > 0) " ($count)" else ""
            this?.text = getString(R.string.tab_title_my_reproductions) + tabTitle
        }
    }

    override fun onTestCycleCountChanged(count: Int) {
        with(binding.tabLayout.getTabAt(1)) {
            val tabTitle = if (count > 0) " ($count)" else ""
            this?.text = getString(R.string.test_sessions) + tabTitle
        }
    }

    override fun onUnreadCountChanged(count: Int) {
        // Tab 5 is the chat page, so the unread message count is shown on it.
        with(binding.tabLayout.getTabAt(5)) {
            val tabTitle = if (count > 0) " ($count)" else ""
            this?.text = getString(R.string.chat) + tabTitle
        }
    }

    private fun bindInvitation(data: TesterInvitationData) {
        binding.toolbar.titleTv.text = data.testIdWithTitle
        testCycleTranslations = if (data.availableLanguages.size <= 1) emptyList() else data.availableLanguages
        infoContentAvailable = data.infoContentAvailable
        // Only tabs 0, 1 and 6 have their buttons refreshed here; other tabs get theirs from the
        // tab listener when selected.
        when (binding.pager.currentItem) {
            0 -> {
                binding.toolbar.translate.isVisible = testCycleTranslations.isNotEmpty()
                binding.toolbar.info.isVisible = infoContentAvailable
            }

            1, 6 -> {
                binding.toolbar.info.isVisible = infoContentAvailable
            }
        }
    }

    private fun updateFilterVisibility(index: Int?) {
        if (index != 2) {
            binding.toolbar.filter.isVisible = false
            binding.toolbar.filterDot.isVisible = false
            return
        }

        // If the bug list page has not been created, both checks are false, so the filter button
        // and dot stay hidden.
        val bugListFragment = childFragmentManager.fragments.filterIsInstance<BugListFragment>().firstOrNull()
        val hasBugs = bugListFragment?.hasBugs() == true
        val hasFilters = bugListFragment?.hasFilterChips() == true

        binding.toolbar.filter.isVisible = hasBugs
        binding.toolbar.filterDot.isVisible = hasFilters
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun showInvitationDetails(view: View) {
        if (invitation.isNotEmpty()) {
            val dialog = TesterInvitationFragment.newInstance(invitation)
            val supportFragmentManager = childFragmentManager
            val ft = supportFragmentManager.beginTransaction()
            // Any dialog already under this tag is removed in the same transaction before the new
            // one is shown, so repeated taps do not stack dialogs.
            supportFragmentManager.findFragmentByTag("tag_invitation_details")?.let(ft::remove)
            dialog.show(ft, "tag_invitation_details")
        }
    }

    private fun onFilterClicked(view: View) {
        when (binding.pager.currentItem) {
            2 -> { //bugs
                val bugListFragment = childFragmentManager.fragments.filterIsInstance<BugListFragment>().firstOrNull()
                // The filter dialog opens only on tab 2 and only while the bug list page is added.
                if (bugListFragment?.isAdded == true) {
                    bugListFragment.showFilterDialog()
                }
            }
        }
    }

    private fun showLanguageSelector(view: View) {
        // The content type and language list follow the current tab; any tab other than 0, 2 or 3
        // yields NONE, and then no picker opens.
        val (type, languages) = when (binding.pager.currentItem) {
            0 -> TranslationContentType.TEST_CYCLE to testCycleTranslations
            2 -> TranslationContentType.BUGS to bugsTranslations
            3 -> TranslationContentType.KNOWN_BUGS to zenneLorTranslations
            else -> TranslationContentType.NONE to emptyList()
        }

        if (type != TranslationContentType.NONE) {
            val bottomSheet = LanguagePickerBottomSheet.newInstance(languages, testCycleId, type)
            val supportFragmentManager = childFragmentManager
            val ft = supportFragmentManager.beginTransaction()
            supportFragmentManager.findFragmentByTag("tag_language_selector")?.let(ft::remove)
            bottomSheet.show(ft, "tag_language_selector")
        }
    }

    private fun configureTabTitle(tab: TabLayout.Tab, index: Int) {
        // Gives base titles without counts; an index above 7 gets empty text.
        val string = when (index) {
            0 -> getString(R.string.overview)
            1 -> getString(R.string.test_sessions)
            2 -> getString(R.string.bugs)
            3 -> getString(R.string.known_bugs)
            4 -> getString(R.string.tab_title_my_reproductions)
            5 -> getString(R.string.chat)
            6 -> getString(R.string.label_team)
            7 -> getString(R.string.tab_title_feedback)
            else -> {
                ""
            }
        }
        tab.text = string
    }

    private fun showInvitationAcceptedMessage() {
        binding.notificationContainer.showSnackbarResource(R.string.invitation_successfully_accepted_message, tint = R.color.Green, length = 5000)
    }

    private fun showFeedbackSavedMessage(isEdit: Boolean) {
        val messageId = if (isEdit) {
            R.string.note_feedback_successfully_updated
        } else {
            R.string.note_feedback_successfully_submitted
        }

        binding.notificationContainer.showSnackbarResource(messageId, tint = R.color.Green, length = 5000)
    }

    override fun onOnlineCountTextChanged(countText: String) {
        // Only the text changes here; the tab listener shows this view on tab 5 and hides it
        // elsewhere.
        binding.toolbar.onlineUsersTv.text = countText
    }

    override fun onStopRequested() {
        // Refreshes the sessions page if it exists.
        childFragmentManager.fragments.filterIsInstance<TestSessionsFragment>().firstOrNull()?.refresh()
    }

    /**
     * Uses childFragmentManager, which is why the child lookups elsewhere search
     * childFragmentManager.fragments. The count reads offscreenPageLimit, so it follows
     * setFiltersVisibleInternal.
     */
    private inner class PagerAdapter : FragmentStateAdapter(childFragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            return offscreenPageLimit
        }

        override fun createFragment(position: Int): Fragment {
            // Each position builds a new page from the stored ids, and an out-of-range position
            // falls back to the overview page.
            when (position) {
                0 -> return InvitationDetailsFragment.newInstance(testInvitationId, testCycleId)
                1 -> return TestSessionsFragment.newInstance(testCycleId)
                2 -> return BugListFragment.newInstance(testCycleId)
                3 -> return ZenneLorFragment.newInstance(testCycleId)
                4 -> return MyReproductionsFragment.newInstance(testCycleId)
                5 -> return ChatRoomFragment.newInstance(testCycleId)
                6 -> return TeamFragment.newInstance(testCycleId)
                7 -> return TestFeedbackDetailsFragment.newInstance(testCycleId)
                else -> return InvitationDetailsFragment.newInstance(testInvitationId, testCycleId)
            }
        }
    }

    companion object
}
