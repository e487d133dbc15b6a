/*
 * Shows a three-column grid of the badges passed in the arguments, with a toolbar title that
 * includes the count. Tapping a badge navigates to the detail screen. The list comes only from the
 * arguments, and the view model is used here just to log the screen event.
 */
package io.test.android.login.ui.me.badges

import badgedetails.BadgeDetailsViewModel

import app.dialog.PermissionFragment
import app.dialog.BaseViewModel
import base.viewBinding

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import io.test.android.R
import io.test.android.data.model.TesterBadgeData
import app.ui.binding.BadgesBinding as FragmentBadgesBinding

import app.ui.setupRecyclerView

/**
 * Argument keys for the badge total and the parcelable badge list.
 */
const val KEY_BADGE_COUNT = "key_badge_count"
const val KEY_BADGE_LIST = "key_badge_list"

/**
 * The fragment is the adapter's click listener, so taps arrive in onBadgeClick.
 */
class BadgesFragment : PermissionFragment<BadgeDetailsViewModel>(R.layout.fragment_badges, BadgeDetailsViewModel::class), BadgesAdapter.OnBadgeClickListener {
    private val badgesAdapter: BadgesAdapter = BadgesAdapter(this)
    private var granteeId: String = ""
    private val binding by viewBinding(FragmentBadgesBinding::bind)
    private val viewModel get() = getViewModel()
    private val FragmentBadgesBinding.badgesRv get() = badgesList  // the binding's names
    private val app.ui.binding.ToolbarWithTitleBinding2.titleTv get() = toolbarTitleTv
    private val app.ui.binding.ToolbarWithTitleBinding2.backBtn get() = toolbarBack

    private fun navigateUp(view: View) {
        findNavController().navigateUp()
    }

    fun onBindViewModel(viewModel: BaseViewModel) {
        bindViewModel(viewModel as BadgeDetailsViewModel)
    }

    override fun bindViewModel(viewModel: BadgeDetailsViewModel) {
    }

    /**
     * Handle badge click
     */
    override fun onBadgeClick(badge: TesterBadgeData) {
        // The bundle uses the keys BadgeDetailsFragment reads. granteeId comes from this
        // fragment's arguments, and setupViews sets it before any row can be tapped.
        findNavController().apply {
            navigate(R.id.action_badgesFragment_to_badgeDetailFragment, bundleOf(
                KEY_BADGE_ID to badge.id,
                KEY_GRANTEE_ID to granteeId,
                KEY_BADGE_TITLE to badge.name
            ))
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        granteeId = arguments?.getString(KEY_GRANTEE_ID) ?: ""
        // A missing list yields an empty grid.
        val badges: List<TesterBadgeData> = arguments?.getParcelableArrayList(KEY_BADGE_LIST) ?: emptyList()
        // Bundle.getInt returns 0 when the key is absent.
        val count = arguments?.getInt(KEY_BADGE_COUNT) ?: 0
        // A count of 5 gives " (5)", while 0 or less gives an empty string, so the title has no
        // count suffix.
        val countString = if (count > 0) " ($count)" else ""
        binding.toolbar.titleTv.text = getString(R.string.label_badges_with_count, countString)
        binding.toolbar.backBtn.setOnClickListener { navigateUp(it) }
        binding.badgesRv.apply {
            setupRecyclerView(
                this@BadgesFragment.context,
                badgesAdapter,
                layoutManager = GridLayoutManager(this@BadgesFragment.context, 3)
            )
        }
        // Data is loaded after the RecyclerView has its adapter and grid layout.
        badgesAdapter.setBadges(badges)
        (viewModel as BadgeDetailsViewModel).logEvent("screen_all_badges_accessed")
    }

    companion object
}
