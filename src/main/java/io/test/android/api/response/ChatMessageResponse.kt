package io.test.android.api.response

import D7.e_2

data class ChatMessageResponse(
    @field:e_2(name = "chat_message") val chatMessage : ChatMessage? = null
)
