package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class ChatMessageResponse(
    @e_2(name = "chat_message") val chatMessage : ChatMessage? = null
)
