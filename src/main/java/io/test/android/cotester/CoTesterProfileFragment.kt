/*
 * Shows another tester's profile (avatar, level, name, membership status, achievements and a badge
 * preview) and lets the user give that tester a badge. The co-tester id from the fragment
 * arguments is handed to the view model as a dependency parameter, and the view model's LiveData
 * streams drive the refresh spinner, loading indicator, profile content and give-badge flow.
 * Tapping give badge asks the view model for a badge list; when the list arrives,
 * GiveBadgeActivity is started with request code 101, and an OK result refreshes the profile and
 * clears the tester cache.
 */
package io.test.android.cotester

import adapters.AchievementsAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.dialog.ViewModelOwner as FragmentMode
import app.dialog.PermissionFragment
import base.viewBinding
import coil.load
import app.ui.loadImage
import app.ui.setupRecyclerView
import io.test.android.R
import io.test.android.data.model.CoTesterProfileData
import io.test.android.data.model.ProfileAchievementData
import io.test.android.data.model.TesterBadgeData
import io.test.android.data.model.TesterProfileShortData
import app.ui.binding.ProfileBinding2 as FragmentCoTesterProfileBinding
import io.test.android.invitations.test.team.badges.GiveBadgeActivity
import io.test.android.login.ui.me.badges.BadgesAdapter
import org.koin.core.parameter.parametersOf
import viewmodel.CoTesterProfileViewModel

class CoTesterProfileFragment : PermissionFragment<CoTesterProfileViewModel>(
    R.layout.fragment_co_tester_profile,
    CoTesterProfileViewModel::class,
    FragmentMode.SELF
), BadgesAdapter.OnBadgeClickListener, AchievementsAdapter.OnAchievementClickListener {

    private val binding by viewBinding(FragmentCoTesterProfileBinding::bind)
    private val badgesAdapter = BadgesAdapter(this)
    private val achievementsAdapter = AchievementsAdapter(this)
    /**
     * Starts as a default instance and is replaced on each profileData emission; click handlers
     * read its id, so before the first emission they use the default's id.
     */
    private var profile = CoTesterProfileData()

    private val FragmentCoTesterProfileBinding.title get() = toolBar.toolbarTitleTv  // the binding's names
    private val FragmentCoTesterProfileBinding.backButton get() = toolBar.toolbarBack
    private val viewModel get() = getViewModel()
    /**
     * A missing argument becomes an empty string, so the view model always receives a non-null
     * String.
     */
    override fun getDependencyFactory() =
        parametersOf(arguments?.getString("key_co_tester_id").orEmpty())

    override fun setupViews(savedInstanceState: Bundle?) {
        val screenName = arguments?.getString("key_co_tester_screen_name").orEmpty()
        binding.title.text = screenName
        binding.backButton.setOnClickListener {
            closeScreen()
        }
        // Only starts a refresh; the spinner is turned off by the refreshing observer, not here.
        binding.profileRefreshLayout.setOnRefreshListener {
            reloadData()
        }

        binding.achievementsRv.setupRecyclerView(requireContext(), achievementsAdapter)
        // Three grid columns, the same as MAX_ITEMS, so the previewed badges fit in one row.
        binding.badgesRv.setupRecyclerView(
            requireContext(),
            badgesAdapter,
            layoutManager = GridLayoutManager(requireContext(), 3)
        )
        binding.giveBadgeBtn.setOnClickListener { onGiveBadgeClicked() }
    }

    override fun observeViewModel(viewModel: CoTesterProfileViewModel) {
        // Bound to viewLifecycleOwner so updates stop once the view is destroyed and never touch a
        // dead binding.
        viewModel.refreshing.observe(viewLifecycleOwner, ::updateRefreshing)
        viewModel.loading.observe(viewLifecycleOwner, ::updateLoading)
        viewModel.profileData.observe(viewLifecycleOwner, ::updateProfile)
        viewModel.giveBadgesList.observe(viewLifecycleOwner, ::openGiveBadgeScreen)
    }

    private fun closeScreen() = activity?.finish()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 101 is the request code used in openGiveBadgeScreen; any other result, or a cancelled
        // give-badge screen, goes to super.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            viewModel.refreshProfileData()
            viewModel.clearTesterCache()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun reloadData() {
        viewModel.refreshProfileData()
    }

    private fun updateRefreshing(isRefreshing: Boolean) {
        binding.profileRefreshLayout.isRefreshing = isRefreshing
    }

    private fun updateLoading(isLoading: Boolean) {
        binding.loadingIndicator.isVisible = isLoading
    }

    private fun updateProfile(profileData: CoTesterProfileData) {
        profile = profileData
        bindProfile()
    }

    private fun bindProfile() {
        with(binding) {
            testerAvatar.loadImage(profile.avatarUrl, R.drawable.ic_profile)
            testerLevelIcon.load(profile.level.iconUrl)
            testerNameTv.text = profile.screenName
            membershipStatusTv.apply {
                text = profile.membershipStatus
                // A blank status hides the view rather than showing empty text.
                isVisible = profile.membershipStatus.isNotBlank()
            }
            achievementsAdapter.setData(profile.achievements)
            achievementsHeaderTv.isVisible = profile.achievements.isNotEmpty()
            bindBadges(profile.badges, profile.badgeCount)
            // Both containers follow profile.isNotEmpty, so a profile for which it is false shows
            // neither.
            giveBadgeContainer.isVisible = profile.isNotEmpty
            profileContainer.isVisible = profile.isNotEmpty
        }
    }

    private fun bindBadges(badges: List<TesterBadgeData>, badgesCount: Int) {
        // The text uses the total badgeCount, but visibility depends on the list size: with 5
        // badges the label shows and the adapter gets only the first 3.
        binding.showAllBadgesLabel.text = getString(R.string.show_all_accepted_tests, badgesCount)
        binding.showAllBadgesLabel.isVisible = badges.size > MAX_ITEMS
        badgesAdapter.setBadges(badges.take(MAX_ITEMS))
        // Re-set on each bind so it captures the latest full, untruncated list and id for the
        // all-badges screen.
        binding.showAllBadgesLabel.setOnClickListener {
            findNavController().navigate(
                R.id.actionShowAllBadges,
                bundleOf(
                    "key_grantee_id" to profile.id,
                    "key_badge_list" to badges,
                    "key_badge_count" to badgesCount,
                )
            )
        }
        binding.badgesContainer.isVisible = badges.isNotEmpty()
    }

    override fun onBadgeClick(badge: TesterBadgeData) {
        findNavController().navigate(
            R.id.actionViewBadgeDetails,
            bundleOf(
                "key_badge_id" to badge.id,
                "key_grantee_id" to profile.id,
                "key_badge_title" to badge.name
            )
        )
    }

    override fun onAchievementClick(achievement: ProfileAchievementData) {
        showContentDialog(titleText = achievement.title, messageText = achievement.description)
    }

    private fun onGiveBadgeClicked() {
        // Does not open the screen directly; the badge list comes back through the giveBadgesList
        // observer, which calls openGiveBadgeScreen.
        viewModel.fetchGiveBadgesList(profile.id)
    }

    private fun openGiveBadgeScreen(badgeList: List<TesterBadgeData>) {
        // Request code 101 must match the check in onActivityResult, or a successful grant would
        // not refresh the profile.
        startActivityForResult(
            GiveBadgeActivity.createIntent(
                context = requireContext(),
                testCycleId = "",
                testerProfile = TesterProfileShortData(profile),
                badges = badgeList
            ),
            101
        )
    }

    companion object {
        // Number of badges shown before the "show all" label appears
        private const val MAX_ITEMS = 3
    }
}
