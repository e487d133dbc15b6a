/*
 * Shows the details of one user story that arrives as a parcelable fragment argument. setupViews
 * copies that argument into the details field, fills the page through populateViews and sends two
 * analytics events through the view model. populateViews only reads details, so it must run after
 * setupViews has replaced it. Tapping an attachment opens the media gallery activity with request
 * code 101. On return with RESULT_OK, onActivityResult moves the attachment pager to the position
 * the gallery reports.
 */
package userstory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import app.dialog.PermissionFragment as CoursePageFragment
import base.viewBinding
import app.ui.getDrawableByName
import app.ui.tintDrawable
import io.test.android.R
import io.test.android.data.model.MediaPreviewData
import io.test.android.data.model.UserStoryDetailsData
import io.test.android.data.model.UserStoryStatus
import app.ui.binding.BugDetailsBinding3 as FragmentCompletedUserStoryBinding
import io.test.android.ui.MediaDetailsActivity
import media.MediaFragments
import app.ui.binding.BugFieldBinding2
import app.ui.binding.BugTitleItemBinding
import app.ui.binding.ItemIconTitleBinding
import app.ui.binding.ItemTitleStatusBinding

// The included rows' views under the names the page uses
private val ItemIconTitleBinding.storyIcon get() = itemIconView
private val ItemIconTitleBinding.storyTitle get() = itemTitleTv
private val ItemTitleStatusBinding.label get() = itemTitleTv
private val ItemTitleStatusBinding.value get() = statusDetailsTv
private val ItemTitleStatusBinding.statusIcon get() = stateIconView
private val BugFieldBinding2.title get() = bugFieldTitleText
private val BugFieldBinding2.content get() = bugFieldDetailsText
private val BugTitleItemBinding.value get() = bugTitleTv
private val BugTitleItemBinding.bugIcon get() = severityIconView

class UserStoryFragment : CoursePageFragment<UserStoryViewModel>(R.layout.fragment_completed_user_story, UserStoryViewModel::class), MediaFragments.OnMediaItemClickListener {

	/**
	 * Holds an empty UserStoryDetailsData until setupViews replaces it with the argument.
	 */
	private var details = UserStoryDetailsData()

	companion object {
		// The bundle key here must match the one setupViews reads, or the page falls back to empty
		// data.
		fun create(userStoryDetails: UserStoryDetailsData) = UserStoryFragment().apply {
			arguments = Bundle().apply { putParcelable("key_user_story_details", userStoryDetails) }
		}
	}

	private val binding by viewBinding(FragmentCompletedUserStoryBinding::bind)
	private val viewModel: UserStoryViewModel get() = getViewModel()

	override fun bindViewModel(viewModel: UserStoryViewModel) {

	}

	override fun setupViews(savedInstanceState: Bundle?) {
		// A missing arguments bundle or key yields empty data, so the page still renders, with its
		// sections hidden.
		details = arguments?.getParcelable<UserStoryDetailsData>("key_user_story_details") ?: UserStoryDetailsData()

		binding.populateViews()
		viewModel.trackScreen("screen_user_story_details")
		// trackStoryViewed logs nothing when userStoryId is blank, as with the empty fallback
		// data.
		viewModel.trackStoryViewed(details.testCycleId, details.userStoryId)
	}

    /**
     * Each section is hidden when its data is missing, so a story with no status, comment, bug or
     * attachments shows little more than its title.
     */
    private fun FragmentCompletedUserStoryBinding.populateViews() {

        val attachments = details.attachments;
        // setMedia is called only when there is at least one attachment; the visibility line below
        // hides the view otherwise.
        if (attachments.isNotEmpty()) {
            attachmentsView.setMedia(childFragmentManager, details.attachments)
        }

        attachmentsView.isVisible = attachments.isNotEmpty()

        // The title shows the status's own icon; the status row gets the result icon chosen below
        val storyIcon = details.status?.storyIcon ?: 0;
        // A null status leaves the tint colour at 0.
        var statusColor = details.status?.sidebarColor ?: 0
        var statusIcon: Int = 0
        var status: Int = 0
        var comment: Int = 0

        // Each known status sets the result icon, the label and the prompt together. Any other
        // status, or null, leaves all three at 0, which hides the status row and the execution
        // details below. FAILED and BLOCKED share the same prompt.
        when (details.status) {
            UserStoryStatus.PASSED -> {
                statusIcon = R.drawable.ic_status_approved;
                status = R.string.label_passed;
                comment = R.string.user_story_how_did_you_test;
            }
            UserStoryStatus.BLOCKED -> {
                statusIcon = R.drawable.ic_cannot_test;
                status = R.string.label_blocked;
                comment = R.string.user_story_what_is_not_working;
            }
            UserStoryStatus.FAILED -> {
                statusIcon = R.drawable.ic_close_white;
                status = R.string.label_failed;
                comment = R.string.user_story_what_is_not_working;
            }
            else -> {}
        }

        // The title icon is replaced only when the status supplies one; otherwise the layout's own
        // image stays.
        if (storyIcon != 0) {
            storyTitleView.storyIcon.setImageDrawable(
                requireContext().tintDrawable(
                    idDrawable = storyIcon, colorRes = statusColor
                )
            )
        }

        storyTitleView.storyTitle.text = details.title;

        statusView.label.setText(R.string.label_status);
        // With a label id of 0 the value text is left as the layout had it.
        if (status != 0) statusView.value.setText(status);
        if (statusIcon != 0) statusView.statusIcon.setImageDrawable(
            requireContext().tintDrawable(
                idDrawable = statusIcon, colorRes = statusColor
            )
        );
        // The row shows if either an icon or a label was chosen; the when above always sets both
        // or neither.
        statusView.root.isVisible = statusIcon != 0 || status != 0;

        if (comment != 0) executionDetailsView.title.setText(comment)
        executionDetailsView.content.text = details.comment;
        // Both a prompt and a non-blank comment are needed, so a PASSED story with an empty
        // comment hides this block.
        executionDetailsView.root.isVisible = comment != 0 && !details.comment.isBlank()

        // A blank bug title counts as no linked bug, whatever the severity holds.
        val relatedBugMissing = details.linkedBug.title.isBlank()

        if (!relatedBugMissing) {
            linkedBugView.value.text = details.linkedBug.title;
            // The drawable is looked up by a name made of "ic_" followed by the severity value.
            linkedBugView.bugIcon.setImageDrawable(
                requireContext().getDrawableByName(
                    "ic_${details.linkedBug.severity}"
                )
            );
        }

        linkedBugView.root.isVisible = !relatedBugMissing;
    }
	/**
	 * Request code 101 matches the one onMediaSelected uses when it starts the gallery.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Back from the media gallery: show the item that was viewed last
		if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
			// A missing extra gives position 0. Null data gives null, so the pager is left where
			// it was.
			val currentItemPosition = data?.getIntExtra("key_media_item_position", 0)
			currentItemPosition?.let { binding.attachmentsView.setCurrentPage(position = it) }
		} else {
			super.onActivityResult(requestCode, resultCode, data)
		}
	}

	/**
	 * Called for an attachment tap; opens the gallery at the tapped position with the full item
	 * list.
	 */
	override fun onMediaSelected(mediaItems: List<MediaPreviewData>, position: Int) {
		startActivityForResult(MediaDetailsActivity.createIntent(requireContext(), position, mediaItems), 101)
	}
}
