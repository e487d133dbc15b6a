/*
 * Shows a bottom sheet that lists the chat announcements passed in through fragment arguments,
 * with a title that carries their count. The chat view model belongs to the parent fragment. Likes
 * go to that view model, and liked-message updates come back from it into the adapter. Tapping an
 * announcement asks the view model to reload messages and then closes the sheet.
 */
package io.test.android.testcycles.fragment

import android.os.Bundle
import app.bug.detail.ChatViewModel
import app.chat.AnnouncementAdapter
import app.chat.AnnouncementListener
import app.dialog.BaseViewModel
import app.dialog.PermissionBottomSheet
import app.dialog.ViewModelOwner
import app.ui.binding.AnnouncementsDialogBinding
import app.ui.setupRecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.test.android.R
import io.test.android.data.model.ChatMessageData

class AnnouncementsBottomSheetFragment : PermissionBottomSheet<AnnouncementsDialogBinding, ChatViewModel>(
    ChatViewModel::class, ViewModelOwner.PARENT_FRAGMENT
), AnnouncementListener {

    private var announcements = emptyList<ChatMessageData>()

    private val adapter = AnnouncementAdapter()

    override fun onViewModelReady(viewModel: BaseViewModel) {
        // The sheet is declared with ChatViewModel in its constructor, which is what this cast
        // relies on.
        observeViewModel(viewModel as ChatViewModel)
    }

    override fun createBinding(): AnnouncementsDialogBinding =
        AnnouncementsDialogBinding.inflate(layoutInflater)

    override fun setupContent(state: Bundle?, sheetBehavior: BottomSheetBehavior<*>?) {
        // If the arguments or the key are missing, the list falls back to empty.
        announcements = arguments?.getParcelableArrayList<ChatMessageData>(KEY_CHAT_ANNOUNCEMENTS)
            ?.toList()
            ?: emptyList()

        // For example, three announcements give " (3)", while an empty list leaves the count out
        // of the title.
        val countArgument = if (announcements.isNotEmpty()) " (${announcements.size})" else ""

        binding.announcementsTitleTv.text =
            getString(R.string.title_all_announcements_with_count, countArgument)

        binding.announcementsRv.setupRecyclerView(context, adapter)
        adapter.setListener(this)
        adapter.setItems(announcements)
    }

    override fun updateMessageState(messageId: String, isLiked: Boolean) =
        viewModel.toggleLike(messageId, isLiked)

    override fun onMessageClick(message: ChatMessageData) {
        viewModel.loadMessages(clear = true, message.fetchLimit, message.id)
        dismiss()
    }

    protected fun observeViewModel(viewModel: ChatViewModel) {
        // The observer is bound to the view lifecycle, so it stops once the sheet's view is
        // destroyed.
        viewModel.getLikedMessage().observe(viewLifecycleOwner) { adapter.updateMessage(it) }
    }

    companion object {
        private const val KEY_CHAT_ANNOUNCEMENTS = "key_chat_announcements"

        fun create(announcements: List<ChatMessageData>): AnnouncementsBottomSheetFragment =
            AnnouncementsBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    // The Bundle method takes an ArrayList, so the list is copied into one.
                    putParcelableArrayList(KEY_CHAT_ANNOUNCEMENTS, ArrayList(announcements))
                }
            }
    }
}
