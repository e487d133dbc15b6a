/*
 * Lists the testers this tester referred, backed by ReferralViewModel. The referrals load once on
 * setup and again on pull-to-refresh. The view model's loadingState drives the refresh spinner.
 * Each referrals update refills the adapter, shows the empty state when nobody was referred, and
 * points the share button at that update's invitation URL.
 */
package quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.dialog.PermissionFragment
import app.dialog.ViewModelOwner
import app.ui.binding.ReferralItemBinding
import app.ui.binding.ReferralsBinding2
import app.ui.loadImage
import app.ui.setupRecyclerView
import base.viewBinding
import io.test.android.R
import io.test.android.data.model.ReferredTesterData
import referral.InviteActions
import referral.ReferralViewModel

// The referrals tab of InviteFriendFragment: the testers the tester invited; "share" hands the link to the host.
class QuizPageFragment : PermissionFragment<ReferralViewModel>(
    R.layout.view_referrals2, ReferralViewModel::class, ViewModelOwner.SELF
) {
    private val binding by viewBinding(ReferralsBinding2::bind)
    /**
     * Built with the fragment rather than its view; setupRecyclerView hands it to each new list.
     */
    private val adapter = ReferralsAdapter()

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.referralsList.setupRecyclerView(requireContext(), adapter)
        binding.refreshLayout.setOnRefreshListener { getViewModel().loadReferrals() }
        // Called on every view creation, so returning to the tab fetches the list again.
        getViewModel().loadReferrals()
    }

    override fun bindViewModel(viewModel: ReferralViewModel) {
        viewModel.loadingState.observe(viewLifecycleOwner) { binding.refreshLayout.isRefreshing = it }
        viewModel.referrals.observe(viewLifecycleOwner) { referrals ->
            adapter.testers = referrals.referredTesters
            binding.emptyState.isVisible = referrals.referredTesters.isEmpty()
            // Set again on every update so the newest URL is shared. Before the first update the
            // button has no listener. A parent that is not InviteActions makes the click do
            // nothing.
            binding.shareLinkButton.setOnClickListener { (parentFragment as? InviteActions)?.onInviteLinkReady(referrals.invitationUrl) }
        }
    }

    private class ReferralsAdapter : RecyclerView.Adapter<ReferralsAdapter.ViewHolder>() {
        /**
         * Each assignment redraws the whole list through notifyDataSetChanged.
         */
        var testers: List<ReferredTesterData> = emptyList()
            set(value) { field = value; notifyDataSetChanged() }

        override fun getItemCount() = testers.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ReferralItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val tester = testers[position]
            holder.binding.userName.text = tester.name
            // The description line shows the tester's activityStatus text as the server sends it.
            holder.binding.description.text = tester.activityStatus
            holder.binding.userImage.loadImage(tester.image, R.drawable.ic_profile)
        }

        class ViewHolder(val binding: ReferralItemBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        fun newInstance() = QuizPageFragment()
    }
}
