/*
 * Shows one badge's image, name and comments. setupViews reads the badge and grantee ids from the
 * arguments, wires the back button, pull-to-refresh and the comments list, then asks the view
 * model to fetch the details. bindViewModel observes the refreshing state and the badge details,
 * and pushes them into the swipe indicator and the views. Pull-to-refresh goes through the same
 * load path as the first load.
 */
package io.test.android.login.ui.me.badges

import badgedetails.BadgeDetailsViewModel
import badgedetails.CommentsAdapter

import app.dialog.PermissionFragment
import app.dialog.BaseViewModel
import app.dialog.ViewModelOwner
import base.viewBinding

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import coil.load
import app.ui.setupRecyclerView

import io.test.android.R
import io.test.android.data.model.BadgeCommentData as CommentDescription
import io.test.android.data.model.TesterBadgeData
import app.ui.binding.CommentsBinding2 as FragmentBadgeDetailsBinding

/**
 * These argument keys are written by newInstance here and by BadgesFragment's navigation bundle,
 * and read in setupViews.
 */
const val KEY_BADGE_ID = "key_badge_id"
const val KEY_GRANTEE_ID = "key_grantee_id"
const val KEY_BADGE_TITLE = "key_badge_title"

class BadgeDetailsFragment : PermissionFragment<BadgeDetailsViewModel>(
    R.layout.fragment_badge_details,
    BadgeDetailsViewModel::class,
    ViewModelOwner.SELF
) {
    private val binding by viewBinding(FragmentBadgeDetailsBinding::bind)
    private val viewModel get() = getViewModel()
    private val FragmentBadgeDetailsBinding.commentsRv get() = commentsList  // the binding's names
    private val FragmentBadgeDetailsBinding.commentsTitleTv get() = commentsTitle
    private val app.ui.binding.ToolbarWithTitleBinding2.titleTv get() = toolbarTitleTv
    private val app.ui.binding.ToolbarWithTitleBinding2.backBtn get() = toolbarBack

    /**
     * Adapter for comments
     */
    private val commentsAdapter: CommentsAdapter = CommentsAdapter()

    /**
     * Badge id
     */
    private var badgeId: String = ""

    /**
     * Grantee id
     */
    private var granteeId: String = ""

    /**
     * Load badge details
     */
    private fun loadBadgeDetails() {
        // A blank badge id, which is what a missing argument becomes, skips the request entirely.
        // The grantee id is passed even when it is empty.
        if (!badgeId.isBlank()) {
            (viewModel as BadgeDetailsViewModel).fetchBadgeDetails(badgeId, granteeId)
        }
    }

    override fun bindViewModel(viewModel: BadgeDetailsViewModel) {
        observeBadge(viewModel as BadgeDetailsViewModel)
    }

    /**
     * Observe view model
     */
    private fun observeBadge(viewModel: BadgeDetailsViewModel) {
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so the
        // binding is never touched after that.
        viewModel.refreshing.observe(viewLifecycleOwner) { isRefreshing ->
            bindRefreshing(isRefreshing)
        }
        viewModel.badgeDetails.observe(viewLifecycleOwner) { badge ->
           bindBadge(badge)
        }
    }

    private fun bindRefreshing(isRefreshing: Boolean) {
        binding.swipeRefresh.isRefreshing = isRefreshing
    }

    private fun bindBadge(badge: TesterBadgeData) {
        with(binding) {
            // Coil loads the image asynchronously into the view.
            image.load(badge.imageUrl)
            toolbar.titleTv.text = badge.name
            showComments(badge.comments)
        }
    }

    private fun showComments(comments: List<CommentDescription>) {
        commentsAdapter.setComments(comments)
        // The adapter always gets the list first, so an empty result clears the old comments. The
        // title is then set to GONE so it takes no space.
        if (comments.isNotEmpty()) {
            binding.commentsTitleTv.visibility = View.VISIBLE
        } else {
            binding.commentsTitleTv.visibility = View.GONE
        }
    }

    private fun refreshBadge() = loadBadgeDetails()

    private fun onNavigationClick(view: View) {
        // Fragments reached without a NavController make findNavController throw. In that case the
        // hosting activity is finished instead.
        runCatching {
            findNavController().navigateUp()
        }.onFailure {
            activity?.finish()
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Missing arguments become empty strings.
        badgeId = arguments?.getString(KEY_BADGE_ID) ?: ""
        granteeId = arguments?.getString(KEY_GRANTEE_ID) ?: ""
        binding.toolbar.backBtn.setOnClickListener { onNavigationClick(it) }
        binding.swipeRefresh.setOnRefreshListener { refreshBadge() }
        binding.commentsRv.apply {
            setupRecyclerView(
                requireContext(),
                commentsAdapter
            )
        }
        // The first load runs after the arguments are read, because loadBadgeDetails uses badgeId.
        loadBadgeDetails()
        (viewModel as BadgeDetailsViewModel).logEvent("screen_badge_details_accessed")
    }

    companion object {
        /**
         * Create new badge details fragment with badge id, grantee id and badge title
         */
        fun newInstance(badgeId: String, granteeId: String, badgeTitle: String) = BadgeDetailsFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_BADGE_ID, badgeId)
                putString(KEY_GRANTEE_ID, granteeId)
                putString(KEY_BADGE_TITLE, badgeTitle)
            }
        }
    }
}
