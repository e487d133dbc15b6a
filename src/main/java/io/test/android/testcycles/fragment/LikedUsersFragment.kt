/*
 * Shows, in a bottom sheet, the users who liked one message. The message id travels in the
 * fragment arguments from newInstance to setupContent, which starts loading likes and sets up the
 * list. Once the view model is ready, observers push the loading state, the liked-user list and
 * like-count changes into the binding. A like-count change reports the message id to the
 * registered listener, then either retitles the sheet or, at zero, dismisses it.
 */
package io.test.android.testcycles.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.bug.detail.LikedUsersViewModel
import app.chat.LikedUsersAdapter
import app.dialog.BaseViewModel
import app.dialog.PermissionBottomSheet
import app.dialog.ViewModelOwner
import app.ui.setupRecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.test.android.R
import app.ui.binding.LikedUsersDialogBinding
import io.test.android.data.model.MessageLikedUsersData as LikedUser

class LikedUsersFragment :
    PermissionBottomSheet<LikedUsersDialogBinding, LikedUsersViewModel>(
        LikedUsersViewModel::class, ViewModelOwner.SELF
    ) {

    companion object Factory {
        private const val MESSAGE_ID = "message_id"

        /**
         * The id is read back under the same key in setupContent; if it is missing, the sheet
         * loads nothing and leaves the list unset.
         */
        fun newInstance(messageId: String): LikedUsersFragment {
            val fragment = LikedUsersFragment()
            val bundle = Bundle()
            bundle.putString(MESSAGE_ID, messageId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var messageId: String? = null
    private var onDismissListener: ((String) -> Unit)? = null
    private val likedUsersAdapter: LikedUsersAdapter = LikedUsersAdapter()

    override fun onViewModelReady(viewModel: BaseViewModel) = observeViewModel(viewModel as LikedUsersViewModel)

    override fun createBinding(): LikedUsersDialogBinding {
        return LikedUsersDialogBinding.inflate(layoutInflater)
    }

    fun setOnDismissListener(listener: ((String) -> Unit)?) {
        onDismissListener = listener
    }

    protected fun observeViewModel(viewModel: LikedUsersViewModel) {
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            this.updateLoadingIndicator(isLoading)
        }
        viewModel.likedUsers.observe(viewLifecycleOwner) { likedUsers ->
            this.updateLikes(viewModel, likedUsers)
        }
        // The like-count callback is set again on each messageData emission, and the emitted value
        // itself is unused.
        viewModel.messageData.observe(viewLifecycleOwner) {
            likedUsersAdapter.setOnLikeCountChanged { count ->
                this.onLikeCountChanged(count)
            }
        }
    }

    private fun likeMessage(messageId: String) {
        viewModel.toggleLike(messageId)
    }

    private fun updateLoadingIndicator(isLoading: Boolean) {
        binding.loadingIndicator.isVisible = isLoading
    }

    private fun updateLikes(viewModel: LikedUsersViewModel, likedUsers: List<LikedUser?>) {
        // The title counts every list entry, null ones included, so a list of three gives
        // label_likes formatted with "3".
        val likesText = getString(R.string.label_likes, likedUsers.size.toString())
        binding.title.text = likesText
        likedUsersAdapter.setCurrentUserId(viewModel.getCurrentUserId())
        likedUsersAdapter.submitList(likedUsers)
    }

    /**
     * The listener is called on every count change, not only on dismissal. A count of zero closes
     * the sheet; any other count, say 4, replaces the title with label_likes formatted with "4".
     */
    private fun onLikeCountChanged(count: Int) {
        if (messageId != null) {
            onDismissListener?.invoke(messageId!!)
        }
        if (count == 0) {
            dismiss()
        } else {
            binding.title.text = getString(R.string.label_likes, count.toString())
        }
    }

    override fun setupContent(
        savedInstanceState: Bundle?,
        bottomSheetBehavior: BottomSheetBehavior<*>?
    ) {
        messageId = arguments?.getString(MESSAGE_ID)
        if (messageId != null) {
            viewModel.loadLikes(messageId!!)
            with(binding.likedUsersRv) {
                setupRecyclerView(this@LikedUsersFragment.context, likedUsersAdapter)
            }
            likedUsersAdapter.setOnFirstBind { this.likeMessage(messageId!!) }
        }
    }
}
