package io.test.android.api.response

import D7.e_2

data class ChatMessageListResponse(
    @field:e_2(name = "meta") val meta: ChatMessageMeta? = null,
    @field:e_2(name = "chat_messages") val chatMessages: List<ChatMessage>? = null
)
