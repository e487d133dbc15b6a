/*
 * Shows a three-tab referral screen: a ViewPager2 whose adapter builds invite, quiz and
 * leaderboard child fragments, tied to a tab layout that supplies the titles. When an invite link
 * is reported ready through InviteActions, a non-blank link is tracked through the view model and
 * passed to the share helper.
 */
package io.test.android.login.ui.me.profile.invite

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.dialog.PermissionFragment
import base.viewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import invitetab.InviteTabFragment
import io.test.android.R
import app.ui.binding.ReferralsBinding as FragmentInviteFriendBinding
import leaderboard.LeaderboardFragment
import quiz.QuizPageFragment
import referral.InviteActions
import app.analytics.TesterReferralAnalytics
import app.ui.shareText

class InviteFriendFragment : PermissionFragment<TesterReferralAnalytics>(
    R.layout.fragment_invite_friend, TesterReferralAnalytics::class
),
    InviteActions {

    companion object

    private val binding by viewBinding(FragmentInviteFriendBinding::bind)
    private val viewModel get() = getViewModel()

    override fun setupViews(savedInstanceState: Bundle?) {
        val previewAdapter = TabPagerAdapter()
        val pager = binding.referralsPager
        // Disables swiping, so pages change only when a tab is selected through the mediator.
        pager.isUserInputEnabled = false
        pager.adapter = previewAdapter
        // Positions here must match createFragment so each tab title lines up with its page.
        TabLayoutMediator(binding.referralsTabLayout, pager) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.tab_title_invite)
                1 -> tab.text = getString(R.string.tab_title_referrals)
                2 -> tab.text = getString(R.string.tab_title_leaderboard)
            }
        }.attach()
        // The limit equals TAB_COUNT, so all three pages stay created and switching tabs does not
        // rebuild child fragments.
        pager.offscreenPageLimit = previewAdapter.itemCount
        attachTabListener()
    }

    fun onViewModelBound(viewModel: TesterReferralAnalytics) = Unit

    /**
     * Blank links are ignored; otherwise the share is tracked first, and the share helper is
     * skipped when the fragment has no context.
     */
    override fun onInviteLinkReady(invitationUrl: String) {
        if (invitationUrl.isNotBlank()) {
            viewModel.trackReferralLinkShared()
            context?.shareText(invitationUrl)
        }
    }

    private fun attachTabListener() {
        binding.referralsTabLayout.addOnTabSelectedListener(ScrollToTopTabListener())
    }

    private inner class TabPagerAdapter : FragmentStateAdapter(childFragmentManager, lifecycle) {
        override fun getItemCount(): Int = TAB_COUNT
        /**
         * The pager asks only for positions below getItemCount, so any other position throws.
         */
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> InviteTabFragment.newInstance()
            1 -> QuizPageFragment.newInstance()
            2 -> LeaderboardFragment.newInstance()
            else -> throw IllegalArgumentException("Position should be les than $TAB_COUNT, current value is: $position")
        }
    }

    private class ScrollToTopTabListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) = Unit
        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    }
}

private const val TAB_COUNT = 3
