/*
 * Shows the referral leaderboard in a list backed by ReferralViewModel. It loads once on setup and
 * again on each pull-to-refresh. The view model's loadingState drives the refresh spinner. Each
 * leaderBoard update replaces the adapter's rows, toggles the empty state and rebinds the share
 * button to that update's invitation URL.
 */
package leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.dialog.PermissionFragment
import app.dialog.ViewModelOwner
import app.ui.binding.ReferralLeaderBoardItemBinding
import app.ui.binding.ReferralsLeadersBinding
import app.ui.loadImage
import app.ui.setupRecyclerView
import base.viewBinding
import io.test.android.R
import io.test.android.data.model.LeaderBoardTesterData
import referral.InviteActions
import referral.ReferralViewModel

// The leaderboard tab of InviteFriendFragment: the testers with the most referral badges; "share" hands the link to the host.
class LeaderboardFragment : PermissionFragment<ReferralViewModel>(
    R.layout.view_referrals_leaders, ReferralViewModel::class, ViewModelOwner.SELF
) {
    private val binding by viewBinding(ReferralsLeadersBinding::bind)
    /**
     * Created with the fragment rather than its view, and attached again by setupRecyclerView each
     * time the view is built.
     */
    private val adapter = LeadersAdapter()

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.referralsLeadersRecycler.setupRecyclerView(requireContext(), adapter)
        binding.swipeRefresh.setOnRefreshListener { getViewModel().loadLeaderBoard() }
        // Runs on every setupViews call, so a recreated view fetches the leaderboard again.
        getViewModel().loadLeaderBoard()
    }

    override fun bindViewModel(viewModel: ReferralViewModel) {
        viewModel.loadingState.observe(viewLifecycleOwner) { binding.swipeRefresh.isRefreshing = it }
        viewModel.leaderBoard.observe(viewLifecycleOwner) { leaderBoard ->
            adapter.testers = leaderBoard.testers
            binding.emptyState.isVisible = leaderBoard.testers.isEmpty()
            // The listener is replaced on every update, so it always shares the newest URL. Until
            // the first update the button has no listener. If the parent is not InviteActions, a
            // click does nothing.
            binding.shareLinkButton.setOnClickListener { (parentFragment as? InviteActions)?.onInviteLinkReady(leaderBoard.invitationUrl) }
        }
    }

    private class LeadersAdapter : RecyclerView.Adapter<LeadersAdapter.ViewHolder>() {
        var testers: List<LeaderBoardTesterData> = emptyList()
            set(value) { field = value; notifyDataSetChanged() }

        override fun getItemCount() = testers.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ReferralLeaderBoardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val tester = testers[position]
            // The rank comes from the position, so the order the server returns is the ranking:
            // index 0 shows 1, index 9 shows 10.
            holder.binding.leaderboardRankTv.text = (position + 1).toString()
            holder.binding.testerNameTv.text = tester.name
            // The badge count is shown as a plain number, with no formatting.
            holder.binding.testerBadgesTv.text = tester.badgeCount.toString()
            holder.binding.avatarImage.loadImage(tester.image, R.drawable.ic_profile)
        }

        class ViewHolder(val binding: ReferralLeaderBoardItemBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        fun newInstance() = LeaderboardFragment()
    }
}
