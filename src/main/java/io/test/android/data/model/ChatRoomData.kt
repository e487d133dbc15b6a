/*
 * Bundles a chat room's message list, its additional data and a message id to navigate to, each
 * with a default.
 */
package io.test.android.data.model

data class ChatRoomData(
        val messages: List<ChatMessageData> = emptyList(),
        val additionalData: ChatMessageAdditionalData = ChatMessageAdditionalData(),
        val messageIdToNavigate: String = ""
)
