package app.chat

// The row kinds of the chat list (ChatMessageAdapter's view types), written from the adapter's calls.
enum class ChatItemType(val viewType: Int) {
    TIME_HEADER(0),
    NEW_MESSAGE_LABEL(1),
    ANNOUNCEMENT(2),
    TEXT_MESSAGE(3)
}
