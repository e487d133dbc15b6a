package app.chat

// What the chat list (ChatMessageAdapter) reports to its screen, written from the adapter's calls: a message's like
// toggled, a tap on the list, a long press on a liked message's like button (who liked it).
interface ChatListener {
    fun onLikeToggled(messageId: String, isLiked: Boolean)

    fun onRootClick()

    fun onLikeLongPress(messageId: String)
}
