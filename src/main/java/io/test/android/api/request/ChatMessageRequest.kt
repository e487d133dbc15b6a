package io.test.android.api.request

import json.JsonName
import io.test.android.api.response.ChatMessage

data class ChatMessageRequest(
    @field:JsonName(name = "chat_message")
    val chatMessage: ChatMessage
)
