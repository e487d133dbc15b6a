/*
 * Wraps one ChatMessage under the JSON key chat_message.
 */
package io.test.android.api.request

import com.squareup.moshi.Json as JsonName
import io.test.android.api.response.ChatMessage

data class ChatMessageRequest(
    @JsonName(name = "chat_message")
    val chatMessage: ChatMessage
)
