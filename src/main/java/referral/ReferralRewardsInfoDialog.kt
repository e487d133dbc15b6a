package referral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.support.ErrorDialogs
import app.ui.binding.DialogReferralRewardsInfoBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// Written from LandingActivity's call (the Invite friends page's toolbar info): the sheet of
// dialog_referral_rewards_info, the referral program's FAQ; learn more opens the program's academy article.
class ReferralRewardsInfoDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogReferralRewardsInfoBinding.inflate(inflater, container, false)
        binding.learnMoreButton.setOnClickListener { ErrorDialogs.openLink(requireContext(), REFERRAL_ACADEMY_URL) }
        return binding.root
    }

    companion object {
        // the academy's host as the app names it elsewhere (BannedUserDialogActivity); the article's address is not in the sources
        private const val REFERRAL_ACADEMY_URL = "https://academy.company.example/en/articles/referral-program"

        fun newInstance() = ReferralRewardsInfoDialog()
    }
}
