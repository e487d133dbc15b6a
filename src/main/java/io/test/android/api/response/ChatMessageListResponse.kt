package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class ChatMessageListResponse(
    @e_2(name = "meta") val meta: ChatMessageMeta? = null,
    @e_2(name = "chat_messages") val chatMessages: List<ChatMessage>? = null
)
