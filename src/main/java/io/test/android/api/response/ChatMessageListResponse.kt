/*
 * Moshi wrapper pairing a chat message list with its count metadata; both are nullable.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class ChatMessageListResponse(
    @Json(name = "meta") val meta: ChatMessageMeta? = null,
    @Json(name = "chat_messages") val chatMessages: List<ChatMessage>? = null
)
