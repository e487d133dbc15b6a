/*
 * Shows one test cycle's team rankings from TesterRankingsViewModel, whose dependencies are
 * resolved with the cycle id read from the fragment arguments. observeViewModel wires the loading,
 * rankings and badges streams and then starts the first load; swipe-to-refresh reloads. Each
 * rankings value fills the leader card, the tester's own card and the adapter. Give-badge taps ask
 * the view model for badges, and their arrival opens GiveBadgeActivity.
 */
package team

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.PermissionFragment
import app.rankings.TesterRankingsViewModel
import app.ui.binding.TeamRankingsBinding
import app.ui.loadImage
import base.viewBinding
import io.test.android.R
import io.test.android.cotester.CoTesterProfileActivity
import io.test.android.data.model.InTestRankingsData
import io.test.android.data.model.TesterProfileShortData
import io.test.android.data.model.TesterRankingData
import io.test.android.invitations.test.team.badges.GiveBadgeActivity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

// The test cycle's team tab (ExploratoryTestDetailsRootFragment's `TeamFragment.newInstance(testCycleId)`), written from
// its caller, its binding TeamRankingsBinding (view_team_rankings) and TesterRankingsRepository: the team leader, the
// tester's own rank (its button scrolls to the tester's row) and the team's ranking; a co-tester opens their profile
// (CoTesterProfileActivity), the give-badge buttons the give-badge screen with the badges one can give.
class TeamFragment : PermissionFragment<TesterRankingsViewModel>(R.layout.view_team_rankings, TesterRankingsViewModel::class) {

    private val binding by viewBinding(TeamRankingsBinding::bind)
    private val viewModel: TesterRankingsViewModel get() = getViewModel()
    /**
     * Read from the arguments on every access; it is an empty string when the arguments or the key
     * are missing.
     */
    private val testCycleId get() = arguments?.getString(KEY_TEST_CYCLE_ID).orEmpty()
    /**
     * Built at construction, but the badge callback reads viewModel only at tap time.
     */
    private val adapter = TeamRankingAdapter(::openTesterProfile) { viewModel.loadBadges(it) }

    /**
     * The cycle id is handed to dependency resolution, so the fragment must carry it in its
     * arguments, as newInstance does.
     */
    override fun getDependencyFactory(): ParametersHolder = parametersOf(testCycleId)

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.teamRankingsRv.layoutManager = LinearLayoutManager(requireContext())
        binding.teamRankingsRv.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { viewModel.loadRankings() }
        viewModel.trackScreen("screen_test_team")
    }

    override fun observeViewModel(viewModel: TesterRankingsViewModel) {
        super.observeViewModel(viewModel)
        // Any loading change stops the pull-to-refresh spinner, while the separate indicator alone
        // follows the flag.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.swipeRefresh.isRefreshing = false
            binding.loadingIndicator.isVisible = isLoading
        }
        viewModel.rankings.observe(viewLifecycleOwner, ::showRankings)
        viewModel.badges.observe(viewLifecycleOwner) { (tester, badges) ->
            startActivity(GiveBadgeActivity.createIntent(requireContext(), testCycleId, TesterProfileShortData(tester), badges))
        }
        // The first load is requested only after all three observers are registered.
        viewModel.loadRankings()
    }

    private fun showRankings(rankings: InTestRankingsData) = with(binding) {
        val leader = rankings.teamLeaderData
        teamLeaderCard.isVisible = leader.isNotEmpty()
        teamLeaderNameTv.text = leader.testerName
        teamLeaderImage.loadImage(leader.avatarUrl)
        // When isTeamLeader() is true, the badge button is hidden and a tap on the leader card
        // does nothing.
        giveBadgeBtn.isVisible = !rankings.isTeamLeader()
        giveBadgeBtn.setOnClickListener { viewModel.loadBadges(leader) }
        teamLeaderCard.setOnClickListener { if (!rankings.isTeamLeader()) openTesterProfile(leader) }

        val own = rankings.currentTesterRanking
        myCurrentRankCard.isVisible = own.isNotEmpty() && !rankings.isTeamLeader()
        myRankNumberTv.text = own.getRankText()
        myPointsTv.text = own.getPointsText()
        myAvatarImage.loadImage(own.avatarUrl)
        myLevelIcon.loadImage(own.testerLevel.iconUrl)
        showInRankingBtn.setOnClickListener {
            // Rows that are not laid out give no view holder, and the tap then does nothing. The
            // target is the list's top in the scroll container plus the row's top, so 300 plus 120
            // scrolls to y 420.
            teamRankingsRv.findViewHolderForAdapterPosition(rankings.currentTesterIndex)?.itemView?.let { row ->
                rootScrollView.smoothScrollTo(0, teamRankingsRv.top + row.top)
            }
        }
        // The current tester id lets the adapter hide the badge button on the tester's own row.
        adapter.setRankings(rankings.testerRankings, rankings.currentTesterId)
    }

    private fun openTesterProfile(tester: TesterRankingData) {
        startActivity(CoTesterProfileActivity.createIntent(requireContext(), tester.testerId, tester.testerName))
    }

    companion object {
        private const val KEY_TEST_CYCLE_ID = "key_test_cycle_id"

        fun newInstance(testCycleId: String) = TeamFragment().apply {
            arguments = Bundle().apply { putString(KEY_TEST_CYCLE_ID, testCycleId) }
        }
    }
}
