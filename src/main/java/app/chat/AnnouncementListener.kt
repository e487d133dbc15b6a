package app.chat

import io.test.android.data.model.ChatMessageData

// What the announcements list (AnnouncementAdapter) reports to its sheet, written from the adapter's calls and
// AnnouncementsBottomSheetFragment: an announcement's like toggled, an announcement tapped.
interface AnnouncementListener {
    fun updateMessageState(messageId: String, isLiked: Boolean)

    fun onMessageClick(message: ChatMessageData)
}
