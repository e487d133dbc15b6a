package io.test.android.testcycles.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bug.detail.ChatViewModel
import app.chat.ChatListener
import app.chat.ChatMessageAdapter
import app.chat.ChatMessageTagAdapter
import app.dialog.PermissionFragment
import app.dialog.ViewModelOwner
import app.ui.binding.ChatBinding
import app.ui.hideKeyboard
import base.viewBinding
import io.test.android.R
import io.test.android.data.model.ChatMessageTagData
import io.test.android.data.model.ChatRoomData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

// The test cycle's chat tab (ExploratoryTestDetailsRootFragment's and TestCaseDetailsRootFragment's
// `ChatRoomFragment.newInstance(testCycleId)`, `openMessage`/`loadMessageAt`, `ChatEventsListener`), written from its
// callers, ChatViewModel and its binding ChatBinding (view_chat): the cycle's messages, newest at the bottom, older
// pages when scrolled to the top, new ones as the realtime channel delivers them; sending a message; likes (a long
// press on a liked message shows who liked it, LikedUsersFragment); the chat's recipients as mention tags (a tap puts
// "@tag" into the field, highlighted; it is sent in the message's text); the latest announcement with a button to all
// of them (AnnouncementsBottomSheetFragment, which shares this screen's ChatViewModel). The unread count and the number
// of testers online go to the tab host.
class ChatRoomFragment : PermissionFragment<ChatViewModel>(R.layout.view_chat, ChatViewModel::class, ViewModelOwner.SELF),
    ChatListener {

    interface ChatEventsListener {
        fun onUnreadCountChanged(count: Int)

        fun onOnlineCountTextChanged(countText: String)
    }

    private val binding by viewBinding(ChatBinding::bind)
    private val viewModel: ChatViewModel get() = getViewModel()
    private val testCycleId get() = arguments?.getString(KEY_TEST_CYCLE_ID).orEmpty()
    private val eventsListener get() = parentFragment as? ChatEventsListener
    private lateinit var adapter: ChatMessageAdapter
    private lateinit var tagAdapter: ChatMessageTagAdapter

    override fun getDependencyFactory(): ParametersHolder = parametersOf(testCycleId)

    override fun setupViews(savedInstanceState: Bundle?) {
        adapter = ChatMessageAdapter(requireContext(), viewModel.getCurrentUserId())
        adapter.setListener(this)
        binding.chatRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)
        binding.chatRv.adapter = adapter
        binding.chatRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy < 0 && !recyclerView.canScrollVertically(-1) && viewModel.loadingState.value != true) {
                    viewModel.loadMessages(false)
                }
            }
        })
        tagAdapter = ChatMessageTagAdapter(::insertMention)
        binding.messageTagsRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.messageTagsRv.adapter = tagAdapter
        binding.input.doAfterTextChanged {
            viewModel.applyMentionHighlights(it, ContextCompat.getColor(requireContext(), R.color.colorPrimaryBlue))
        }
        binding.arrowDown.setOnClickListener { binding.chatRv.scrollToPosition(0) }
        binding.btnSend.setOnClickListener {
            val text = binding.input.text?.toString().orEmpty().trim()
            if (text.isNotEmpty()) {
                viewModel.sendMessage(testCycleId, text)
                binding.input.setText("")
            }
        }
        binding.viewAnnouncementsBtn.setOnClickListener {
            AnnouncementsBottomSheetFragment.create(viewModel.getMessageList().value.orEmpty())
                .show(childFragmentManager, TAG_ANNOUNCEMENTS)
        }
        viewModel.trackScreen("screen_test_chat")
    }

    override fun observeViewModel(viewModel: ChatViewModel) {
        super.observeViewModel(viewModel)
        viewModel.loadingState.observe(viewLifecycleOwner) { binding.loadingIndicator.isVisible = it }
        viewModel.getRoomData().observe(viewLifecycleOwner, ::showRoom)
        viewModel.getLikedMessage().observe(viewLifecycleOwner) { adapter.updateMessage(it) }
        viewModel.getMessageList().observe(viewLifecycleOwner) { announcements ->
            binding.announcementContainer.isVisible = announcements.isNotEmpty()
            binding.announcementHeaderTv.text = announcements.firstOrNull()?.message.orEmpty()
        }
        viewModel.getMessageTags().observe(viewLifecycleOwner) { tags ->
            binding.messageTagsRv.isVisible = tags.isNotEmpty()
            tagAdapter.setTags(tags)
        }
        viewModel.getPresenceFlow().observe(viewLifecycleOwner) { eventsListener?.onOnlineCountTextChanged(it.toString()) }
        viewModel.loadMessages(true)
        viewModel.loadCycleDetails(testCycleId)
    }

    private fun showRoom(room: ChatRoomData) {
        adapter.setMessages(room.messages)
        eventsListener?.onUnreadCountChanged(room.additionalData.unreadMessagesCount)
        val index = room.messages.indexOfFirst { it.id == room.messageIdToNavigate }
        binding.chatRv.scrollToPosition(if (room.messageIdToNavigate.isNotBlank() && index >= 0) index else 0)
    }

    // A recipient's tag: its mention goes into the field at the cursor (the field's watcher highlights it).
    private fun insertMention(tag: ChatMessageTagData) {
        viewModel.addMention(tag.tag)
        val text = binding.input.text ?: return
        val start = binding.input.selectionStart.coerceAtLeast(0)
        text.insert(start, (if (start > 0 && !text[start - 1].isWhitespace()) " @" else "@") + tag.tag + " ")
    }

    // A message to show (a chat notification or an announcement): the chat reloads with enough messages to reach it.
    fun openMessage(messageId: String, limit: Int) = viewModel.loadMessages(true, limit, messageId)

    override fun onLikeToggled(messageId: String, isLiked: Boolean) = viewModel.toggleLike(messageId, isLiked)

    override fun onRootClick() = binding.input.hideKeyboard()

    override fun onLikeLongPress(messageId: String) {
        val likedUsers = LikedUsersFragment.newInstance(messageId)
        likedUsers.setOnDismissListener { adapter.unlikeMessage(it) }
        likedUsers.show(childFragmentManager, TAG_LIKED_USERS)
    }

    companion object {
        private const val KEY_TEST_CYCLE_ID = "key_test_cycle_id"
        private const val TAG_ANNOUNCEMENTS = "tag_announcements"
        private const val TAG_LIKED_USERS = "tag_liked_users"

        fun newInstance(testCycleId: String) = ChatRoomFragment().apply {
            arguments = Bundle().apply { putString(KEY_TEST_CYCLE_ID, testCycleId) }
        }
    }
}
