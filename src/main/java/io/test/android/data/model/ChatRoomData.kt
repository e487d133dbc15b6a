package io.test.android.data.model

data class ChatRoomData(
        val chatMessages: List<ChatMessageData> = emptyList(),
        val chatAdditionalDetails: ChatMessageAdditionalData = ChatMessageAdditionalData(),
        val messageIdToNavigate: String = ""
)
