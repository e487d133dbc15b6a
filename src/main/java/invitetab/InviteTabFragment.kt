/*
 * setupViews starts the first load and lets a pull to refresh repeat it. bindViewModel mirrors the
 * loading flag in the spinner and writes each loaded activity into the link, sign-up and points
 * texts.
 */
package invitetab

import android.os.Bundle
import app.dialog.PermissionFragment
import app.dialog.ViewModelOwner
import app.ui.binding.ReferralScreenBinding
import base.viewBinding
import io.test.android.R
import referral.InviteActions
import referral.ReferralViewModel

// The invite tab of InviteFriendFragment: the tester's invitation link, sign-ups and points; "share" hands the
// link to the host.
class InviteTabFragment : PermissionFragment<ReferralViewModel>(
    R.layout.view_referral_screen, ReferralViewModel::class, ViewModelOwner.SELF
) {
    private val binding by viewBinding(ReferralScreenBinding::bind)

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.refreshLayout.setOnRefreshListener { getViewModel().loadActivity() }
        getViewModel().loadActivity()
    }

    override fun bindViewModel(viewModel: ReferralViewModel) {
        viewModel.loadingState.observe(viewLifecycleOwner) { binding.refreshLayout.isRefreshing = it }
        viewModel.activity.observe(viewLifecycleOwner) { activity ->
            binding.inviteLink.text = activity.invitationUrl
            binding.testerSignUpTv.text = activity.signedUpTestersCount.toString()
            binding.pointsAvailableTv.text = activity.pointsAvailable.toString()
            binding.pointsRedeemedTv.text = activity.pointsRedeemed.toString()
            // The click handler is replaced on every new activity, so share always hands over the
            // latest link. It does nothing if the parent fragment does not implement
            // InviteActions.
            binding.shareLink.setOnClickListener { (parentFragment as? InviteActions)?.onInviteLinkReady(activity.invitationUrl) }
        }
    }

    companion object {
        fun newInstance() = InviteTabFragment()
    }
}
