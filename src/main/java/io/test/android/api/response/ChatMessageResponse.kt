/*
 * Moshi wrapper for a single chat message; it is null when the key is absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class ChatMessageResponse(
    @Json(name = "chat_message") val chatMessage : ChatMessage? = null
)
